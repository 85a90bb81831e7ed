/*
 * Base activity for navigation-component screens: subclasses supply the NavController and an
 * optional title view, and the label of each new destination is copied into that view. The
 * listener is registered in onStart and removed in onStop, so titles update only while the
 * activity is started.
 */
package com.valsaro.syncuptag.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination

abstract class NavigationBaseActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    protected abstract val navController: NavController
    protected abstract val titleView: TextView?

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        titleView?.text = destination.label
    }

    /**
     * Finishes the activity when navigateUp returns false, that is, when nothing could be popped.
     */
    protected fun navigateUpOrFinish() {
        if (!navController.navigateUp()) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateUpOrFinish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        navController.addOnDestinationChangedListener(this)
    }

    override fun onStop() {
        navController.removeOnDestinationChangedListener(this)
        super.onStop()
    }
}
