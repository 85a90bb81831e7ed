/*
 * Shows an error screen for invite and device-sharing flows and turns the user's choice and the
 * view model's results into a retry, a navigation step or a switch of activity. onCreateView seeds
 * the fragment's InviteSetupViewModel from navigation arguments, then observes two LiveData
 * streams: buttonAction feeds handleErrorAction and state feeds handleSignalValue. A retry shows a
 * processing dialog and repeats one view-model call, chosen from the fragment arguments and the
 * stored failure type. The state code that follows closes that dialog and decides where the user
 * goes. The DialogCallbacks methods only forward to the view model's post actions.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ActionButtonsBinding
import app.geo.DialogCallbacks
import app.geo.DialogHolder
import app.geo.PermissionHelper
import app.geo.SnackbarHelper
import com.instabug.bug.BugReporting
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.ErrorTagActivity
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.activity.NoInternetActivity
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.viewmodel.InviteSetupViewModel

class DeviceSharingWithErrorFragment : BaseFragment(), DialogCallbacks {

    private val navArgsDelegate by navArgs<DeviceSharingWithErrorFragmentArgs>()
    private val navArgs: DeviceSharingWithErrorFragmentArgs
        get() = navArgsDelegate

    /**
     * Lazy, so findNavController runs on first use, which is from observers after the view has
     * been created.
     */
    private val navControllerDelegate by lazy { findNavController() }
    private val navController: NavController
        get() = navControllerDelegate

    private val viewModelDelegate by viewModels<InviteSetupViewModel>()
    private val viewModel: InviteSetupViewModel
        get() = viewModelDelegate

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var mBinding: ActionButtonsBinding

    /**
     * The fragment parameter is always this fragment, since observeLiveData passes this, so
     * fragment.viewModel and viewModel are the same object.
     */
    private fun handleErrorAction(fragment: DeviceSharingWithErrorFragment, action: ErrorDisplay.ButtonAction?) {
        when (action) {
            ErrorDisplay.ButtonAction.TakeToTracker -> {
                // Does nothing if the host is not a MainActivity, because getMainActivity() then
                // yields null.
                fragment.getMainActivity()?.let {
                    val bundle = Bundle()
                    // The view model's current message text is passed to the host dialog under the
                    // selectDeviceImei key.
                    bundle.putString("selectDeviceImei", fragment.viewModel.message.value)
                    it.showDialog(bundle)
                }
            }

            ErrorDisplay.ButtonAction.LaunchPets -> {
                TODO()
            }

            // Both support actions share one route to the customer support screen.
            ErrorDisplay.ButtonAction.ContactCare,
            ErrorDisplay.ButtonAction.CallSupport -> {
                val action = DeviceSharingWithErrorFragmentDirections.actionToCustomerSupport()
                fragment.navController.navigate(action)
            }

            ErrorDisplay.ButtonAction.ReportIssue -> {
                BugReporting.show(BugReporting.ReportType.BUG)
            }

            // A null action takes the same retry path as TryAgain and Retry.
            ErrorDisplay.ButtonAction.TryAgain,
            ErrorDisplay.ButtonAction.Retry,
            null -> {
                // loading is set to true in bindInitialState, so the first retry goes through;
                // once it is false, the branch ends in finishHost instead.
                if (viewModel.loading.get()) {
                    val resources = fragment.resources
                    val line1 = resources.getString(R.string.error_screen_please_wait)
                    val line2 = resources.getString(R.string.connecting_to_our_system)
                    // A "please wait" dialog is shown, not closable by a touch outside it, before the
                    // retried call starts.
                    DialogHolder.controller.showProcessingDialog(line1, line2, fragment.requireContext())
                    DialogHolder.controller.disableMainCancelOnTouchOutside()

                    if (viewModel.isSharingEnabled) {
                        viewModel.loadDevices()
                    } else {
                        // The failed call is chosen first by the FROM_FRAGMENT argument, then by
                        // the failure type the view model holds in selectedName. fetchTerms is the
                        // fallback when nothing matches.
                        if (fragment.arguments?.getString("FROM_FRAGMENT").equals("LightSensorSettingsFragmentFragment")) {
                            val detail = fragment.arguments?.get("KEY_TAG_DETAILS") as TagDeviceDetail
                            val retry = fragment.arguments?.get("RETRY_VALUE") as Preferences
                            viewModel.createTracker(detail, retry)

                        }else if(fragment.arguments?.getString("FROM_FRAGMENT").equals("DeviceSharingFragmentTag")){
                            // Example: with FROM_FRAGMENT set to DeviceSharingWithFragmentTag and
                            // no INVITE_ID argument, no call is made, yet the processing dialog
                            // stays open.
                            viewModel.loadInvites()
                        }else if(fragment.arguments?.getString("FROM_FRAGMENT").equals("DeviceSharingWithFragmentTag")){
                            val inviteId = fragment.arguments?.getString("INVITE_ID")
                            inviteId?.let { viewModel.removeInvite(it) }
                        }else if(viewModel.selectedName == "FAIL_DELETE_INVITATION") {
                            // Takes the id from navArgs.inviteId rather than from the raw
                            // arguments bundle used by the branches above.
                            fragment.navArgs.inviteId?.let { viewModel.acceptInvite(it) }
                        }else if (viewModel.selectedName == "FAIL_CREATE_INVITATION") {
                            // Runs only when bindInitialState stored a resendInvitation in
                            // pendingInvitation; otherwise nothing is retried.
                            viewModel.pendingInvitation.get()?.let { viewModel.acceptInvitation(it) }
                        }
                        else {
                            viewModel.fetchTerms()
                        }
                    }
                    // Returning here keeps finishHost from clearing the selection while the
                    // retried call is pending.
                    return
                }

                fragment.finishHost()
            }

            // Gives the same result as the non-loading retry path: the host selection is cleared.
            ErrorDisplay.ButtonAction.Cancel -> {
                fragment.getMainActivity()?.clearSelection()
            }

            else -> {

            }
        }
    }

    /**
     * Each of the three open methods starts its activity and then finishes the current one, so
     * Back does not return to this screen.
     */
    private fun openErrorActivity() {
        val openErrorActivityIntent = Intent(activity, ErrorTagActivity::class.java)
        startActivity(openErrorActivityIntent)
        activity?.finish()
    }

    private fun openMainActivity() {
        val openMainActivityIntent = Intent(activity, MainActivity::class.java)
        startActivity(openMainActivityIntent)
        activity?.finish()
    }

    private fun openNoInternetActivity() {
        val openNoInternetActivityIntent = Intent(activity, NoInternetActivity::class.java)
        startActivity(openNoInternetActivityIntent)
        activity?.finish()
    }

    private fun finishHost() {
        getMainActivity()?.clearSelection()
    }

    companion object {
        // Reacts to the state codes emitted by the view model
        private fun handleSignalValue(fragment: DeviceSharingWithErrorFragment, integer: Int?) {
            // The dialog is dismissed before any code is checked, so the processing dialog from a
            // retry closes whatever the outcome, even for codes with no branch such as 6.
            DialogHolder.controller.dismissMainDialog()
            when (integer) {
                1 -> {
                    fragment.openMainActivity()
                }

                2 -> {
                    fragment.openNoInternetActivity()
                }

                3 -> {
                    fragment.openErrorActivity()

                }


                5 -> {
                    fragment.activity?.finish()
                }

                7 -> {
                    // Only after the fine location permission has been checked does the host open
                    // its result screen with request code 10 or show its dialog.
                    val activity = fragment.activity as FragmentActivity
                    val hasPermission = PermissionHelper.hasPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    if (!hasPermission) {
                        fragment.getMainActivity()?.openForResult(null, 10)
                    } else {
                        fragment.getMainActivity()?.showDialog(null)
                    }
                }

                0 -> {
                    fragment.getMainActivity()?.dismissDialog()
                }


                4 -> {
                    // do nothing here
                }

                16 -> {
                    // The invite list is stored in the fragment arguments and also passed to the
                    // guest sharing route, which comes from MoreFragmentDirections.
                    fragment.arguments?.putParcelable("INVITE_LIST", fragment.viewModel.invites)
                    val action = MoreFragmentDirections.actionToGuestSharing(fragment.viewModel.invites)
                    fragment.navController.navigate(action)
                }

                17 -> {
                    // Entries whose inviteId equals the INVITE_ID argument are removed from both
                    // lists held in the arguments, then the details screen opens with null
                    // arguments.
                    val sharingList = fragment.arguments?.getParcelableArrayList<Invitation>("SHARING_WITH_USER")
                    val pendingList = fragment.arguments?.getParcelableArrayList<Invitation>("PENDING_TRACKERS_WITH_USER")
                    sharingList?.removeIf { it.inviteId == fragment.arguments?.getString("INVITE_ID") }
                    pendingList?.removeIf { it.inviteId == fragment.arguments?.getString("INVITE_ID") }
                    val action = DeviceSharingWithErrorFragmentDirections.actionToGuestSharingDetails(null, null)
                    fragment.navController.navigate(action)
                }

                18 -> {
                    // The invitation the view model last accepted is handed to the resend screen,
                    // and it may be null.
                    val invite = fragment.viewModel.acceptedInvitation.get()
                    val action = DeviceSharingWithErrorFragmentDirections.actionToShareInviteCodeResend(invite)
                    fragment.navController.navigate(action)
                }

                19 -> {
                    val string =
                        fragment.getString(R.string.shareInviteCode_Resend_fail)
                    // The snackbar is attached to the root of the activity's content view, and
                    // afterwards the host selection is cleared.
                    val view =
                        fragment.requireActivity().findViewById<View>(android.R.id.content)!!
                            .rootView;
                    SnackbarHelper.show(
                        3,
                        string,
                        view,
                        fragment.requireActivity()
                    )
                    fragment.getMainActivity()?.clearSelection()
                }
            }
        }
    }

    /**
     * The confirm, cancel and dismiss callbacks map to the top, middle and bottom actions of the
     * view model.
     */
    override fun onConfirm() {
        viewModel.postTopAction()
    }

    override fun onCancel() {
        viewModel.postMiddleAction()
    }


    /**
     * It must run before observeLiveData, so retry logic reads these values already set: loading,
     * errorDisplay, selectedName and pendingInvitation.
     */
    private fun bindInitialState() {
        setCustomScreenName(navArgs.errorMessage)
        viewModel.loading.set(true)
        viewModel.errorDisplay.value = navArgs.errorDisplay
        // selectedName changes only when an inviteFailedType argument exists, so any earlier value
        // stays otherwise.
        navArgs.inviteFailedType?.let {
            viewModel.selectedName = it
        }
        if (navArgs.resendInvitation != null) {
            viewModel.pendingInvitation.set(navArgs.resendInvitation)
        }
    }

    private fun observeLiveData() {
        viewModel.buttonAction.observe(viewLifecycleOwner) {
            handleErrorAction(this, it)
        }
        viewModel.state.observe(viewLifecycleOwner) {
            handleSignalValue(this, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding the view model and this fragment as item lets the layout read view-model state
        // and call fragment members, and the lifecycle owner lets LiveData in the layout update.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_error, container, false)
        bindInitialState()
        observeLiveData()
        mBinding.setViewModel(viewModel)
        mBinding.setItem(this)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button clears the host selection and consumes the event; every other
        // item goes to the base implementation.
        if (item.itemId == android.R.id.home) {
            getMainActivity()?.clearSelection()
            return true

        } else
            return super.onOptionsItemSelected(item)
    }

    override fun onDismiss() {
        viewModel.postBottomAction()
    }

    /**
     * Returns the fully qualified class name as a fixed string rather than taking it from the
     * class at runtime.
     */
    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.DeviceSharingWithErrorFragment"
    }
}
