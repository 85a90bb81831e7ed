/*
 * Keeps the state behind the tracker list screen: the tag list, the selected tag, per-device
 * motion locks, geofences, invites, notifications and which prompt or banner to show next. A tag
 * load fills tags and the shared and non-shared lists, saves the list, and then starts motion-lock
 * fetches, tracking resets and onboarding-failure checks. When asked for a refresh, it also
 * reloads geofences and invites, and those results decide which banner to show. Mediators join
 * tags with the motion-lock map and with the selected id, so the views see merged values. Screen
 * events are sent as integer codes on actionEvent, and every Rx subscription goes into one
 * CompositeDisposable that is cleared in onCleared.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.data.GeofenceRepository
import app.data.NotificationRepository
import app.data.PromptPreferences
import app.data.SharingRepository
import app.data.TrackerRepository
import app.data.UserRepository
import app.prefs.TrackerPrefs
import apioptions.RequestOverrides
import apioptions.RetryOptions
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.MotionLockResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceOnboardingStatus
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.TrackingModeData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.UpdateTrackingRateRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invites
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.Notification
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.UserNotification
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.TagWithMotion
import com.valsaro.syncuptag.model.TimeCountModelForBanner
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import app.geo.DeviceUtils
import io.reactivex.Flowable
import io.reactivex.Observable
import timber.log.Timber
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** The main graph's tracker list; fragments also name it SharedSetupViewModel. */
typealias SharedSetupViewModel = TagListViewModel

/**
 * Constructed by injection; the init block either shows the tag list cached in preferences or
 * starts a network load, and then wires up the mediators.
 */
