/*
 * Shows an error screen with action buttons, driven by InviteSetupViewModel, when a light-sensor
 * step fails. On view creation it puts the view model into a loading state with the generic error
 * display and hides the activity's navigation header. It then observes the button actions and
 * state values that the view model emits. A retry while loading shows a processing dialog and asks
 * the view model to create the tracker, and a later state of 15 moves on to the settings screen.
 * The dialog's confirm, cancel and dismiss callbacks are sent back as the top, middle and bottom
 * actions.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ActionButtonsBinding
import com.instabug.bug.BugReporting
import app.geo.DialogCallbacks
import app.geo.DialogHolder
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.ErrorDisplay.ButtonAction
import com.valsaro.syncuptag.viewmodel.InviteSetupViewModel

class LightSensorErrorFragment : BaseFragment(), DialogCallbacks {

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var mBinding: ActionButtonsBinding

    private val navArgs: LightSensorErrorFragmentArgs by navArgs()

    private val navController: NavController by lazy { findNavController() }

    private val viewModel by viewModels<InviteSetupViewModel>()

    /**
     * Setting loading to true here means the first Retry, TryAgain or null action takes the
     * processing branch of handleButtonAction rather than clearing the selection.
     */
    private fun showErrorState() {
        setCustomScreenName(navArgs.errorMessage)
        viewModel.loading.set(true)
        viewModel.errorDisplay.value = ErrorDisplay.SomethingWrong
        (activity as MainActivity).binding.navHeader.root.visibility = View.GONE
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // added again on each onCreateView.
        viewModel.buttonAction.observe(viewLifecycleOwner) { action ->
            handleButtonAction(action)
        }

        viewModel.state.observe(viewLifecycleOwner, Observer<Int> {
            handleSensorStatus(it)
        })
    }

    /**
     * Action buttons functionality and navigation flow
     */
    private fun handleButtonAction(action: ButtonAction?) {
        when (action) {
            // A null action falls into the retry branch too. For example, with loading true it
            // shows the dialog and calls createTracker; with loading false it only clears the main
            // selection.
            ButtonAction.Retry, ButtonAction.TryAgain, null -> {
                if (viewModel.loading.get()) {
                    DialogHolder.controller.showProcessingDialog(
                        resources.getString(R.string.error_screen_please_wait),
                        resources.getString(R.string.connecting_to_our_system),
                        requireContext()
                    )
                    // Stops a tap outside from closing the processing dialog, so it stays up until
                    // handleSensorStatus dismisses it.
                    DialogHolder.controller.disableMainCancelOnTouchOutside()
                    // When tagDetail is null, createTracker is not called and the dialog stays
                    // open.
                    navArgs.tagDetail?.let {
                        viewModel.createTracker(it, navArgs.retryValue)
                    }
                } else {
                    mainActivity?.clearSelection()
                }
            }
            ButtonAction.ContactCare, ButtonAction.CallSupport -> navController.navigate(
                LightSensorErrorFragmentDirections.actionToCustomerSupportFragment2()
            )
            ButtonAction.Cancel -> mainActivity?.clearSelection()
            ButtonAction.ReportIssue -> BugReporting.show(BugReporting.ReportType.BUG)
            else -> {
                // do nothing
            }
        }
    }

    private fun handleSensorStatus(status: Int?) {
        // The dialog is dismissed on every state value, not only on 15, so any state ends the
        // processing dialog.
        DialogHolder.controller.dismissMainDialog()
        // status 15 opens the device detail screen
        if (status == 15) navController.navigate(
            LightSensorErrorFragmentDirections.actionLightSensorErrorFragmentToLightSensorSettingsFragment(
                navArgs.tagDetail
            )
        )
    }

    /**
     * Confirm, cancel and dismiss in the dialog post the view model's top, middle and bottom
     * actions, which come back through buttonAction.
     */
    override fun onConfirm() {
        viewModel.postTopAction()
    }

    override fun onCancel() {
        viewModel.postMiddleAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_error,
            container,
            false
        )
        // The error state is set before the observers attach and before the binding gets the view
        // model, so the layout's first bind already sees loading and the error display.
        showErrorState()
        observeViewModel()
        mBinding.setViewModel(viewModel)
        mBinding.setItem(this)
        // Without a lifecycle owner, LiveData used in the layout would not update the bound views.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up/home item clears the main selection and consumes the event, without popping
            // the navigation stack here.
            android.R.id.home -> {
                mainActivity?.clearSelection()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDismiss() {
        viewModel.postBottomAction()
    }

    override fun getInstabugName(): String? {
        return "com.valsaro.syncuptag.fragment.LightSensorErrorFragment"
    }

    companion object
}
