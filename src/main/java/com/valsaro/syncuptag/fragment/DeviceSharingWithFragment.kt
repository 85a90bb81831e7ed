package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Status
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.InvitationAdapter
import com.valsaro.syncuptag.enums.DeviceSharingType
import com.valsaro.syncuptag.model.loadAvatarDrawable
import com.valsaro.syncuptag.viewmodel.InviteListViewModel
import app.databinding.FragmentShareWithScreenBinding
import app.geo.CodeUtils
import app.geo.DialogHolder
import app.geo.SnackbarHelper
import app.geo.SyncUpDialogItems
import java.util.Date

/**
 * DeviceSharingWithFragment Class
 * handles the Device Sharing With Fragment meant to display current invitations pertaining to a
 * provided tracker device
 */
class DeviceSharingWithFragment : BaseFragment(),AdapterProvider, InvitationListener {
    companion object {
    }
    private val navArgs: DeviceSharingWithFragmentArgs by navArgs()
    private lateinit var mViewModel: InviteListViewModel
    private lateinit var mBinding: FragmentShareWithScreenBinding
    private val navController by lazy { findNavController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate<FragmentShareWithScreenBinding>(
            inflater,
            R.layout.fragment_share_with_screen,
            container,
            false
        )
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with other screens.
        mViewModel = ViewModelProvider(this,
            viewModelFactory
        )[InviteListViewModel::class.java]
        // Observers are registered before the load starts, so its first results reach them.
        observeViewModel()
        /** load the invitations */
        mViewModel.loadInvites()
        mBinding.setAdapterProvider(this)
        mBinding.setInviteViewModel(mViewModel)
        mBinding.setInvitationListener(this)
        // Without a lifecycle owner the binding would not react to LiveData changes.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Bindings are applied now rather than on the next frame, so the returned view is already
        // populated.
        mBinding.executePendingBindings()
        return mBinding.root
    }

