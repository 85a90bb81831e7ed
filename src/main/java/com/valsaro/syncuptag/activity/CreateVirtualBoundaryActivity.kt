/*
 * Runs the virtual-boundary creation flow inside a navigation host and turns the view model's
 * navigation commands into screen actions. onCreate subscribes to viewModel.navigation first, then
 * inflates the layout and sets up the toolbar, and the subscription is disposed when the activity
 * is destroyed. A back command and the toolbar home button follow the same rule: finish if the
 * launching intent carried a stationaryLatLng extra, otherwise navigate up or finish. The
 * safe-zone command finishes with RESULT_OK and puts the boundary name in a VBName extra.
 */
package com.valsaro.syncuptag.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.maps.model.LatLng
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.CreateVbConfirmDetailsFragmentDirections
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel
import app.databinding.ToolbarBinding

class CreateVirtualBoundaryActivity : NavigationBaseActivity() {

    /**
     * The view model is scoped to this activity, so any fragment that asks the activity for it
     * gets this same instance and its navigation stream.
     */
    private val viewModel by viewModels<VirtualBoundaryViewModel>()
    private lateinit var binding: ToolbarBinding

    /**
     * The controller is looked up on every access rather than cached, so it only works once
     * onCreate has set the content view that holds nav_host_fragment.
     */
    override val navController: NavController
        get() = Navigation.findNavController(this, R.id.nav_host_fragment)

    /**
     * Reads the lateinit binding, so reading it before onCreate assigns binding throws.
     */
    override val titleView: TextView?
        get() = binding.titleText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeNavigationCommands()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_virtual_boundary)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The action bar's own title is hidden; the toolbar's titleText view, exposed as
        // titleView, shows the title instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun observeNavigationCommands() {
        viewModel.navigation.subscribe {
            when (it) {
                VirtualBoundaryViewModel.NavigationCommand.BACK -> {
                    // Started with a stationary location: close instead of navigating up
                    intent.extras?.getParcelable<LatLng>("stationaryLatLng")?.let {
                        // The LatLng value itself is not used; only whether the extra is present
                        // decides to finish.
                        finish()
                    } ?: navigateUpOrFinish()
                }
                VirtualBoundaryViewModel.NavigationCommand.ERROR_NO_INTERNET -> TODO()
                VirtualBoundaryViewModel.NavigationCommand.ERROR_DUPLICATE_VB -> notifyDuplicateVb()
                VirtualBoundaryViewModel.NavigationCommand.ERROR_GENERIC -> showErrorToast()
                VirtualBoundaryViewModel.NavigationCommand.ASSIGNED_TO -> navigateToAssignedTo()
                VirtualBoundaryViewModel.NavigationCommand.LUF_INFO -> navigateToLufInfo()
                VirtualBoundaryViewModel.NavigationCommand.NAV_SAFE_ZONE -> {
                    val intent = Intent().apply {
                        // If geofenceName has no value yet, the extra is stored as null.
                        putExtra("VBName",viewModel.geofenceName.value)
                    }
                    setResult(Activity.RESULT_OK,intent)
                    finish()

                }
                else -> {}
            }
        }.disposeOnDestroy(this)


    }

    private fun showErrorToast() {
        Toast.makeText(this, getString(R.string.error_message), Toast.LENGTH_SHORT).show()
    }

    private fun notifyDuplicateVb() {
        // postValue does not apply at once; observers of editing see true on a later main-thread
        // pass, and it may be called from any thread.
        viewModel.editing.postValue(true)
    }


    private fun navigateToAssignedTo() {
        navController.navigate(CreateVbConfirmDetailsFragmentDirections.toTagListFragment())
    }

    private fun navigateToLufInfo() {
        navController.navigate(CreateVbConfirmDetailsFragmentDirections.toLocationInfoPadFragment())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // This matches the BACK command handling, so the toolbar arrow and a back request from
            // the view model end the same way.
            intent.extras?.getParcelable<LatLng>("stationaryLatLng")?.let {
                finish()
            } ?: navigateUpOrFinish()
            // Returning true consumes the click so the superclass does not also handle the home
            // item.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
