/*
 * Runs the invite and sharing flows: listing invites and trackers, accepting an invite code,
 * sending an invite for the pending invitation, updating tracker preferences, accepting terms and
 * deleting invites. Each operation subscribes to a repository Rx stream, keeps the subscription in
 * one CompositeDisposable cleared in onCleared, and reports its outcome by posting an integer code
 * to state. Observers read results such as invites or acceptedInvitation after the matching code
 * arrives. Accepting a code takes two calls in order: acceptInvite, then onAcceptCompleted, which
 * uses pendingInvitation, so the caller must set that field first.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.SharingRepository
import app.data.TrackerRepository
import app.data.UserRepository
import app.geo.CodeUtils
import app.geo.DeviceUtils
import app.geo.SingleLiveEvent
import apioptions.RequestOverrides
import apioptions.RetryOptions
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invites
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger2

class InviteSetupViewModel @Inject constructor(
    private val app: Application,
    private val userRepository: UserRepository,
    private val thingRepository: TrackerRepository,
    private val deviceSharingRepository: SharingRepository
) : AndroidViewModel(app) {

    /**
     * Observers compare state against these codes, so each value must stay distinct; they are not
     * contiguous and start at 0.
     */
    companion object {
        const val STATE_TERMS_DONE = 1
        const val STATE_INVITE_REQUIRES_EXISTING_DEVICE = 0
        const val STATE_ERROR = 4
        const val STATE_INVITE_FOR_ANOTHER_DEVICE = 7
        const val STATE_TRACKER_UPDATED = 15
        const val STATE_INVITE_DETAILS_LOADED = 16
        const val STATE_INVITE_REMOVED = 17
        const val STATE_INVITE_ACCEPTED = 18
        const val STATE_INVITE_ACCEPT_FAILED = 19

    }

    var isSharingEnabled = false
    val buttonAction = SingleLiveEvent<ErrorDisplay.ButtonAction>()
    /**
     * Starts as SomethingWrong so the post*Action methods always have a display to read buttons
     * from, even before anything else is set.
     */
    val errorDisplay = MutableLiveData<ErrorDisplay>(ErrorDisplay.SomethingWrong)
    val platformError = MutableLiveData<PlatformError>()
    val message = MutableLiveData<String>()
    val loading = ObservableBoolean(false)
    /**
     * Filled by the caller and handed to userRepository.acceptTerms by fetchTerms.
     */
    val terms: MutableList<TermsDocument> = ArrayList()
    private val disposables = CompositeDisposable()

    /**
     * Every handler uses postValue, so repository callbacks may post from any thread.
     */
    val state = MutableLiveData<Int>()
    /**
     * Reading this before STATE_INVITE_DETAILS_LOADED has been posted throws
     * UninitializedPropertyAccessException.
     */
    lateinit var invites: Invites
    val pendingInvitation = ObservableField<Invitation>()
    val acceptedInvitation = ObservableField<Invitation>()
    var selectedName = ""

    private fun onInvitesLoaded(invites: Invites) {
        // Stored before posting so an observer reacting to the code sees the new invites.
        this.invites = invites
        state.postValue(STATE_INVITE_DETAILS_LOADED)

    }

    private fun onInvitesError(throwable: Throwable) {
        Logger2.e(throwable)
        state.postValue(STATE_ERROR)
    }

    fun loadInvites() {
        disposables.add(deviceSharingRepository.listInvites().subscribe(
            { invites ->
                onInvitesLoaded(invites)
            }, { e ->
                onInvitesError(e)
            }
        ))

    }

    /**
     * Uses AddDeviceViewModel.sharedLoading as the result flag: it is set true, then cleared if
     * any device has a non-null currentDevice, so a null or empty list leaves it true. Example:
     * three devices with one currentDevice give false, so recording is enabled and
     * STATE_INVITE_FOR_ANOTHER_DEVICE is posted; no devices give true, recording disabled and
     * STATE_INVITE_REQUIRES_EXISTING_DEVICE. The flag keeps this value afterwards for other
     * readers.
     */
    private fun onDevicesLoaded(list: List<TagDeviceDetail>?) {
        AddDeviceViewModel.sharedLoading.set(true)
        if (list != null) {
            if (list.isNotEmpty()) {
                for (searchDevice in list) {
                    if (searchDevice.currentDevice != null) {
                        AddDeviceViewModel.sharedLoading.set(false)
                    }
                }

            }
        }
        thingRepository.setRecordingEnabled(!AddDeviceViewModel.sharedLoading.get())
        if (AddDeviceViewModel.sharedLoading.get()) {
            state.postValue(STATE_INVITE_REQUIRES_EXISTING_DEVICE)
        } else {
            state.postValue(STATE_INVITE_FOR_ANOTHER_DEVICE)
        }

        // Logs "null" when no list was delivered.
        Logger2.d(list.toString())
    }

    private fun onDevicesError(throwable: Throwable) {
        Logger2.e(throwable)
        state.postValue(STATE_ERROR)
    }

    /**
     * toList gathers every tracker the repository emits into one list, so onDevicesLoaded runs
     * once after the stream completes.
     */
    fun loadDevices() {
        disposables.add(
            thingRepository.getAllTrackers(null).toList()
                .subscribe({ devices ->
                    onDevicesLoaded(devices)
                }, { e ->
                    this.onDevicesError(e)
                })
        )
    }

    /**
     * Forwards the matching button of the current errorDisplay; if errorDisplay holds null, null
     * is posted as the action.
     */
    fun postTopAction() {
        buttonAction.setValue(errorDisplay.getValue()?.topAction)
    }

    fun postMiddleAction() {
        buttonAction.setValue(errorDisplay.getValue()?.middleAction)
    }

    fun postBottomAction() {
        buttonAction.setValue(errorDisplay.getValue()?.bottomAction)
    }

    /**
     * Asks for a retry count of 2 when the network is connected and 0 when it is not.
     */
    private fun buildSharingOptions(): RequestOverrides {
        val opts = if (DeviceUtils.isNetworkConnected(app.applicationContext)) {
            RequestOverrides(retryOptions = RetryOptions(maxCount = 2))
        } else {
            RequestOverrides(retryOptions = RetryOptions(maxCount = 0))
        }
        return opts
    }

    /**
     * A null code starts no request and posts no state.
     */
    fun acceptInvite(code: String?) {

        if (code != null) {
            disposables.add(
                deviceSharingRepository.acceptInvite(
                    code,
                    buildSharingOptions()
                ).subscribe({ onAcceptCompleted() },
                    { e -> onAcceptError(e) })
            )
        }


    }

    private fun onAcceptCompleted() {
        // A successful server accept still ends in STATE_INVITE_ACCEPT_FAILED when
        // pendingInvitation has not been set.
        pendingInvitation.get()?.let { acceptInvitation(it) } ?: state.postValue(STATE_INVITE_ACCEPT_FAILED)

    }

    private fun onAcceptError(t: Throwable) {
        state.postValue(STATE_INVITE_ACCEPT_FAILED)
        Logger2.e(t)
    }

    /**
     * Sends the preferences through updateTagPreferences; success posts STATE_TRACKER_UPDATED and
     * failure posts STATE_ERROR.
     */
    fun createTracker(tagDeviceDetail: TagDeviceDetail, preferences: Preferences) {
        disposables.add(
            thingRepository.updateTagPreferences(tagDeviceDetail, preferences)
                .subscribe(
                    { t -> onTrackerCreated(t) }, { e -> onTrackerError(e) }
                )
        )
    }

    private fun onTrackerCreated(tracker: Tracker) {
        state.postValue(STATE_TRACKER_UPDATED)
    }

    private fun onTrackerError(throwable: Throwable) {
        Logger2.e(throwable)
        state.postValue(STATE_ERROR)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending subscriptions stops their callbacks from posting state after the
        // view model is gone.
        disposables.clear()
    }

    /**
     * Completion posts STATE_TERMS_DONE; the terms list must already be filled.
     */
    fun fetchTerms() {
        disposables.add(
            userRepository.acceptTerms(terms, app)
                .subscribe(
                    {
                        onTermsFetched()
                    }, { e ->
                        onTermsFetchError(e)
                    }
                )
        )
    }

    private fun onTermsFetched() {
        state.postValue(STATE_TERMS_DONE)
    }

    /**
     * On failure STATE_ERROR is posted, so STATE_TERMS_DONE is never seen.
     */
    private fun onTermsFetchError(t: Throwable) {
        Logger2.e(t)
        state.postValue(STATE_ERROR)
    }


    /**
     * Builds an invite from the invitation: a 7-character code from CodeUtils becomes the new tag
     * name, and accessPermissions supplies the resourceId plus the type and id of its first
     * entity, sent as a TRACKER. A null invitation, accessPermissions, resourceId or first entity
     * id falls through to STATE_INVITE_ACCEPT_FAILED; for example, permissions with a null
     * resourceId send nothing and report failure.
     */
    fun acceptInvitation(invite: Invitation?) {
        val newTagName = CodeUtils.generateCode(7)
        if (invite != null) {
            val threeChar = invite.accessPermissions
            if (threeChar != null) {
                val model = threeChar.resourceId
                if (model != null) {
                    val market = threeChar.entities[0].type
                    val inviteeId = threeChar.entities[0].id
                    if (inviteeId != null) {
                        disposables.add(
                            thingRepository.sendInvite(
                                model,
                                market,
                                inviteeId,
                                newTagName,
                                Thing.Type.TRACKER,
                                null,
                                buildSharingOptions()
                            )
                                .subscribe(
                                    { invitation ->
                                        onInvitationAccepted(invitation)
                                    },
                                    { e ->
                                        onInvitationAcceptError(e)
                                    }
                                )
                        )
                        // Returning here keeps the failure code below from being posted once a
                        // request is under way.
                        return
                    }
                }
            }
        }
        state.postValue(STATE_INVITE_ACCEPT_FAILED)
    }

    private fun onInvitationAccepted(invite: Invitation?) {
        // Set before posting so observers reading acceptedInvitation on STATE_INVITE_ACCEPTED get
        // this value, which may be null.
        acceptedInvitation.set(invite)
        state.postValue(STATE_INVITE_ACCEPTED)


    }


    private fun onInvitationAcceptError(t: Throwable) {
        state.postValue(STATE_INVITE_ACCEPT_FAILED)
        // Logs at debug level with only the localized message, unlike the other error handlers.
        Logger2.d(t.localizedMessage)
    }

    /**
     * Success posts STATE_INVITE_REMOVED and failure STATE_ERROR; either way invites is not
     * changed here.
     */
    fun removeInvite(inviteId: String) {
        disposables.add(
            deviceSharingRepository.deleteInvite(inviteId).subscribe(
                { onInviteRemoved() },
                { onInviteRemoveError(it) }
            )
        )
    }

    private fun onInviteRemoved() {
        state.postValue(STATE_INVITE_REMOVED)

    }

    private fun onInviteRemoveError(throwable: Throwable) {
        Logger2.e(throwable)
        state.postValue(STATE_ERROR)
    }
}