    /**
     * Observes live data changes including status events, error events, and invitation changes.
     *
     * This function sets up observers to handle view models updates related to the device sharing
     * process and updates the UI accordingly. It observes various invite view model streams such
     * as error events, status events, dialog events, and pending invite updates.
     */
    private fun observeViewModel() {
        // Only codes 3 and 8 navigate. Any other status code is ignored.
        mViewModel.actionEvents.observe(viewLifecycleOwner){ statusCode->
            when(statusCode){
                3 ->{
                    navigateToShareDetails()
                }
                8 ->{
                    navigateToInvitation()
                }
            }
        }
        /** show the result of a removal or deletion and refresh the screen */
        mViewModel.statusEvents.observe(viewLifecycleOwner) { errorCode->
            when(errorCode){
                2 -> SnackbarHelper.show(3, getString(R.string.a_tracker_was_removed), requireActivity().findViewById<View>(android.R.id.content)!!.rootView, requireActivity())
                7 -> SnackbarHelper.show(3, getString(R.string.invitation_deleted), requireActivity().findViewById<View>(android.R.id.content)!!.rootView, requireActivity())
                9 -> SnackbarHelper.show(3, getString(R.string.shareInviteCode_Resend_Bin_error), requireActivity().findViewById<View>(android.R.id.content)!!.rootView, requireActivity())
                // profileName is read when the event arrives, not when the removal started.
                5 -> SnackbarHelper.show(3, resources.getString(R.string.remove_profile_partial_success, mViewModel.summaryText), requireActivity().findViewById<View>(android.R.id.content)!!.rootView, requireActivity())
                4 -> SnackbarHelper.show(3, resources.getString(R.string.remove_profile_success, mViewModel.summaryText), requireActivity().findViewById<View>(android.R.id.content)!!.rootView, requireActivity())
                6 -> SnackbarHelper.show(3, getString(R.string.something_went_wrong_msg), requireActivity().findViewById<View>(android.R.id.content)!!.rootView, requireActivity())
            }
            // This runs after every error code, including ones with no snackbar. With no invites
            // left the selection is cleared, otherwise the list is reloaded.
            if (mViewModel.inviteCount == 0) {
                mainActivity?.clearSelection()
            } else {
                mViewModel.refreshVisibility()
            }
        }
        mViewModel.errorEvents.observe(viewLifecycleOwner,
            Observer {
                if (it is InviteListViewModel.DialogState.Error) {
                    val inviteId = mViewModel.inviteId
                    /** navigate to error screen for the invite */
                    val action = SharingFragmentDirections.actionToDeviceSharingWithError(mViewModel.selectedGroup?.name, it.errorMessage,   mViewModel.sharingType.get(), it.display, inviteId, mViewModel.trackerSharingInvites.toTypedArray(),null, mViewModel.sharedInvites.toTypedArray(), null)
                    navController.navigate(action)
                }
            })
        mViewModel.dialogEvents.observe(viewLifecycleOwner, Observer {
            if (it is InviteListViewModel.DialogState.Error) {
                /** navigate to error screen for the invite */
                val action = SharingFragmentDirections.actionToDeviceSharingWithError(
                    null,
                    it.errorMessage,
                    null,
                    it.display,
                    mViewModel.inviteId,
                    null,
                    mViewModel.failureCode,
                    null,
                    mViewModel.createdInvitation.get()
                )
                navController.navigate(action)
            }
        })
        /** handle updates to invitation changes and display trackers that are being shared etc */
        mViewModel.groupedInvitationsAll.observe(viewLifecycleOwner, Observer { invites->
            mViewModel.statusText.set(mViewModel.selectedGroup?.name)
            // Two matching rules follow. Tracker sharing types match an invite by the first entity
            // id of the selected group's first invitation. Every other type matches by access
            // permission name against the group name.
            if (mViewModel.sharingType.get() == DeviceSharingType.AVAILABLE_TRACKERS_TO_SHARE.name || mViewModel.sharingType.get() == DeviceSharingType.TRACKERS_CURRENTLY_SHARING.name){
                /** update accepted invites */
                mViewModel.acceptedInvites.addAll(invites.filter {
                    it.accessPermissions?.entities?.get(0)?.id == mViewModel.selectedGroup?.getInvitations()?.get(0)?.accessPermissions?.entities?.get(0)?.id && it.status != Status.UNCLAIMED
                })
                // Snapshots are copied after the live list is filled, so each holds the same
                // entries at this point.
                mViewModel.acceptedListSnapshot.addAll(mViewModel.acceptedInvites)
                mViewModel.hasAccepted.set(mViewModel.acceptedInvites.isNotEmpty())
                mViewModel.sharedInvites.addAll(invites.filter {
                    it.accessPermissions?.entities?.get(0)?.id == mViewModel.selectedGroup?.getInvitations()?.get(0)?.accessPermissions?.entities?.get(0)?.id && it.status == Status.UNCLAIMED && it.expiresAt?.after(
                        Date()
                    ) == true
                })
                mViewModel.sharedListSnapshot.addAll(mViewModel.sharedInvites)
                mViewModel.hasShared.set(mViewModel.sharedInvites.isNotEmpty())
                // UNCLAIMED invites are split by date. A date after now counts as shared and a
                // date before now counts as pending. A null date, or one equal to the moment of
                // the check, lands in neither. Date() is evaluated again for each element.
                mViewModel.pendingInvites.addAll(invites.filter {
                    it.accessPermissions?.entities?.get(0)?.id == mViewModel.selectedGroup?.getInvitations()?.get(0)?.accessPermissions?.entities?.get(0)?.id && it.status == Status.UNCLAIMED && it.expiresAt?.before(
                        Date()
                    ) == true
                })
                mViewModel.pendingListSnapshot.addAll(mViewModel.pendingInvites)
                mViewModel.hasPending.set(mViewModel.pendingInvites.isNotEmpty())
                // hasInvites is true only in the tracker branch.
                mViewModel.hasInvites.set(true)
                // Picks the tracker whose id matches the group's first entity. With no match or no
                // tracker details it stays null and no avatar is loaded.
                val tracker = mViewModel.trackerDetails?.firstOrNull { it.id == (mViewModel.selectedGroup?.getInvitations()?.get(0)?.accessPermissions?.entities?.get(0)?.id) }
                mViewModel.selectedTracker = tracker
                loadTrackerAvatar()
                mViewModel.inProgress.set(false)
            } else {
                // This branch keeps only ACCEPTED invites, while the tracker branch keeps every
                // status other than UNCLAIMED.
                mViewModel.trackerSharingInvites.addAll(invites.filter {
                    it.accessPermissions?.name == mViewModel.selectedGroup?.name && it.status == Status.ACCEPTED
                })
                mViewModel.hasTrackers.set(mViewModel.trackerSharingInvites.isNotEmpty())
                // selectedInvites receives the tracker sharing invites first and the shared
                // invites after them. Pending invites are never added to it.
                mViewModel.selectedInvites.addAll(mViewModel.trackerSharingInvites)
                mViewModel.trackerListSnapshot.addAll(mViewModel.trackerSharingInvites)
                mViewModel.sharedInvites.addAll(invites.filter {
                    it.accessPermissions?.name == mViewModel.selectedGroup?.name && it.status == Status.UNCLAIMED && it.expiresAt?.after(
                        Date()
                    ) == true
                })
                mViewModel.hasShared.set(mViewModel.sharedInvites.isNotEmpty())
                mViewModel.selectedInvites.addAll(mViewModel.sharedInvites)
                mViewModel.sharedListSnapshot.addAll(mViewModel.sharedInvites)
                mViewModel.pendingInvites.addAll(invites.filter {
                    it.accessPermissions?.name == mViewModel.selectedGroup?.name && it.status == Status.UNCLAIMED && it.expiresAt?.before(
                        Date()
                    ) == true
                })
                mViewModel.hasPending.set(mViewModel.pendingInvites.isNotEmpty())
                mViewModel.pendingListSnapshot.addAll(mViewModel.pendingInvites)
                mViewModel.hasInvites.set(false)
                // inProgress stays true only for SHARING_TRACKERS_WITH. Every other type ends with
                // it false.
                if (mViewModel.sharingType.get() == DeviceSharingType.SHARING_TRACKERS_WITH.name){
                    mViewModel.inProgress.set(true)
                } else {
                    mViewModel.inProgress.set(false)
                }
            }
            // Counts are updated before inviteCount is read, so the check below sees this
            // emission's totals.
            mViewModel.updateCounts()
            if (mViewModel.inviteCount == 0)
            {
                // AVAILABLE_TRACKERS_TO_SHARE keeps the selection even when there are no invites.
                if (mViewModel.sharingType.get() != DeviceSharingType.AVAILABLE_TRACKERS_TO_SHARE.name){
                    mainActivity?.clearSelection()
                }
            }
        })
    }

