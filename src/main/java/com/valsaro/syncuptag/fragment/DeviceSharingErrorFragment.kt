/*
 * Shows the error screen for device sharing setup: the error from the navigation arguments goes
 * into InviteSetupViewModel, and this fragment reacts to button actions and invite-load state
 * observed from it. Dialog callbacks post top, middle or bottom actions to the view model. Those
 * come back through buttonAction to retry loading invites, leave the screen, open customer support
 * or open bug reporting. When the observed state reaches 16, the loaded invites are passed on to
 * the device sharing screen.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ActionButtonsBinding
import app.geo.DialogCallbacks
import app.geo.DialogHolder
import com.instabug.bug.BugReporting
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.error.ErrorDisplay.ButtonAction
import com.valsaro.syncuptag.model.error.ErrorDisplay.ButtonAction.CallSupport
import com.valsaro.syncuptag.model.error.ErrorDisplay.ButtonAction.Cancel
import com.valsaro.syncuptag.model.error.ErrorDisplay.ButtonAction.ContactCare
import com.valsaro.syncuptag.model.error.ErrorDisplay.ButtonAction.TryAgain
import com.valsaro.syncuptag.viewmodel.InviteSetupViewModel

internal class DeviceSharingErrorFragment : BaseFragment(), DialogCallbacks {
    private lateinit var mBinding: ActionButtonsBinding
    private val navArgs: DeviceSharingErrorFragmentArgs by navArgs()
    private val navController by lazy { findNavController() }
    private val viewModel: InviteSetupViewModel by viewModels()

    companion object {
        // Key under which the loaded invites are also stored in this fragment's own arguments.
        private const val INVITE_LIST = "INVITE_LIST"
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.DeviceSharingErrorFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_error, container, false
        )

        // Runs before the binding receives the view model, so the layout first binds with this
        // error display and the loading flag already set.
        initErrorState()

        observeViewModel()
        mBinding.setViewModel(viewModel)
        mBinding.setItem(this)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }

    private fun initErrorState() {
        viewModel.errorDisplay.value = navArgs.errorDisplay
        // With loading true, a null, TryAgain or Retry action starts a reload instead of just
        // clearing the selection.
        viewModel.loading.set(true)
        setCustomScreenName(navArgs.errorMessage)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation only clears the main activity's selection and consumes the event by
            // returning true.
            android.R.id.home -> {
                mainActivity?.clearSelection()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeViewModel() {
        viewModel.buttonAction.observe(viewLifecycleOwner) {
            handleButtonAction(it)
        }
        viewModel.state.observe(viewLifecycleOwner) {
            handleInviteListResult(it)
        }
    }

    private fun handleButtonAction(buttonAction: ButtonAction?) {
        when (buttonAction) {
            // A null action takes the same path as TryAgain and Retry.
            null, TryAgain, ButtonAction.Retry -> {
                if (viewModel.loading.get()) {
                    DialogHolder.controller.showProcessingDialog(
                        resources.getString(R.string.error_screen_please_wait),
                        resources.getString(R.string.connecting_to_our_system),
                        requireContext()
                    )
                    // Stops a touch outside from closing the processing dialog, so it stays until
                    // handleInviteListResult dismisses it.
                    DialogHolder.controller.disableMainCancelOnTouchOutside()
                    viewModel.loadInvites()
                } else {
                    mainActivity?.clearSelection()
                }
            }
            Cancel -> {
                mainActivity?.clearSelection()
            }
            CallSupport, ContactCare -> {
                navController.navigate(
                    DeviceSharingErrorFragmentDirections.actionDeviceSharingErrorFragmentToCustomerSupportFragment()
                )
            }
            ButtonAction.ReportIssue -> {
                BugReporting.show(BugReporting.ReportType.BUG)
            }
            else -> {}
        }
    }

    private fun handleInviteListResult(integer: Int?) {
        // Runs on every state value, so the processing dialog also closes when the result is not
        // 16.
        DialogHolder.controller.dismissMainDialog()
        // 16: the invites are loaded and the invite list can be shown
        if (integer == 16) {
            // The invites are kept in the arguments as well as passed through the navigation
            // directions.
            arguments?.putParcelable(INVITE_LIST, viewModel.invites)
            navController.navigate(
                DeviceSharingErrorFragmentDirections.actionDeviceSharingErrorFragmentToDeviceSharingFragment(
                    viewModel.invites
                )
            )
        }
    }

    /**
     * Confirm, cancel and dismiss map to the top, middle and bottom actions, which return through
     * the buttonAction observer.
     */
    override fun onConfirm() {
        viewModel.postTopAction()
    }

    override fun onCancel() {
        viewModel.postMiddleAction()
    }

    override fun onDismiss() {
        viewModel.postBottomAction()
    }
}
