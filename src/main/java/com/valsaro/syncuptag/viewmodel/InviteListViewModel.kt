/*
 * Loads the account's sharing invites, sorts them into bindable lists and groups for the invite
 * screens, and runs the delete, resend, retry and replace requests that act on them. loadInvites
 * passes the repository result to groupInvites. groupInvites pairs each non-shared tracker with
 * its invite or an unclaimed placeholder, then splits the invites into accepted, expired and
 * pending groups. Requests report back through SingleLiveEvent codes and dialog states, and every
 * successful delete drops the invite from all lists through removeInviteById before updateCounts
 * recomputes inviteCount. Batch deletes run one request at a time from the end of selectedInvites,
 * with pendingCount shared across the callbacks, and all subscriptions are held in one
 * CompositeDisposable cleared in onCleared.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.AccessPermissions
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Entity
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invites
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.RedemptionPattern
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.RedemptionType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Role
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Status
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.DeviceSharingType
import com.valsaro.syncuptag.model.InvitationGroupViewModel
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.ErrorDisplay
import app.data.SharingRepository
import app.data.TrackerRepository
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import apioptions.RequestOverrides
import apioptions.RetryOptions
import app.geo.CodeUtils
import app.geo.DeviceUtils
import app.geo.SingleLiveEvent
import app.geo.getErrorText
import java.util.Date
import javax.inject.Inject

/**
 * Dependencies arrive by injection: app supplies the application context for error text, string
 * lookups and the network check, repository lists and deletes invites, and thingRepository
 * supplies tracker details and sends new invitations.
 */