    /**
     * Retries the pending deletions through the view model.
     */
    override fun onDismiss(){
        mViewModel.deleteSelected()
    }

    /**
     * Handles actions after an invitation has been accepted.
     *
     * This function updates the invitation's ID in the ViewModel and triggers
     * the display of a dialog prompting the user to stop sharing.
     *
     * @param trackerInvitation The `Invitation` object representing the accepted
     *                          tracker invitation, containing details such as its ID.
     */
    override fun onInvitationAccepted(trackerInvitation: Invitation) {
        // inviteId is set before the dialog is shown, so it is already in place when the confirm
        // action runs.
        mViewModel.inviteId = trackerInvitation.inviteId
        showStopSharingDialog()
    }

    /**
     * Forwards the add action to the view model.
     */
    override fun onBackPressed() {
        /**  handle request to add new invitation */
        mViewModel.onAddClicked()
    }

    /**
     * Handles actions after an invitation has been declined.
     *
     * This function updates the invitation's ID in the ViewModel and
     * triggers a request to resend the invitation.
     *
     * @param trackerInvitation The `Invitation` object representing the declined
     *                          tracker invitation, containing details such as its ID.
     */
    override fun onInvitationDeclined(trackerInvitation: Invitation) {
        mViewModel.inviteId = trackerInvitation.inviteId
        mViewModel.retryCreateInvite()
    }
    /**
     * Handles actions after an invitation has been removed.
     *
     * Invitations without a date are ignored. If the invitation is expired, it is stored in the
     * view model and sent again. Otherwise it is selected and the invite code resend screen is opened.
     *
     * @param trackerInvitation The `Invitation` object representing the removed tracker invitation. This contains
     *                           details such as the invitation's unique identifier and any related metadata.
     */
    override fun onInvitationRemoved(trackerInvitation: Invitation) {
        // An invitation without a date does nothing at all.
        val date = trackerInvitation.expiresAt
        if (date != null){
            val expired = CodeUtils.isExpired(date)
            if (expired){
                // inviteId and createdInvitation are set before sendInvite, so a resend error can
                // forward createdInvitation to the error screen.
                mViewModel.inviteId = trackerInvitation.inviteId
                mViewModel.createdInvitation.set(trackerInvitation)
                mViewModel.sendInvite(trackerInvitation)
            } else {
                // navigateToInvitation reads selectedInvitation, so it must be set first.
                mViewModel.selectedInvitation.set(trackerInvitation)
                navigateToInvitation()
            }
        }
    }

