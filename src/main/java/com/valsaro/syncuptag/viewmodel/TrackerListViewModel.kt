/*
 * Backs a tracker list screen. refresh loads all trackers with the cache preferred, along with the
 * current user. The tracker result sets the consent, recording and quick-tour flags, and an empty
 * list triggers popup event 59. Screen events go out on events as pairs of an integer code and an
 * optional bundle, and commands and error messages go out on separate single-shot events. Every
 * subscription goes into one composite that is cleared in onCleared.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import apioptions.CacheModeResponseStrategy
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.AppVersionCheckResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.valsaro.syncuptag.MainApplication
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.TimeCountModelForBanner
import com.valsaro.syncuptag.model.error.ErrorDisplay
import app.data.NotificationRepository
import app.data.PromptPreferences
import app.data.TrackerRepository
import app.data.UserRepository
import io.reactivex.disposables.CompositeDisposable
import logging.Logger2
import app.prefs.TrackerPrefs
import app.geo.AppUpdateManager
import app.geo.SingleLiveEvent
import app.geo.getErrorText
import javax.inject.Inject

class TrackerListViewModel @Inject constructor(
    private val app: Application,
    private val thingRepository: TrackerRepository,
    private val notificationRepository: NotificationRepository,
    private val userRepository: UserRepository,
    private val bannerRepository: PromptPreferences,
    private val preferenceUtil: TrackerPrefs
) : AndroidViewModel(app) {

    var flag: Boolean = false

    val title = ObservableField<String>(app.getString(R.string.sync_up_tracker))

    /** Emits a pair of the event code and an optional data bundle */
    val events = MutableLiveData<Pair<Int, Bundle?>>()

    val progressVisible = ObservableBoolean(true)
    val listVisible = ObservableBoolean(true)
    val errorVisible = ObservableBoolean(false)
    val emptyStateVisible = ObservableBoolean(false)
    /**
     * Of these flags, only refreshing is changed in this class, cleared once a tracker load ends.
     */
    val refreshing = ObservableBoolean(false)

    private val disposables = CompositeDisposable()

    val ready = MutableLiveData(true)

    /**
     * The four properties below are computed from the user repository on every read, so they
     * reflect its current state rather than a stored value.
     */
    val isOnboardingRequired: Boolean
        get() = userRepository.isTermsExpiringSoon()

    val userId: String?
        get() = userRepository.getCachedUser()?.userProfile?.userId

    val hasPairedTracker: Boolean
        get() = userRepository.isFlagOn()

    val isSignedIn: Boolean
        get() = userRepository.isOnboardingComplete()

    /**
     * messages carries error results to the screen using the Result2 type nested in
     * NoInternetViewModel.
     */
    val messages = SingleLiveEvent<NoInternetViewModel.Result2>()
    val commands = SingleLiveEvent<Int>()

    val bannerVisible = MutableLiveData(false)

    val popupVisible = MutableLiveData(false)

    private fun logError(throwable: Throwable) {
        Logger2.e(throwable)
    }

    /**
     * Fetches the user, saves it on success and only logs on failure; the ?.let adds the
     * subscription only when subscribe returns non-null.
     */
    private fun loadUser() {
        userRepository.getUser()
            .subscribe(
                { user: User -> onUserLoaded(user) },
                { throwable: Throwable -> logUserLoadError(throwable) })
            ?.let {
                disposables.add(
                    it
                )
            }
    }

    private fun onUserLoaded(user: User) {
        userRepository.saveUser(user)
        Logger2.d(user.toString())
    }

    private fun logUserLoadError(throwable: Throwable) {
        Logger2.e(throwable)
    }

    /** Whether the newer version the last check reported must be installed (else it may be). */
    var updateRequired = false
        private set

    /**
     * Command 75 goes out when the response reports a newer version, required or available.
     */
    private fun handleAppVersion(response: AppVersionCheckResponse) {
        // A response without applicationVersion is ignored, and updateRequired keeps its earlier
        // value.
        val version = response.applicationVersion ?: return
        if (version.updateRequired || version.updateAvailable) {
            // Example: required true with available false sets updateRequired true and sends 75;
            // both false sends nothing.
            updateRequired = version.updateRequired
            commands.setValue(75)
        }
    }

    private fun onAppVersionResponse(response: AppVersionCheckResponse) {
        // Loading is cleared before the response is examined, so it ends even when no update is
        // reported.
        MainApplication.contextHolder.setLoading(false)
        handleAppVersion(response)
    }

    private fun onAppVersionError(throwable: Throwable) {
        // The error is dropped without logging once loading is cleared.
        MainApplication.contextHolder.setLoading(false)
    }

    /**
     * Example: stored shared IDs A and B with a list holding only A gives true; with the empty
     * list onTrackersLoaded passes, it is true whenever any shared tag is stored.
     */
    private fun isDeviceRemoved(trackerList: List<TagDeviceDetail>): Boolean {
        // Collect device IDs of trackers that are marked as shared (isSharedTracker == true)
        val sharedDeviceIds = thingRepository.getTagDetails()
            .filter { it.isSharedTracker }
            .map { it.deviceId }
        // Return true if any shared device ID has no matching device in trackerList
        return sharedDeviceIds.any { sharedId ->
            trackerList.none { tracker -> tracker.deviceId == sharedId }
        }
    }

    private fun loadTrackers() {
        // toList gathers every emitted tracker so onTrackersLoaded sees the whole set, and
        // doFinally clears refreshing after success and error alike.
        thingRepository.getAllTrackers(RequestOverrides(responseStrategy = CacheModeResponseStrategy(CacheMode.PREFER)))
            .toList()
            .doFinally {
                onTrackersFinished()
            }
            .subscribe(
                { list: List<TagDeviceDetail> -> onTrackersLoaded(list) },
                { throwable: Throwable ->
                    onTrackersError(throwable)
                })
            .apply { disposables.add(this) }
    }

    private fun onTrackersFinished() {
        refreshing.set(false)
    }

    private fun onTrackersLoaded(list: List<TagDeviceDetail>) {
        // The consent flag on AddDeviceViewModel is true exactly when no trackers came back.
        AddDeviceViewModel.consentVisible.set(list.isEmpty())
        // Recording is enabled only if at least one tracker is not shared, so a list that is empty
        // or holds only shared trackers disables it.
        val hasNonSharedTrackers = list.filter { !it.isSharedTracker }.isNotEmpty()
        thingRepository.setRecordingEnabled(hasNonSharedTrackers)
        // The popup bundle's flag tells the screen whether a shared tag known to the repository is
        // now missing.
        if (list.isEmpty()) {
            val data = Bundle()
            data.putBoolean("SHOW_DEVICE_POPUP_REMOVED", isDeviceRemoved(list))
            emitPopupEvent(data)
        }
        if (list.isNotEmpty()) {
            preferenceUtil.setQuickTourViewed(true)
        } else {
            preferenceUtil.setQuickTourViewed(false)
        }
    }

    /**
     * A failure becomes a SomethingWrong result with readable text and is logged; tracker state is
     * left as it was.
     */
    private fun onTrackersError(throwable: Throwable) {
        val message = getErrorText(app.applicationContext, throwable)
        messages.setValue(NoInternetViewModel.Result2.Error(ErrorDisplay.SomethingWrong, message))
        Logger2.e(throwable)
    }

    /**
     * The two loads are separate subscriptions, not chained, so a failure in one does not stop the
     * other.
     */
    fun refresh() {
        loadTrackers()
        loadUser()
    }

    /** Emits a refresh event */
    fun emitRefreshEvent() {
        events.setValue(Pair(72, null))
    }

    /** Emits a detail event with optional data */
    fun emitDetailEvent(data: Bundle?) {
        events.setValue(Pair(3, data))
    }

    /** Emits a popup event with optional data */
    fun emitPopupEvent(data: Bundle?) {
        events.setValue(Pair(59, data))
    }

    /** Emits a selection event with optional data */
    fun emitSelectionEvent(data: Bundle?) {
        events.setValue(Pair(1, data))
    }

    /** Emits a click event without data */
    fun emitClickEvent() {
        events.setValue(Pair(10, null))
    }

    /** Posts a remove event with optional data */
    fun postRemoveEvent(data: Bundle?) {
        // postValue may be called off the main thread, but delivery is deferred, and if several
        // posts land before delivery only the last is seen.
        events.postValue(Pair(7, data))
    }

    /** Emits an info event with optional data */
    fun emitInfoEvent(data: Bundle?) {
        events.setValue(Pair(50, data))
    }

    /** Dispatches the appropriate event based on a predefined event ID */
    fun dispatchEventCode(data: Bundle?, eventId: Int) {
        // Incoming IDs map to other outgoing codes: 11 becomes 2, 13 becomes 3 and 10 becomes 1;
        // any other ID is ignored.
        when (eventId) {
            11 -> emitAddEvent(data)
            13 -> emitDetailEvent(data)
            10 -> emitSelectionEvent(data)
        }
    }

    /** Emits an add event with optional data */
    fun emitAddEvent(data: Bundle?) {
        events.setValue(Pair(2, data))
    }

    /** Posts an initial event with optional data */
    fun postInitialEvent(data: Bundle?) {
        events.postValue(Pair(0, data))
    }

    /**
     * Registration success does nothing further, and failure is only logged.
     */
    fun registerInstallation(bundleId: String, applicationVersion: String, installationId: String, token: String) {
        notificationRepository.registerPush(bundleId, applicationVersion, installationId, token)
            .subscribe(
                { onRegisterComplete() },
                { throwable: Throwable ->
                    logError(
                        throwable
                    )
                })
            .apply { disposables.add(this) }
    }

    private fun onRegisterComplete() {
        // Push registration completed
    }

    fun saveLastSyncTime(currentDateAndTime: String) {
        userRepository.updateLastCheckTime(currentDateAndTime)
    }

    fun markPromptShown() {
        userRepository.setFlagValue(true)
    }

    /**
     * Entries with a positive count get sessionCount raised by one, with time and count kept, and
     * the map is saved. Example: count 2 and sessionCount 4 becomes sessionCount 5. validEntries
     * is a separate filtered copy, so writing into timeCountMap during the loop is safe. The four
     * attempt counters rise on every call, even with an empty map.
     */
    public fun refreshBanners() {
        val timeCountMap = bannerRepository.incompleteProfileTimeCount
        if (timeCountMap.isNotEmpty()) {
            val validEntries = timeCountMap.filterValues { it.count > 0 }
            validEntries.forEach { (id, timeCount) ->
                val updatedTimeCount = TimeCountModelForBanner(
                    time = timeCount.time,
                    count = timeCount.count,
                    sessionCount = timeCount.sessionCount + 1
                )
                timeCountMap[id] = updatedTimeCount
            }
            bannerRepository.saveIncompleteProfileTimeCount(timeCountMap)
        }
        bannerRepository.incrementTrackerAttempts()
        bannerRepository.incrementBannerAttempts()
        bannerRepository.incrementAccessAttempts()
        bannerRepository.incrementPromptAttempts()
    }

    public fun dismissBanners() {
        bannerRepository.setPromptDismissed(true)
    }


    fun checkAppVersion() {
        // Check app version if this is the first fragment
        if (MainApplication.contextHolder.isFirstFragment) {
            // The response goes to onAppVersionResponse and a failure to onAppVersionError, and
            // both clear the shared loading state.
            userRepository.checkAppVersion(AppUpdateManager.buildCurrentAppVersion(app.applicationContext))
                .subscribe({ response -> onAppVersionResponse(response) },
                    { throwable -> onAppVersionError(throwable) })
                ?.let { disposables.add(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes every pending subscription, so none of the handlers above runs after
        // the view model is cleared.
        disposables.clear()
    }
}