class InviteListViewModel @Inject constructor(
    private val app: Application,
    private val repository: SharingRepository,
    private val thingRepository: TrackerRepository,
    ) : AndroidViewModel(app) {

    /**
     * This is the invite that sendInvite, retryCreateInvite and resendInviteCode delete first.
     * While it is null, those calls make no request.
     */
    var inviteId:String? = null

    /**
     * Holds the tracker list captured by the last groupInvites run that had tracker details, and
     * is null until then.
     */
    var trackerDetails:ArrayList<TagDeviceDetail>? = null
        private set

    /**
     * Failure path of createInvitation's send request: it clears loading, records
     * FAIL_CREATE_INVITATION and shows the resend dialog.
     */
    private fun onCreateInvitationError(th: Throwable) {
        loading.set(false)
        failureCode = "FAIL_CREATE_INVITATION"
        emitResendError(th)
        Logger.d(th.localizedMessage)
    }

    /**
     * Callback for each request in a batch delete started by deleteSelected. Requests go from the
     * end of selectedInvites toward the front, and a success removes its entry while a failure
     * leaves it. Either way, index pendingCount-1 is the next invite to send. Example with three
     * selected: index 2 is sent, then pendingCount becomes 2 and index 1 follows, whether the
     * entry went or stayed.
     */
    private fun onDeleteStep(id: String, result: String) {
        pendingCount--
        if(pendingCount == 0) {
            loading.set(false)
            if(result == "Success") {
                removeInviteById(id)
            }
            updateCounts()
            // After the last reply, the outcome depends on how many selected invites remain. None
            // left means all were deleted (code 4, with the summary taken from statusText). As
            // many as at the start means none were deleted (code 6). Otherwise summaryText lists
            // the ones left, which are those whose delete failed (code 5).
            if (selectedInvites.size == 0) {
                summaryText = "${statusText.get()}"
                statusEvents.setValue(4)
            } else if (selectedInvites.size == totalCount) {
                statusEvents.setValue(6)
            } else {
                buildSummaryText()
                statusEvents.setValue(5)
            }
        } else if(result == "Fail") {
            deleteInvite(selectedInvites[pendingCount-1].inviteId)
        } else {
            removeInviteById(id)
            deleteInvite(selectedInvites[pendingCount-1].inviteId)
        }
    }

    /**
     * Drops the invite from every visible, selected and snapshot list so they stay in step; the
     * grouped lists are not touched.
     */
    private fun removeInviteById(id: String) {
        pendingInvites.removeIf { it.inviteId == id }
        trackerSharingInvites.removeIf { it.inviteId == id }
        sharedInvites.removeIf { it.inviteId == id }
        acceptedInvites.removeIf { it.inviteId == id }
        selectedInvites.removeIf { it.inviteId == id }
        pendingListSnapshot.removeIf { it.inviteId == id }
        trackerListSnapshot.removeIf { it.inviteId == id }
        sharedListSnapshot.removeIf { it.inviteId == id }
        acceptedListSnapshot.removeIf { it.inviteId == id }
    }

    /**
     * A selected invite with no id ends the batch at once with code 6, leaving the remaining
     * selections unsent.
     */
    private fun deleteInvite(id: String?) {
        if(id != null) {
            // Each reply, success or failure, goes to onDeleteStep, which sends the next request.
            val disposable = repository.deleteInvite(id)
                .subscribe(
                    { onDeleteComplete(id) },
                    { error -> onDeleteFailed(error) }
                )
            compositeDisposables.add(disposable)
        } else {
            loading.set(false)
            statusEvents.setValue(6)
        }
    }
    private fun onDeleteComplete(id: String) {
        onDeleteStep(id, "Success")
    }
    private fun onDeleteFailed(error: Throwable) {
        onDeleteStep("","Fail")
        Logger.e(error)
    }

    /**
     * Rebuilds all lists from a fresh listing. It does nothing unless both invites and the
     * repository's tracker details are non-null, and the also call stores the details in
     * trackerDetails as part of that check.
     */
    fun groupInvites(invites: Invites?) {
        if(invites != null && thingRepository.getTagDetails().also { trackerDetails = it } != null) {
            clearLists()

            // groupedInvitationsAll keeps the raw list, while the grouped lists below are rebuilt.
            groupedInvitationsAll.setValue(invites.data)
            if (invites.data.isNotEmpty()) {
                // if(tracker not associated to any invite) unassociated else { shared etc.. }
                val filtered = (trackerDetails ?: emptyList()).filter { !it.isSharedTracker }
                // Shared trackers are left out. Each remaining tracker is matched to the first
                // invite whose first entity id equals its id; if none matches, it gets a
                // placeholder with an empty inviteId.
                val nonSharedToInvMap = filtered.map { tracker ->
                    invites.data.find { invite ->
                        val id = invite.accessPermissions?.entities?.firstOrNull()?.id
                        id == tracker.id
                    } ?: buildUnclaimedInvitation(tracker)
                }
                // Splitting on inviteId sends the placeholders to notShared and the real invites
                // to shared.
                val (shared, notShared) =
                    nonSharedToInvMap.partition { invitation ->
                        invitation.inviteId.isNotEmpty()
                    }
                // Each tracker gets one group. A null entry is added when the invitation has no
                // entity name, so every tracker still takes one slot.
                notShared.forEach { invitation ->
                    val inviteName = invitation.accessPermissions?.entities?.firstOrNull()?.name
                    inviteName?.let {
                        groupedUnshared.add(InvitationGroupViewModel(it, mutableListOf(invitation)))
                    } ?: groupedUnshared.add(null)
                }

                // Real invites each get their own group in groupedTrackerSharingInvites, and those
                // without an entity name get a null slot, as above.
                shared.forEach { invitation ->
                    val inviteName = invitation.accessPermissions?.entities?.get(0)?.name
                    inviteName?.let {
                        groupedTrackerSharingInvites.add(InvitationGroupViewModel(it, mutableListOf(invitation)))
                    } ?: groupedTrackerSharingInvites.add(null)
                }

                // For each invite in the list
                //      If invite status == 'accepted'
                //              Add to the Accepted bucket
                //      else
                //              Add to the expired or the pending bucket
                val inviteListPair =
                    invites.data.partition { inv ->
                        inv.status == Status.ACCEPTED
                    }

                // Accepted invites are grouped by permission name; invites with any other status
                // are split by expiry.
                inviteListPair.first.forEach {
                    groupAcceptedInvite(it)
                }
                inviteListPair.second.forEach {
                    groupExpiredInvite(it)
                }
            } else {
                // With no invites at all, every non-shared tracker is shown as unshared.
                trackerDetails?.let{ td->
                    val notShared = td.filter { !it.isSharedTracker }
                    val nonSharedToInvitationMap = notShared.map { tracker ->
                        buildUnclaimedInvitation(tracker)
                    }
                    nonSharedToInvitationMap.forEach { invitation ->
                        val inviteName = invitation.accessPermissions?.entities?.firstOrNull()?.name
                        inviteName?.let {
                            groupedUnshared.add(InvitationGroupViewModel(it, mutableListOf(invitation)))
                        } ?: groupedUnshared.add(null)
                    }
                }
            }
        }
    }

    var selectedGroup: InvitationGroupViewModel? = null
    /**
     * Holds the invitation returned by createInvitation's send request; it is set just before
     * action code 8.
     */
    val createdInvitation: ObservableField<Invitation> = ObservableField()
    val selectedInvitation: ObservableField<Invitation> = ObservableField()

    /**
     * The observer of actionEvents tells the actions apart by code: 1 here and 3 in onAddClicked.
     */
    fun onCreateClicked() {
        actionEvents.setValue(1)
    }

    fun onAddClicked() {
        actionEvents.setValue(3)
    }

    /**
     * Set to FAIL_CREATE_INVITATION or FAIL_DELETE_INVITATION just before the resend error dialog
     * is emitted.
     */
    var failureCode: String = ""
        private set

    /**
     * dialogEvents carries the resend error dialog. errorEvents carries the general error for
     * failed loads and resends.
     */
    val dialogEvents = SingleLiveEvent<DialogState>()
    val errorEvents = SingleLiveEvent<DialogState>()
    val actionEvents = SingleLiveEvent<Int>()
    val statusEvents = SingleLiveEvent<Int>()
    /**
     * Chooses which list family refreshVisibility and updateCounts use, by comparison with
     * DeviceSharingType names.
     */
    var sharingType: ObservableField<String> = ObservableField()
        private set
    /**
     * Holds every request subscription so that onCleared can dispose of them.
     */
    private val compositeDisposables = CompositeDisposable()
    val loading = ObservableBoolean(false)
    val pendingInvites = ObservableArrayList<Invitation>()
    var trackerSharingInvites = ObservableArrayList<Invitation>()
        private set
    val sharedInvites = ObservableArrayList<Invitation>()
    val acceptedInvites = ObservableArrayList<Invitation>()
    val groupedInvitationsAll = MutableLiveData<List<Invitation>>()
    /**
     * A null entry marks a tracker whose invitation has no entity name.
     */
    val groupedUnshared = ObservableArrayList<InvitationGroupViewModel?>()
    val groupedTrackerSharingInvites = ObservableArrayList<InvitationGroupViewModel?>()
    val groupedAcceptedInvites = ObservableArrayList<InvitationGroupViewModel>()
    val groupedPendingInvites = ObservableArrayList<InvitationGroupViewModel>()
    val groupedExpiredInvites = ObservableArrayList<InvitationGroupViewModel>()
    var statusText: ObservableField<String> = ObservableField()
        private set
    var hasInvites = ObservableBoolean(false)
        private set

    /**
     * Invites chosen for a batch delete; deleteSelected and onDeleteStep work through it from the
     * end.
     */
    val selectedInvites = ObservableArrayList<Invitation>()

    /**
     * The snapshots are the source that refreshVisibility copies back into the visible lists.
     */
    val pendingListSnapshot = ObservableArrayList<Invitation>()
    val trackerListSnapshot = ObservableArrayList<Invitation>()
    val sharedListSnapshot = ObservableArrayList<Invitation>()
    val acceptedListSnapshot = ObservableArrayList<Invitation>()
    var inviteCount = 0
        private set
    /**
     * Counts the deletions in the current batch that still await a reply; onDeleteStep counts it
     * down.
     */
    private var pendingCount = 0
    /**
     * Batch size at the start, compared with the number left to detect the case where nothing was
     * deleted.
     */
    private var totalCount = 0

    var inProgress:ObservableBoolean = ObservableBoolean(false)
        private set

    /**
     * After a partial batch delete, holds the names of the invites still selected; when all were
     * deleted, holds statusText's value.
     */
    var summaryText: String = ""
        private set
    var hasAccepted:ObservableBoolean = ObservableBoolean(false)
        private set
    var hasTrackers:ObservableBoolean = ObservableBoolean(false)
        private set
    var hasShared:ObservableBoolean = ObservableBoolean(false)
        private set
    var hasPending:ObservableBoolean = ObservableBoolean(false)
        private set

    /**
     * Refills the visible lists from the snapshots for the current sharingType. The tracker modes
     * (sharing, pending, expired) restore trackerSharingInvites and set hasTrackers. Any other
     * type restores pendingInvites and sets hasAccepted. In both branches hasPending reads
     * pendingInvites, which the tracker branch leaves as it is.
     */
    fun refreshVisibility() {
        if (sharingType.get() == DeviceSharingType.SHARING_TRACKERS_WITH.name
            || sharingType.get() == DeviceSharingType.PENDING.name
            || sharingType.get() == DeviceSharingType.EXPIRED.name) {
            trackerSharingInvites.clear()
            sharedInvites.clear()
            acceptedInvites.clear()
            trackerSharingInvites.addAll(trackerListSnapshot)
            sharedInvites.addAll(sharedListSnapshot)
            acceptedInvites.addAll(acceptedListSnapshot)
            hasTrackers.set(!trackerSharingInvites.isEmpty())
            hasShared.set(!sharedInvites.isEmpty())
            hasPending.set(!pendingInvites.isEmpty())
        } else {
            pendingInvites.clear()
            sharedInvites.clear()
            acceptedInvites.clear()
            pendingInvites.addAll(pendingListSnapshot)
            sharedInvites.addAll(sharedListSnapshot)
            acceptedInvites.addAll(acceptedListSnapshot)
            hasAccepted.set(!acceptedInvites.isEmpty())
            hasShared.set(!sharedInvites.isEmpty())
            hasPending.set(!pendingInvites.isEmpty())
        }
    }

    var selectedTracker: TagDeviceDetail? = null

    /** The account's tracker that [group]'s first invite is for, from the kept tracker list. */
    fun trackerOf(group: InvitationGroupViewModel?): TagDeviceDetail? = thingRepository.getTagDetails()
        .firstOrNull { it.id == group?.getInvitations()?.get(0)?.accessPermissions?.entities?.get(0)?.id }

    /**
     * Lists the invites and regroups them. Loading is cleared after groupInvites on success, or in
     * onLoadInvitesError on failure.
     */
    fun loadInvites() {
        loading.set(true)
        val disposable = repository.listInvites()
            .subscribe(
                { invites ->
                    groupInvites(invites)
                    loading.set(false)
                }, { error -> onLoadInvitesError(error) }
            )

        compositeDisposables.add(disposable)
    }

    private fun onLoadInvitesError(error: Throwable) {
        loading.set(false)
        postSomethingWrongError(error)
        Logger.e(error)
    }

    /**
     * Replaces the invite: it deletes inviteId with retry overrides, then on success drops it
     * locally and creates a new invitation from thing. Loading stays set through both requests
     * until onInvitationCreated or an error path clears it.
     */
    fun sendInvite(thing: Invitation?) {
        loading.set(true)
        val oldInviteId = inviteId
        if(oldInviteId!=null) {
            val disposable = repository.deleteInvite(oldInviteId, buildSharingParams())
                .subscribe({
                    onSendInviteSuccess(oldInviteId, thing)
                }, { error ->
                    onSendInviteError(error)
                })

            compositeDisposables.add(disposable)
        }
    }

    private fun onSendInviteSuccess(id: String, trackerDetail: Invitation?) {
        removeInviteById(id)
        updateCounts()
        createInvitation(trackerDetail)
    }

    private fun onSendInviteError(error: Throwable) {
        handleDeleteError(error)
    }

    /**
     * Joins the names with ", " and puts " and " before the last one; a missing name becomes
     * TRACKER. Example with A, B, C: the separator switches after index 1 (size-2), giving "A, B
     * and C". A single name gives just "A".
     */
    private fun buildSummaryText() {
        val sb = StringBuilder()
        var comma = ""
        selectedInvites.forEachIndexed { i, sel ->
            sb.append(comma)
            sb.append(sel.accessPermissions?.entities?.get(0)?.name ?: "TRACKER")
            comma = if (selectedInvites.size - 2 == i) {
                " and "
            } else {
                ", "
            }
        }
        summaryText = sb.toString()
    }

    /**
     * Passes 2 to RetryOptions when a network is connected and 0 when not.
     */
    private fun buildSharingParams(): RequestOverrides {
        // Use nonNull context
        val context: Context = app.applicationContext
        return if (DeviceUtils.isNetworkConnected(context)) {
            RequestOverrides(RetryOptions(2))
        } else{
            RequestOverrides(RetryOptions(0))
        }
    }

    /**
     * A resend finishes with code 2 once the old invite is gone from every list.
     */
    private fun onResendSuccess(id: String) {
        loading.set(false)
        removeInviteById(id)
        updateCounts()
        statusEvents.setValue(2)
    }

    private fun onResendError(error: Throwable) {
        loading.set(false)
        postSomethingWrongError(error)
        Logger.e(error)
    }

    /**
     * Adds the invitation to the pending group whose name equals its permission name, creating the
     * group if none matches. An invitation with no permission name joins no group.
     */
    private fun groupActivePending(invitation:Invitation) {
        groupedPendingInvites.find {
            it.name == invitation.accessPermissions?.name
        }?.let {
            it.addInvitation(invitation)
        } ?: kotlin.run {
            invitation.accessPermissions?.name?.let { resource ->
                groupedPendingInvites.add(
                    InvitationGroupViewModel(
                        resource,
                        mutableListOf(invitation)
                    )
                )
            }
        }
    }

    /**
     * Only a past expiresAt counts as expired; a null expiry, or one still ahead, sends the
     * invitation to pending.
     */
    private fun groupExpiredInvite(invitation: Invitation) {
        // Invite Expired?
        val expiration = invitation.expiresAt
        if (expiration != null && expiration.before(Date())) {
            // date expired
            groupedExpiredInvites.find {
                it.name == invitation.accessPermissions?.name
            }?.let {
                it.addInvitation(invitation)
            } ?: kotlin.run {
                invitation.accessPermissions?.name?.let { resource ->
                    groupedExpiredInvites.add(
                        InvitationGroupViewModel(
                            resource,
                            mutableListOf(invitation)
                        )
                    )
                }
            }
        } else {
            groupActivePending(invitation)
        }
    }

    /**
     * Uses the same grouping by permission name as groupActivePending, but into the accepted
     * groups.
     */
    private fun groupAcceptedInvite(invitation: Invitation) {
        groupedAcceptedInvites.find {
            it.name == invitation.accessPermissions?.name
        }?.let {
            it.addInvitation(invitation)
        } ?: kotlin.run {
            invitation.accessPermissions?.name?.let { resource ->
                groupedAcceptedInvites.add(
                    InvitationGroupViewModel(
                        resource,
                        mutableListOf(invitation)
                    )
                )
            }
        }
    }

    /**
     * No-network errors, and errors whose message contains the host_not_found string, only clear
     * loading; no dialog or failure code follows.
     */
    private fun handleDeleteError(th: Throwable) {
        if (th is CustomException.NoNetworkException) {
            loading.set(false)
        } else if(th.localizedMessage != null && th.localizedMessage.contains(app.getString(R.string.host_not_found), ignoreCase = true)) {
            loading.set(false)
        } else {
            loading.set(false)
            failureCode = "FAIL_DELETE_INVITATION"
            emitResendError(th)
            Logger.e(th)
        }
    }

    /**
     * Builds the message with getErrorText and sends it as a SomethingWrong dialog on errorEvents.
     */
    private fun postSomethingWrongError(th: Throwable) {
        // Use nonNull context
        val context: Context = app.applicationContext
        val errorText = getErrorText(context, th)
        errorEvents.setValue(DialogState.Error(ErrorDisplay.SomethingWrong, errorText))
    }

    /**
     * A retry ends with code 7 after the old invite is removed; a failure reports code 9 with no
     * dialog.
     */
    private fun onRetrySuccess(id: String) {
        loading.set(false)
        removeInviteById(id)
        updateCounts()
        statusEvents.setValue(7)
    }

    private fun onRetryError(error: Throwable) {
        loading.set(false)
        statusEvents.setValue(9)
        Logger.e(error)
    }

    /**
     * Sends a new tracker invitation with a code from CodeUtils. It needs trackerDetail, its
     * accessPermissions, the permission name and the first entity's name. The arguments go in this
     * order: permission name, first entity id, first entity name. The return skips the fallback,
     * so the failure below runs only when one of those is missing.
     */
    private fun createInvitation(trackerDetail: Invitation?) {
        val code = CodeUtils.generateCode(7)
        if(trackerDetail != null) {
            trackerDetail.accessPermissions?.let { perm ->
                perm.name?.let { thingName ->
                    val inviteName = perm.entities[0].id
                    perm.entities[0].name?.let { thingId ->
                        // Create a new invitation for tracker
                        val disposable = thingRepository.sendInvite(
                            thingName,
                            inviteName,
                            thingId,
                            code,
                            Thing.Type.TRACKER,
                            null,
                            buildSharingParams())
                            .subscribe(
                                { thing: Invitation ->
                                    onInvitationCreated(thing)
                                }, {
                                    onCreateInvitationError(it)
                                })

                        compositeDisposables.add(disposable)

                        return
                    }
                }
            }

        }
        loading.set(false)
        failureCode = "FAIL_CREATE_INVITATION"
        // The dialog text comes from a Throwable whose message is the failure code.
        emitResendError(Throwable("FAIL_CREATE_INVITATION"))
    }

    /**
     * Clears loading and stores the new invitation before action code 8, so the observer can read
     * createdInvitation.
     */
    private fun onInvitationCreated(invitation:Invitation) {
        loading.set(false)
        createdInvitation.set(invitation)
        actionEvents.setValue(8)
    }

    /**
     * Builds a placeholder for a tracker with no invite. It has an empty inviteId and empty
     * access-code fields, UNCLAIMED status with the INVITER role, and one THING entity carrying
     * the tracker's id and name.
     */
    private fun buildUnclaimedInvitation(tracker: TagDeviceDetail): Invitation {
        val role = Role.INVITER
        val status = Status.UNCLAIMED
        val purposeType = Product.TRACKER
        val redemType = RedemptionType.ACCESSCODE
        val redemption = RedemptionPattern(redemType, "", null, null)
            // When tracker.id is null the list is empty.
            val entity = listOfNotNull(tracker.id?.let { Entity("THING", it, tracker.name) })
                val access = AccessPermissions("","", redemption, null, entity)
                    return Invitation("", role, status, null, null, null, null, null, purposeType, access, null, null, null)
    }

    /**
     * Error is the only case; it pairs an ErrorDisplay kind with the text to show.
     */
    sealed class DialogState {
        class Error(val display: ErrorDisplay, val errorMessage: String) : DialogState()
    }

    /**
     * Starts a sequential batch delete from the last selected invite, and an empty selection does
     * nothing. onDeleteStep then sends the rest one by one.
     */
    fun deleteSelected() {
        if(selectedInvites.isNotEmpty()) {
            pendingCount = selectedInvites.size
            totalCount = selectedInvites.size
            loading.set(true)
            deleteInvite(selectedInvites[pendingCount-1].inviteId)
        }
    }

    /**
     * Deletes inviteId with retry overrides; unlike sendInvite, it creates nothing afterward.
     */
    fun retryCreateInvite() {
        loading.set(true)
        val oldInviteId = inviteId
        if(oldInviteId != null) {
            val disposable = repository.deleteInvite(oldInviteId, buildSharingParams())
                .subscribe({
                    onRetrySuccess(oldInviteId)
                }, { error ->
                    onRetryError(error)
                })

            compositeDisposables.add(disposable)
        }
    }

    /**
     * Posts the resend error dialog on dialogEvents, with text from getErrorText.
     */
    private fun emitResendError(th: Throwable) {
        // Use nonNull context
        val context: Context = app.applicationContext
        val errorText = getErrorText(context, th)
        dialogEvents.setValue(
            DialogState.Error(
                ErrorDisplay.ResendInviteCodeError,
                errorText
            )
        )
    }

    /**
     * Deletes inviteId without request overrides and reports code 2 on success.
     */
    fun resendInviteCode() {
        loading.set(true)
        val oldInviteId = inviteId
        if (oldInviteId != null) {
            val disposable = repository.deleteInvite(oldInviteId)
                .subscribe({ onResendSuccess(oldInviteId) },
                    { error ->
                        onResendError(error)
                    }
                )
            compositeDisposables.add(disposable)
        }
    }

    /**
     * Uses the same sharingType test as refreshVisibility. Tracker modes count
     * trackerSharingInvites and the other types count pendingInvites, each plus the shared and
     * accepted lists.
     */
    fun updateCounts() {
        inviteCount = if(sharingType.get() == DeviceSharingType.SHARING_TRACKERS_WITH.name
            || sharingType.get() == DeviceSharingType.PENDING.name
            || sharingType.get() == DeviceSharingType.EXPIRED.name) {
            trackerSharingInvites.size + sharedInvites.size + acceptedInvites.size
        } else {
            pendingInvites.size + sharedInvites.size + acceptedInvites.size
        }
    }

    /**
     * Empties every grouped, visible, selected and snapshot list; groupedInvitationsAll is left
     * for the caller to replace.
     */
    fun clearLists() {
        groupedUnshared.clear()
        groupedTrackerSharingInvites.clear()
        groupedAcceptedInvites.clear()
        groupedPendingInvites.clear()
        groupedExpiredInvites.clear()
        trackerSharingInvites.clear()
        sharedInvites.clear()
        acceptedInvites.clear()
        pendingInvites.clear()
        selectedInvites.clear()
        pendingListSnapshot.clear()
        trackerListSnapshot.clear()
        sharedListSnapshot.clear()
        acceptedListSnapshot.clear()
    }

    /**
     * clear disposes every pending request, so no callback touches this ViewModel after it is
     * gone, while the container itself stays usable.
     */
    override fun onCleared() {
        compositeDisposables.clear()
        super.onCleared()
    }

    companion object
}