    /**
     * Displays the stop sharing dialog, providing options to confirm or cancel the action.
     *
     * This method configures titles, messages, and button texts based on the invitation count.
     * It then calls the DialogController to show the dialog with
     * the appropriate callback actions for confirmation and cancellation.
     */
    private fun showStopSharingDialog() {
        val alertEvent = SyncUpDialogItems()
        val context = requireContext()
        // Exactly one invite gets the remove-access wording. Any other count, including zero, gets
        // the stop-sharing wording.
        alertEvent.title = if (mViewModel.inviteCount == 1) context.getString(R.string.remove_access_with_question_mark) else {
            context.getString(R.string.stop_sharing_tracker)
        }
        alertEvent.message = if (mViewModel.inviteCount == 1) context.getString(R.string.remove_access_message) else context.getString(R.string.stop_sharing_tracker_message)
        alertEvent.btnPrimaryText = if (mViewModel.inviteCount == 1) {
            context.getString(R.string.yes_all_access)
        } else {
            context.getString(R.string.yes_stop_sharing)
        }
        alertEvent.btnSecondaryText = context.getString(R.string.cancel_button)
        DialogHolder.controller.showSyncUpDialog(
            context,
            alertEvent,
            ::onStopSharingConfirmed,
            ::onStopSharingCancelled
        )
    }
    /**
     * Handles the action to be executed when stop sharing is confirmed.
     *
     * This method is invoked after the user confirms the "Stop Sharing" action.
     * It dismisses the main dialog and triggers a request to resend the invite code.
     *
     * @param view The view from which this function is called. This could typically be
     * a button within a dialog that triggered the confirmation.
     */
    private fun onStopSharingConfirmed(view: View) {
        // The dialog is dismissed before the request is sent.
        DialogHolder.controller.dismissMainDialog()
        mViewModel.resendInviteCode()
    }

    /**
     * Handles the cancellation of the stop sharing action.
     *
     * This method is triggered when the user chooses to cancel the stop sharing action.
     * It closes the main dialog without executing any further actions.
     *
     * @param view The view from which this function is called. This could typically be
     *             the cancel button within the dialog.
     */
    private fun onStopSharingCancelled(view: View) {
        DialogHolder.controller.dismissMainDialog()
    }