class TagListViewModel @Inject constructor(
    private val app: Application,
    private val thingRepository: TrackerRepository,
    private val bannerRepository: PromptPreferences,
    private val geofenceRepository: GeofenceRepository,
    private val userRepository: UserRepository,
    private val notificationRepository: NotificationRepository,
    private val deviceSharingRepository: SharingRepository,
    private val preferenceUtil: TrackerPrefs
): AndroidViewModel(app) {

    /**
     * These flags are plain fields and are not observable; callers read them through the getter
     * methods near the end of the class, so a view only sees a change when it asks again.
     */
    private var hasPendingRefresh: Boolean = false
    private var hasPendingAlerts: Boolean = false
    private var hasTrackers: Boolean = false
    private var hasUnreadNotifications: Boolean = false

    val showAddTag: ObservableBoolean = ObservableBoolean(true)
    val selectedTags: ArrayList<TagDeviceDetail> = ArrayList()

    val tags: MutableLiveData<List<TagDeviceDetail>> = MutableLiveData()
    val selectedTag: MediatorLiveData<TagDeviceDetail> = MediatorLiveData()

    /**
     * Hardware ids of tags whose onboarding status is FAILED; checkOnboardingFailures only adds to
     * it, and it skips duplicates.
     */
    var failedDeviceIds = arrayListOf<String>()
    private var shouldCheckOnboarding: Boolean = true


    val pollTimer: LiveData<Long> = run {
        val networkAvailable = DeviceUtils.isNetworkConnected(app)
        LiveDataReactiveStreams.fromPublisher(
            if (networkAvailable) Flowable.empty()
            else Observable.interval(10L, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST)
        )
    }

    val tagCount = MutableLiveData(0)
    private val statusMessage = ObservableField<String>()
    val pendingDialog = MutableLiveData(false)

    // device id -> motion alert state
    private val motionLockCache = hashMapOf<String, Boolean>()
    /**
     * Each post carries the same motionLockCache map, not a copy, so an observer holding it sees
     * later writes too.
     */
    private val motionLockLiveData = MutableLiveData<HashMap<String, Boolean>>()

    val refreshRequest = MutableLiveData(false)
    /**
     * Sent to getNotifications as the page position; it is replaced only when a fetched page has
     * at least one notification.
     */
    private var notificationCursor: String = ""

    /**
     * Each tag paired with its motion-lock flag; it is rebuilt when tags change and patched in
     * place when the lock map changes.
     */
    val tagsWithMotion: MediatorLiveData<List<TagWithMotion>> = MediatorLiveData()
    val selectedTagId: MutableLiveData<Optional<String>> = MutableLiveData()
    /**
     * Holds an empty Optional when no id is selected or the selected id is not in the current tag
     * list.
     */
    val selectedTagDetail: LiveData<Optional<TagDeviceDetail>>
    /**
     * Filled by collectAttentionTags, which adds at most one tag each time it runs.
     */
    val attentionTags: ObservableArrayList<TagDeviceDetail> = ObservableArrayList()

    /**
     * Standard Tags (Non-Shared)
     *
     */
    val nonTrackerTags: MutableLiveData<List<TagDeviceDetail>> = MutableLiveData()

    /**
     * Tracker Tags
     *
     */
    private val trackerTags: MutableLiveData<List<TagDeviceDetail>> = MutableLiveData()

    val loading = ObservableBoolean(false)

    /**
     *
     * Represents a list of geofences.
     *
     */
    val geofences = MutableLiveData<List<GeofenceResponse>>()
    private val invitations = MutableLiveData<List<Invitation>>()
    val actionEvent = MutableLiveData<Int>()

    val showProgress = ObservableBoolean(false)
    val showContent = ObservableBoolean(false)
    val showBanner = ObservableBoolean(false)

    private val disposables = CompositeDisposable()
    private val notifications =
        MutableLiveData<List<Notification>>()

    val showOnboarding = ObservableBoolean(true)
    val showLocationPrompt = ObservableBoolean(false)

    init {
        // A non-empty cached list is shown as is, and no network load starts here; otherwise
        // loadTags runs with its defaults, so no geofence or invite reload follows.
        if (preferenceUtil.tagList.isNotEmpty()) {
            tags.postValue(preferenceUtil.tagList)
        } else {
            loadTags()
        }

        // A new tag list reads the last lock map for each device; tags with no entry, or a null
        // deviceId, get false.
        tagsWithMotion.addSource(tags) { list ->
            mergeMotionLocksIntoTags(tagsWithMotion, this, list)
        }
        // A lock update only rewrites items already in tagsWithMotion; if no tag list has been
        // merged yet, the value stays null.
        tagsWithMotion.addSource(motionLockLiveData) { cacheMap ->
            applyMotionLocks(tagsWithMotion, cacheMap)
        }

        // Two inputs drive this mediator: a change of id looks the tag up in tags.value, and a new
        // tag list re-resolves the id that is already selected.
        selectedTagDetail = MediatorLiveData<Optional<TagDeviceDetail>>().apply {
            addSource(selectedTagId) { maybeId ->
                onSelectedIdChanged(this, this@TagListViewModel, maybeId)
            }

            addSource(tags) { updatedTags ->
                updateSelectedTag(this@TagListViewModel, this, updatedTags)
            }
        }
    }

    /**
     * Called only with favourite tags from onTagsLoaded; each tag that matches gets its own
     * updateTrackingRate request.
     */
    private fun reenableTrackingMode(tags: List<TagDeviceDetail>) {
        // Re-enable live tracking for offline devices in normal mode or with under 60 s of tracking left
        tags
            .filter { device ->
                !device.isOnline && device.trackingModeData?.let { tracking ->
                    val secondsRemaining = tracking.endingAt?.let {
                        ((it.time - tracking.currentServerTime.time) / 1000)
                    } ?: 0L
                    // For example, an endingAt 30 000 ms after currentServerTime gives 30 s, so
                    // the tag is reset; integer division turns 59 999 ms into 59. A null endingAt
                    // counts as 0 s, and null trackingModeData excludes the tag.
                    tracking.trackingMode == TrackingModeData.TrackingMode.NORMAL || secondsRemaining < 60
                } ?: false
            }
            .forEach { device ->
                Timber.i("%s: track mode disabled, renabling", device.id)
                resetTrackingMode(device)
            }
    }

    /**
     * Reads motionLockLiveData.value directly rather than the value passed to a mediator source,
     * so a postValue that has not been delivered yet is not seen.
     */
    private fun mergeMotionLocksIntoTags(
        target: MediatorLiveData<List<TagWithMotion>>,
        viewModel: SharedSetupViewModel,
        inputTags: List<TagDeviceDetail>
    ) {
        val merged = inputTags.map { tag ->
            val cached = viewModel.motionLockLiveData.value
            val state = cached?.get(tag.deviceId) ?: false
            TagWithMotion(tag, state)
        }
        target.setValue(merged)
    }

    /**
     * Uses copy, so each TagWithMotion keeps its tagData and only motionEnabled changes; a device
     * missing from the map gets false.
     */
    private fun applyMotionLocks(
        target: MediatorLiveData<List<TagWithMotion>>,
        lockMap: HashMap<String, Boolean>
    ) {
        val current = target.value
        val next = current?.map { item ->
            val locked = lockMap[item.tagData.deviceId] ?: false
            item.copy(motionEnabled = locked)
        }
        target.setValue(next)
    }

    /**
     * Both outcomes may end in updatePromptState, so a failed geofence load can still lead to a
     * banner.
     */
    private fun loadGeofences() {
        val disposable = geofenceRepository.getGeofences()
            .subscribe(
                { list -> onGeofencesLoaded(this, list) },
                { err -> onGeofencesError(this, err) }
            )
        disposable?.let(disposables::add)
    }

    /**
     * Caches the list in the repository before updatePromptState runs, because the first banner
     * check there reads cachedGeofences and not the geofences LiveData.
     */
    private fun onGeofencesLoaded(
        viewModel: SharedSetupViewModel,
        list: List<GeofenceResponse>
    ) {
        viewModel.geofences.setValue(list)
        viewModel.geofenceRepository.cacheGeofences(list)
        Timber.d(list.toString())
        // Banner checks run here only when the repository reports the prompt as dismissed.
        if (viewModel.bannerRepository.isPromptDismissed) {
            viewModel.updatePromptState()
        }
    }

    private fun onGeofencesError(viewModel: SharedSetupViewModel, err: Throwable) {
        viewModel.handleError(err)
        Timber.d(err.toString())
        if (viewModel.bannerRepository.isPromptDismissed) {
            viewModel.updatePromptState()
        }
    }

    /**
     * The invite list is kept only for updatePromptState, which shows the tracker banner only when
     * this list is loaded and empty.
     */
    private fun loadInvites() {
        val disposable = deviceSharingRepository.listInvites()
            .subscribe(
                { invites -> onInvitesLoaded(this, invites) },
                { err -> onInvitesError(this, err) }
            )
        disposable?.let(disposables::add)
    }

    private fun onInvitesLoaded(viewModel: SharedSetupViewModel, invites: Invites) {
        viewModel.invitations.setValue(invites.data)
    }

    private fun onInvitesError(viewModel: SharedSetupViewModel, err: Throwable) {
        viewModel.handleError(err)
    }


    /**
     * Failures are dropped, so the device keeps whatever lock state it had before.
     */
    private fun fetchMotionLock(deviceId: String) {
        val disp = thingRepository
            .getMotionLock(deviceId)
            .subscribe(
                { result -> onMotionLockFetched(this, deviceId, result) },
                { ignoreError(it) }
            )
        disposables.add(disp)
    }

    private fun onMotionLockFetched(
        viewModel: SharedSetupViewModel,
        deviceId: String,
        response: MotionLockResponse
    ) {
        // Timer maps are touched only when the response holds an enabled value, but the in-memory
        // and stored flag are always written, with a null enabled stored as false.
        if (response.getEnabled() != null) {
            viewModel.cacheMotionLock(response, deviceId)
        }
        val nextState = response.getEnabled() ?: false
        viewModel.storeMotionLockState(nextState, deviceId)
    }

    private fun ignoreError(err: Throwable) {
        // intentionally ignored
    }

    /**
     * Updates the selected tag from tag list
     */
    private fun updateSelectedTag(
        viewModel: SharedSetupViewModel,
        detailSubject: MediatorLiveData<Optional<TagDeviceDetail>>,
        tagList: List<TagDeviceDetail>
    ) {
        // Does nothing while the selected id is an empty Optional or unset, so the detail keeps
        // its last value.
        viewModel.selectedTagId.value?.ifPresent { id ->
            findTagById(detailSubject, tagList, id)
        }
    }

    /**
     * A selected id that the new list no longer contains turns the detail into an empty Optional.
     */
    private fun findTagById(
        detailSubject: MediatorLiveData<Optional<TagDeviceDetail>>,
        tagList: List<TagDeviceDetail>,
        id: String
    ) {
        val payload = tagList.firstOrNull { it.id == id }
        detailSubject.setValue(Optional.ofNullable(payload))
    }

    /**
     * A page with no notifications changes nothing: the cursor, the list, the unread flag and the
     * event all stay as they were.
     */
    private fun onNotificationsLoaded(
        viewModel: SharedSetupViewModel,
        response: UserNotification
    ) {
        if (response.notifications.isNotEmpty()) {
            // The next fetchNotifications call asks for the page after this one.
            viewModel.notificationCursor = response.continuationTokenUrlEncoded
            viewModel.notifications.setValue(response.notifications)
            // Only read == false counts as unread, so a notification whose read value is null does
            // not set the flag.
            viewModel.hasUnreadNotifications =
                response.notifications.filter { it.read == false }.isNotEmpty()
            viewModel.actionEvent.setValue(28)
        }
    }

    /**
     * flatMap turns an empty id, or an id with no matching tag, into an empty detail.
     */
    private fun onSelectedIdChanged(
        detailSubject: MediatorLiveData<Optional<TagDeviceDetail>>,
        viewModel: SharedSetupViewModel,
        idOpt: Optional<String>
    ) {
        val next = idOpt.flatMap { viewModel.findTagDetail(it) }
        detailSubject.setValue(next)
    }

    private fun onNotificationsError(viewModel: SharedSetupViewModel, err: Throwable) {
        Timber.e(err)
        viewModel.handleError(err)
    }

    /**
     * Searches tags.value, which may still be null or may not yet hold a value that was posted but
     * not delivered; then the result is empty.
     */
    private fun findTagDetail(id: String): Optional<TagDeviceDetail> {
        val match = tags.value?.firstOrNull { it.id == id }
        return Optional.ofNullable(match)
    }

    /**
     * A lock start that is still ahead of the device clock stores the start and end times for the
     * device; otherwise, if the lock is enabled, both times are set to 0.
     */
    private fun cacheMotionLock(
        result: MotionLockResponse?,
        deviceId: String
    ) {
        val motionAlertMap = preferenceUtil.motionAlertTimerMap
        val motionAlertEndMap = preferenceUtil.motionAlertEndTimerMap

        val start = result?.getStartTime()
        val end = result?.getEndTime()

        // Compared in epoch milliseconds, since both Date.time and GregorianCalendar.timeInMillis
        // use that unit.
        if (start != null && end != null && start.time > GregorianCalendar().timeInMillis) {
            motionAlertMap[deviceId] = start.time
            motionAlertEndMap[deviceId] = end.time
            preferenceUtil.setMotionAlertTimerMap(motionAlertMap)
            preferenceUtil.setMotionAlertEndTimerMap(motionAlertEndMap)
        } else if (result?.getEnabled() == true) {
            // Reached when the start is missing or not in the future and enabled is true; an
            // enabled value of false changes neither map.
            clearMotionLock(deviceId)
        }
    }

    /**
     * Writes 0 for the device rather than removing the key, so both maps keep an entry for it.
     */
    private fun clearMotionLock(deviceId: String) {
        val trackMap = preferenceUtil.motionAlertTimerMap
        val endTrackMap = preferenceUtil.motionAlertEndTimerMap
        trackMap[deviceId] = 0L
        endTrackMap[deviceId] = 0L
        preferenceUtil.setMotionAlertTimerMap(trackMap)
        preferenceUtil.setMotionAlertEndTimerMap(endTrackMap)
    }

    /**
     * Keeps three copies of the flag: the in-memory map, the LiveData that feeds tagsWithMotion,
     * and the preference map that lasts across launches.
     */
    private fun storeMotionLockState(enabled: Boolean, deviceId: String) {
        motionLockCache[deviceId] = enabled
        // postValue is used, so tagsWithMotion is updated on a later main-thread pass and not in
        // this call.
        motionLockLiveData.postValue(motionLockCache)
        val alertMap = preferenceUtil.motionAlertEnabled
        alertMap[deviceId] = enabled
        preferenceUtil.setMotionAlertEnabled(alertMap)
    }

    /**
     * Only the first condition that holds posts its event, and the method then returns, so at most
     * one banner is requested per call. Times are in seconds: with bannerTime 1 000 and now 260
     * 201, now exceeds 260 200 and the geofence banner shows if its count is below 3.
     */
    private fun updatePromptState() {
        // banners come back after 72 hours (259200 s) or more than 10 attempts
        val now = Calendar.getInstance().timeInMillis / 1000
        val geofencesEmpty = geofenceRepository.cachedGeofences.isEmpty()
        // The geofence banner is checked before all others, and only when the cached geofence list
        // is empty.
        if (geofencesEmpty &&
            (bannerRepository.bannerCount < 3) &&
            (now > bannerRepository.bannerTime + 259200 ||
                    bannerRepository.bannerAttempts > 10)
        ) {
            actionEvent.postValue(40)
            return
        }

        if (!showLocationPrompt.get() &&
            (bannerRepository.accessCount < 3) &&
            (now > bannerRepository.accessTime + 259200 ||
                    bannerRepository.accessAttempts > 10)
        ) {
            actionEvent.postValue(42)
            return
        }

        if (collectAttentionTags()) {
            actionEvent.postValue(44)
            return
        }

        val isFirstTime = preferenceUtil.isFirstTimeUser()

        // && binds tighter than ||, so a first-time user passes this check no matter what the
        // tracker count, time or attempts are.
        if (isFirstTime ||
            (bannerRepository.trackerCount < 3) &&
            (now > bannerRepository.trackerTime + 259200 ||
                    bannerRepository.trackerAttempts > 10)
        ) {
            // Invitations still null, which happens before loadInvites finishes, posts nothing,
            // and neither does a non-empty list.
            val invitations = invitations.value
            if (invitations != null && invitations.isEmpty())
                actionEvent.postValue(48)
        } else {
            // A non-tracker list that is still null counts as not empty, so this banner waits
            // until a tag load has posted the list.
            val noNonTrackers = nonTrackerTags.value?.isEmpty() ?: false
            if (noNonTrackers &&
                (bannerRepository.promptCount < 3) &&
                (now > bannerRepository.promptTime + 259200 ||
                        bannerRepository.promptAttempts > 10)
            ) {
                actionEvent.postValue(52)
            }
        }
    }

    private fun resetTrackingMode(tracker: TagDeviceDetail) {
        // A tag with no deviceId is skipped and no request is sent for it.
        tracker.deviceId?.let { targetId ->
            val payload = UpdateTrackingRateRequest("LIVE", 120)
            val disp = thingRepository
                .updateTrackingRate(targetId, payload)
                .subscribe(
                    { onTrackingResetDone() },
                    { err -> logTrackingError(err) }
                )
            disposables.add(disp)
        }
    }

    private fun onTrackingResetDone() {
        // no-op
    }

    /**
     * Called from doFinally, so geofences and invites reload after a refresh whether the tag load
     * succeeded or failed.
     */
    private fun onRefreshFinished(refresh: Boolean, viewModel: SharedSetupViewModel) {
        if (refresh) {
            viewModel.loadGeofences()
            viewModel.loadInvites()
        }
    }

    /**
     * Runs on whatever thread getTagDevices delivers on, so the LiveData updates here use
     * postValue.
     */
    private fun onTagsLoaded(viewModel: SharedSetupViewModel, tags: List<TagDeviceDetail>) {
        val shared = tags.filter { it.isSharedTracker }
        val nonShared = tags.filterNot { it.isSharedTracker }

        val (trackers, others) = Pair(shared, nonShared)
        // Recording is turned on only when at least one tag is not a shared tracker.
        viewModel.thingRepository.setRecordingEnabled(others.isNotEmpty())
        viewModel.nonTrackerTags.postValue(others)
        viewModel.trackerTags.postValue(trackers)
        // Must run before saveTags, because validateTrackers compares the new list with the tags
        // saved by the previous load.
        viewModel.validateTrackers(tags)
        viewModel.isDialogPending()
        viewModel.tags.postValue(tags)
        viewModel.thingRepository.saveTags(tags)

        // Only favourite tags are checked for tracking reset; isFavorite null counts as not
        // favourite.
        val favorites = tags.filter { it.isFavorite == true }
        viewModel.reenableTrackingMode(favorites)
        viewModel.loading.set(false)
        viewModel.checkOnboardingFailures(tags)
        if (tags.any { it.isSharedTracker }) viewModel.hasTrackers = true


        // Reset before the loop, so the flag ends true only if some tag in this load has a
        // currentDevice; return@forEach only moves on to the next tag.
        viewModel.hasPendingAlerts = false
        tags.forEach { tag ->
            if (tag.currentDevice != null) {
                viewModel.hasPendingAlerts = true
                return@forEach
            }
        }
    }

    private fun logTrackingError(err: Throwable) {
        Timber.e(err)
    }

    /**
     * Loads tags
     *
     * @param refresh flag to reload geofences & invites after the tag load
     */
    fun loadTags(
        refresh: Boolean = false,
        retry: Boolean = true
    ) {
        // With retry true the retry option is null; with retry false it is 0.
        val overrides = RequestOverrides(
            RetryOptions(
                if (retry) null else 0
            )
        )
        // toList collects every emitted tag into one list, so onTagsLoaded runs once with the
        // whole result.
        val disposable = thingRepository
            .getTagDevices(overrides)
            .toList()
            .doFinally {
                onRefreshFinished(refresh, this)
            }
            .subscribe(
                { list -> onTagsLoaded(this, list) },
                { err -> onTagsError(this, err) }
            )
        disposables.add(disposable)
    }

    /**
     * Only clears the spinner and logs; no error event is posted, so the screen keeps the tags it
     * showed before.
     */
    private fun onTagsError(viewModel: SharedSetupViewModel, err: Throwable) {
        viewModel.loading.set(false)
        Timber.e(err)
    }

    /**
     * The host-not-found text is matched against the error message ignoring case, so a message
     * with different casing still shows the network error.
     */
    private fun handleError(err: Throwable) {
        // if the error corresponds to a no network, then show a network error dialog
        //if there is no error message, then show a generic error dialog
        if(err is CustomException.NoNetworkException ||
            err.localizedMessage?.contains(app.getString(R.string.host_not_found), true) == true) {
            showNetworkError()
        } else {
            showGenericError()
        }
    }
    private fun showGenericError() {
        actionEvent.postValue(25)
    }

    private fun showNetworkError() {
        actionEvent.postValue(24)
    }

    /**
     * Writes the flag, then reads the stored value back, so pendingDialog holds whatever the
     * preferences hold after the write.
     */
    fun updateDialogState(pending: Boolean) {
        preferenceUtil.setTrackerRemovedDialogShown(pending)
        pendingDialog.setValue(preferenceUtil.isTrackerRemovedDialogShown)
    }

    fun dismissUniversalDialog() {
        val flags = HashMap<String, Any>()
        flags["SHOW_DIALOG_UNIVERSAL"] = false
        preferenceUtil.setTrackerErrorDialogData(flags)
    }

    fun dismissUniversalSuccessDialog() {
        val flags = HashMap<String, Any>()
        flags["SHOW_DIALOG_SUCCESS_UNIVERSAL"] = false
        preferenceUtil.setUniversalTrackerAddedDialogData(flags)
    }

    /**
     * On the first saved shared tracker whose deviceId is not in the new list, the pending-dialog
     * flag is set once and the scan stops; if none is missing, nothing is written.
     */
    private fun validateTrackers(tags: List<TagDeviceDetail>) {
        val localTrackers = thingRepository.getTagDetails().filter { it.isSharedTracker }
        localTrackers.forEach { local ->
            val missing = tags.filter { it.deviceId == local.deviceId }
            if (missing.isEmpty()) {
                updateDialogState(true)
                return
            }
        }
    }

    fun dismissDialog() {
        val map = HashMap<String, Any>()
        map["SHOW_DIALOG"] = false
        preferenceUtil.setTrackerAddedDialogData(map)
    }

    /**
     * Looks only at non-tracker tags whose profile setup is marked false, and stops at the first
     * one that needs a banner, so attentionTags ends with zero or one tag.
     */
    private fun collectAttentionTags(): Boolean {
        attentionTags.clear()
        val timers = bannerRepository.incompleteProfileTimeCount
        (nonTrackerTags.value?.filter { it.isTackerDeviceProfileSetUpCompleted == false }
            ?: emptyList()).forEach { tag ->
            var needsBanner = true
            // A tag with no timer entry always needs the banner; with an entry, a count of 3 or
            // more suppresses it for good.
            if (timers.containsKey(tag.id)) {
                val count = timers[tag.id]?.count!!
                if (count < 3) {
                    val now = Calendar.getInstance().timeInMillis / 1000
                    // For example, count 2, time 1 000, now 100 000 and sessionCount 4: less than
                    // 72 hours have passed and there are 10 or fewer sessions, so no banner.
                    if (!(now > timers[tag.id]?.time!! + 259200 ||
                                timers[tag.id]?.sessionCount!! > 10)
                    ) {
                        needsBanner = false
                    }
                } else {
                    needsBanner = false
                }
            }
            if (needsBanner) {
                attentionTags.add(tag)
                return true
            }
        }
        return false
    }

    fun emitSetupPrompt() {
        actionEvent.setValue(33)
    }

    fun selectTag(trackerItem: TagDeviceDetail) {
        selectedTag.setValue(trackerItem)
        actionEvent.setValue(32)
    }

    fun handleTrackingOption(option: Int) {
        when (option) {
            0 -> actionEvent.setValue(21)
            1 -> actionEvent.setValue(22)
        }
    }

    fun showSyncPrompt() {
        actionEvent.setValue(20)
    }

    fun resetBannerState() {
        bannerRepository.recordPrompt()
    }

    /**
     * Each call also resets the time to now and the session count to 0, so the 72-hour wait starts
     * again; the third call brings the count to 3, and collectAttentionTags then never shows that
     * tag again.
     */
    fun incrementBannerCount(deviceId: String) {
        val timers = bannerRepository.incompleteProfileTimeCount
        var current = 0
        if (timers.isNotEmpty() && timers.keys.contains(deviceId))
            current = timers[deviceId]?.count!!
        current++
        timers[deviceId] = TimeCountModelForBanner(
            Calendar.getInstance().timeInMillis / 1000,
            current,
            0
        )
        bannerRepository.saveIncompleteProfileTimeCount(timers)
    }

    fun setPushEnabled(enabled: Boolean) {
        preferenceUtil.setImeiUniversalLinkError(enabled)
    }

    fun clearBannerDismissals() {
        bannerRepository.recordAccess()
    }

    fun clearBannerHistory() {
        bannerRepository.recordTracker()
    }

    fun setAutoRefresh(enabled: Boolean) {
        preferenceUtil.setTrackerDeleteSnackBarShown(enabled)
    }

    fun setLastMessage(message: String) {
        preferenceUtil.setTrackerDeleteSnackBarMessage(message)
    }

    fun clearDismissedBanners() {
        bannerRepository.recordBanner()
    }

    fun setSelectedTagId(id: String?) {
        selectedTagId.setValue(Optional.ofNullable(id))
    }

    /**
     * The observer removes itself after its first delivery, whether or not a tag with that
     * hardware id was found, so only the current or next list is checked.
     */
    fun observeTagByImei(lifecycleOwner: LifecycleOwner, imei: String) {
        nonTrackerTags.observe(lifecycleOwner, object : Observer<List<TagDeviceDetail>> {
            override fun onChanged(tags: List<TagDeviceDetail>?) {
                tags?.firstOrNull { it.hardwareId == imei }?.let { tag ->
                    tag.id?.let { tagId ->
                        selectedTagId.setValue(Optional.of(tagId))
                    }
                }
                nonTrackerTags.removeObserver(this)
            }
        })
    }

    /**
     * FAILED counts as in progress too; a null status gives false.
     */
    fun isOnboardingInProgress(deviceStatus: DeviceOnboardingStatus?): Boolean =
        deviceStatus == DeviceOnboardingStatus.ONBOARDING || deviceStatus == DeviceOnboardingStatus.FAILED


    /**
     * Pages on from notificationCursor; each page that arrives replaces the notifications list
     * rather than adding to it.
     */
    fun fetchNotifications() {
        val disp = notificationRepository
            .getNotifications(notificationCursor)
            .subscribe(
                { list -> onNotificationsLoaded(this, list) },
                { err -> onNotificationsError(this, err) }
            )
        disposables.add(disp)
    }

    /**
     * Skipped entirely while shouldCheckOnboarding is false; otherwise every tag with a deviceId
     * also starts a motion-lock fetch.
     */
    fun checkOnboardingFailures(tags: List<TagDeviceDetail>) {
        if (shouldCheckOnboarding) {
            tags.forEach { tag ->
                if (tag.onboardingStatus == DeviceOnboardingStatus.FAILED) {
                    tag.hardwareId?.let { hwId ->
                        if (hwId !in failedDeviceIds) {
                            failedDeviceIds.add(hwId)
                        }
                    }
                }

                // A tag without a device id gets no motion lock fetch.
                tag.deviceId?.let { this.fetchMotionLock(it.toString()) }
            }
            // failedDeviceIds keeps ids from earlier calls, so this event is posted again on later
            // loads even if no tag in this list failed.
            if (failedDeviceIds.isNotEmpty()) {
                actionEvent.setValue(39)
            }
        }
    }

    fun requestRefresh() {
        refreshRequest.setValue(true)
    }

    /**
     * clear disposes every subscription still running, so callbacks do not reach this view model
     * after it is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun shouldShowOnboardingFlag(): Boolean {
        return preferenceUtil.isImeiUniversalLinkError
    }

    fun isDeviceListShown(): Boolean {
        return preferenceUtil.isTrackerDeleteSnackBarShown
    }

    /**
     * Checks whether dialog is pending
     *
     */
    fun isDialogPending(): Boolean {
        return preferenceUtil.isTrackerRemovedDialogShown
    }

    fun getLastMessage(): String? {
        return preferenceUtil.trackerDeleteSnackBarMessage
    }

    fun getUserDisplayName(): String? {
        return preferenceUtil.userDetails?.userProfile?.userId
    }

    fun getTrackingPrefs() = preferenceUtil.trackerAddedDialogData

    fun getNotificationPrefs() = preferenceUtil.trackerErrorDialogData

    fun getBannerPrefs() = preferenceUtil.universalTrackerAddedDialogData

    /**
     * Returns the repository's full stored tag list without filtering, so shared trackers are
     * included.
     */
    fun getNonTrackerTagsList(): ArrayList<TagDeviceDetail> {
        return thingRepository.getTagDetails()
    }

    /**
     * Reflects only the most recent onTagsLoaded; it stays false until a network load succeeds.
     */
    fun getHasPendingAlertsFlag(): Boolean {
        return hasPendingAlerts
    }

    fun getHasUnreadNotificationsFlag(): Boolean {
        return hasUnreadNotifications
    }

    fun hasAnyPendingRefresh(): Boolean {
        return hasPendingRefresh
    }

    fun setLocationEnabled(value: Boolean) {
        preferenceUtil.setEnhancedTooltipShown(value)
    }
    fun setHasPendingRefreshValue(value: Boolean) {
        hasPendingRefresh = value
    }

    fun setShouldCheckOnboardingValue(value: Boolean) {
        shouldCheckOnboarding = value
    }

    companion object
}
