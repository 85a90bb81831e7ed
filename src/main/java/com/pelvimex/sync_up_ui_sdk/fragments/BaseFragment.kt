/*
 * Serves as the base for the SDK's fragments. On attach it asks Injector to fill the injected
 * members, which gives each subclass the ViewModel factory it needs. It also supplies a name for
 * Instabug screen tracking.
 */
package com.pelvimex.sync_up_ui_sdk.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.instabug.apm.util.WithInstabugName
import injection.Injector
import javax.inject.Inject

internal open class BaseFragment : Fragment(), WithInstabugName {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    //region ---------------------- Lifecycle -----------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach, so the factory is set before onCreateView, where subclasses read it.
        injectMembers()
    }

    //endregion

    //region ---------------------- Private methods -----------------------

    private fun injectMembers() {
        Injector.inject(this)
    }

    //endregion

    //region ---------------------- Instabug -----------------------

    override fun getInstabugName(): String = BaseFragment::class.java.name

    //endregion
}