    /**
     * Navigates to the invite code resend screen.
     *
     * This method sets up the required navigation directions and uses the navigation controller
     * to move to the resend destination. The selected invitation data
     * is passed as an argument to the destination fragment.
     */
    private fun navigateToInvitation() {
        // selectedInvitation is passed as is. When reached through status code 8 it holds whatever
        // was last set, possibly null.
        val action = SharingFragmentDirections.actionToShareInviteCodeResend(mViewModel.selectedInvitation.get())
        navController.navigate(action)
    }
    /**
     * Navigates to the device sharing details screen.
     *
     * This method retrieves the selected tracker and status data from the ViewModel,
     * prepares the navigation directions, and navigates to the appropriate device sharing
     * creation navigation flow. It ensures that the necessary data is passed along with
     * the navigation action.
     */
    private fun navigateToShareDetails() {
        // selectedTracker may be null when no tracker matched the selected group.
        val tracker =  mViewModel.selectedTracker
        val status =  mViewModel.statusText.get()
        val sharingType = mViewModel.sharingType.get()
        val action = SharingFragmentDirections.actionToDeviceSharingCreationNav2(tracker, status, sharingType, mViewModel.acceptedInvites.toTypedArray())
        navController.navigate(action)
    }
    /**
     * Refreshes the sharing state of the ViewModel.
     *
     * This method clears the ViewModel's device list and updates the sharing type and selected group
     * from the navigation arguments.
     */
    private fun refreshSharingState() {
        // This runs in onViewCreated, after onCreateView has already started loadInvites. The
        // invites observer reads the sharing type and selected group set here.
        mViewModel.clearLists()
        mViewModel.sharingType.set(navArgs.selectedDeviceSharingType)
        mViewModel.selectedGroup = navArgs.selectedDeviceSharingItem
        // The tracker the person chose, so that "Share this tracker" hands it on also before the
        // invites have loaded (their observer finds the same one).
        mViewModel.selectedTracker = mViewModel.trackerOf(navArgs.selectedDeviceSharingItem)
    }
    /**
     * Loads the avatar icon for the selected tracker device.
     *
     * This method uses Glide to load the tracker's avatar icon from the ViewModel's
     * selected tracker details. The image is then set into the UI's icon image view.
     */
    private fun loadTrackerAvatar() {
        // Glide.with(this) ties the load to this fragment's lifecycle.
        mViewModel.selectedTracker?.let { tracker->
            Glide.with(this)
                .loadAvatarDrawable(tracker, requireContext()).circleCrop().into(mBinding.ivTemp)
        }
    }
    /**
     * Provides a new `InvitationAdapter` initialized with this fragment as the listener
     * and attached to the current fragment's context.
     */
    override fun getTagAdapter(): InvitationAdapter =
        InvitationAdapter(this, requireContext())
    /**
     * Provides an instance of `InvitationAdapter` specifically configured for
     * sharing invitations. This adapter handles the display and interaction
     * of invitations related to device sharing within the application.
     *
     * @return A new instance of `InvitationAdapter` initialized with this
     *         fragment as the listener and attached to the current fragment's context.
     */
    override fun getSharingAdapter(): InvitationAdapter =
        InvitationAdapter(this, requireContext())

    /**
     * Provides an instance of `InvitationAdapter` specifically configured for
     * sharing invitations. This adapter handles the display and interaction
     * of invitations related to device sharing within the application.
     *
     * @return A new instance of `InvitationAdapter` initialized with this
     *         fragment as the listener and attached to the current fragment's context.
     */
    override fun getAlertAdapter(): InvitationAdapter =
        InvitationAdapter(this, requireContext())
    /**
     * Provides an instance of `InvitationAdapter` specifically configured for
     * sharing invitations. This adapter handles the display and interaction
     * of invitations related to device sharing within the application.
     *
     * @return A new instance of `InvitationAdapter` initialized with this
     *         fragment as the listener and attached to the current fragment's context.
     */
    override fun getProfileAdapter(): InvitationAdapter =
        InvitationAdapter(this, requireContext())

    /**
     * Invoked when the ActionBar home button is selected.
     *
     * @param item The MenuItem that was selected.
     * @return Boolean return true to consume this event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item is reported as handled, not only home.
        if(item.itemId == android.R.id.home)
            mainActivity?.clearSelection()
        return true
    }
    /**
     * Called when the fragment is resumed after being paused.
     *
     * Calls the superclass's implementation and makes the toolbar of the main activity visible.
     */
    override fun onResume() {
        super.onResume()
        mainActivity?.setToolbarVisible(true)
    }
    /**
     * Called immediately after the view has been created. Refreshes the sharing state, sets the
     * screen name and sets the toolbar title.
     *
     * @param view The view that was created.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshSharingState()
        // selectedTracker is set in refreshSharingState above, so it is in place here.
        setScreenName(mViewModel.selectedTracker?.hardwareId)
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, requireContext().getString(R.string.sharing_with))
    }

    /**
     * A fixed literal keeps this name unchanged if the class is renamed or moved.
     */
    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.DeviceSharingWithFragment"

}
