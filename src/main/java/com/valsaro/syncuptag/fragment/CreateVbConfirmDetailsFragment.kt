/*
 * Shows the confirm-details step of creating a virtual boundary and turns two view models'
 * navigation events into screen actions. The activity-scoped VirtualBoundaryViewModel and a
 * fragment-scoped confirm-details view model are both bound into the layout. onViewCreated
 * subscribes to both navigation streams. A SAVE command either shows a demo dialog, whose button
 * finishes the activity, or asks the shared view model to create the boundary, and a later
 * NAV_SAFE_ZONE command finishes the activity. System back and the toolbar home item both go to
 * the shared view model's onBackClick.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.FragmentVbConfirmDetailsBinding
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel
import nn.NetworkChecker
import timber.log.Timber

class CreateVbConfirmDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentVbConfirmDetailsBinding
    /**
     * Activity-scoped, so other fragments of the same activity see this instance; it owns back
     * handling and boundary creation.
     */
    private val virtualBoundaryViewModel: VirtualBoundaryViewModel by activityViewModels()
    /**
     * Fragment-scoped, so it lives and dies with this fragment.
     */
    private val confirmDetailsViewModel: VirtualBoundaryConfirmDetailsViewModel by viewModels()

    /**
     * Enabled from construction, so once registered it replaces the default back behaviour and
     * leaves the decision to the shared view model.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            virtualBoundaryViewModel.onBackClick()
        }
    }

    private fun subscribeConfirmDetailsNavigation() {
        confirmDetailsViewModel.navigationCommands.subscribe(
            { command -> handleConfirmDetailsNavigation(command) },
            { error -> onNavigationError(error) }
        ).disposeOnDestroy(this)
    }

    private fun handleConfirmDetailsNavigation(command: VirtualBoundaryConfirmDetailsViewModel.NavigationCommand) {
        // Any other command value is ignored.
        if (command == VirtualBoundaryConfirmDetailsViewModel.NavigationCommand.SAVE) {
            showVirtualBoundaryDemo()
        }
    }

    private fun showVirtualBoundaryDemo() {
        val netChecker = NetworkChecker()
        // In demo mode no boundary is created; the dialog is the only outcome and its button ends
        // the activity.
        if (netChecker.isDemoMode()) {
            val context = requireContext().apply {
                val headerRes = getString(R.string.demo_virtual_boundary_title)
                val contentRes = getString(R.string.demo_virtual_boundary_description)
                val btnPrimaryText = getString(R.string.got_it)
                val sydnDialog = SyncUpDialogItems().apply {
                    title = headerRes
                    message = contentRes
                    this.btnPrimaryText = btnPrimaryText
                }
                DialogHolder.controller.showSyncUpDialog(this, sydnDialog, ::onDemoGotIt)
                // Applied after the dialog is shown so a tap outside cannot dismiss it, leaving
                // the button as the way out.
                DialogHolder.controller.disableMainCancelOnTouchOutside()
            }
        } else {
            // The outcome comes back later through the shared navigation stream handled by
            // handleVbNavigation.
            virtualBoundaryViewModel.createVirtualBoundary()
        }
    }

    private fun onDemoGotIt(view: View) {
        DialogHolder.controller.dismissMainDialog()
        closeScreen()
    }

    private fun subscribeVbNavigation() {
        virtualBoundaryViewModel.navigation.subscribe(
            { command -> handleVbNavigation(command) },
            { error -> onNavigationError(error) }
        ).disposeOnDestroy(this)
    }

    private fun handleVbNavigation(command: VirtualBoundaryViewModel.NavigationCommand) {
        if (command == VirtualBoundaryViewModel.NavigationCommand.NAV_SAFE_ZONE) {
            closeScreen()
        }
    }

    /**
     * Errors from either stream are only logged; no screen change follows.
     */
    private fun onNavigationError(error: Throwable) {
        Timber.e(error)
    }

    private fun closeScreen() {
        // Finishes the whole hosting activity, not just this fragment.
        requireActivity().finish()
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.CreateVbConfirmDetailsFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVbConfirmDetailsBinding.inflate(inflater, container, false).apply {
            setViewModel(virtualBoundaryViewModel)
            setDetailsViewModel(confirmDetailsViewModel)
            // Lets bound observable data update the layout while this fragment's view is active.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow takes the same path as the system back button.
        return if (item.itemId == android.R.id.home) {
            virtualBoundaryViewModel.onBackClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeConfirmDetailsNavigation()
        subscribeVbNavigation()
        activity?.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // Bound to the view lifecycle so the callback is removed when the view is destroyed and a
        // recreated view does not register a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    companion object
}
