/*
 * Backs a tag details dialog: it turns the tagDeviceDetail stream into LiveData and observable
 * flags for binding, and sends one-shot integer-pair commands that the screen acts on. Repository
 * calls for motion lock, ping, buzzer and tracker status are subscribed here, and each
 * subscription goes into one CompositeDisposable that onCleared clears. Motion-lock start and end
 * times are kept per device id in TrackerPrefs maps, and remaining time and progress are computed
 * from those maps. A refresh starts in fetchDeviceLocation, which sets refreshing. It ends when
 * the two-minute timer fires or when lastLocationString sees a newer updatedTime.
 */
package com.valsaro.syncuptag.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import apptentive.com.android.feedback.Apptentive
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.MotionLockResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceOnboardingStatus
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.MotionLock
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.MotionLockSwitch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.State
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.model.TagDeviceDetail
import app.data.TrackerRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.prefs.TrackerPrefs
import app.geo.CodeUtils
import app.geo.DeviceUtils
import app.geo.SingleLiveEvent
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * The injected Application supplies the context that lastLocationText passes to
 * CodeUtils.formatStateTime.
 */
class TagDetailsDialogViewModel @Inject constructor(
    private val app: Application,
    private val repository: TrackerRepository,
    private val preferenceUtil: TrackerPrefs
) : AndroidViewModel(app) {
    private val motionLockBusy = MutableLiveData(false)
    /**
     * True while a ping is pending. trackingEnabled forwards it directly and ignores
     * tracking-state changes while it is true.
     */
    private val refreshing = MutableLiveData(false)
    /**
     * The first element picks the command. The second carries a state for codes 14 and 7, 18 for
     * SOS dismissal, and 0 otherwise.
     */
    val commands = SingleLiveEvent<Pair<Int, Int>>()

    val tagDeviceDetail = MediatorLiveData<TagDeviceDetail>()
    val geofences = MutableLiveData<List<GeofenceResponse?>?>()

    /**
     * Both caches are loaded from prefs in init and reloaded by their getters on every call.
     * locationEnabled mirrors isMotionAlertDialogEnabled, and motionLockEnabled mirrors
     * isSosAcknowledgementDialogShown.
     */
    private var locationEnabled: Boolean
    private var motionLockEnabled: Boolean

    val loading = ObservableBoolean(false)
    val deviceSensorEnabled = ObservableBoolean(true)
    /**
     * True while setMotionLock's request is in flight. During that time fetchMotionLock does not
     * apply lock responses, so a read cannot overwrite the state being set.
     */
    private val motionLockPending = ObservableBoolean(false)
    val trackingWarning = ObservableBoolean(false)
    val soundLoading = ObservableBoolean(false)
    val outOfRangeFlag = ObservableBoolean(false)
    val alertPending = ObservableBoolean(true)
    val sosEnabled = ObservableBoolean(true)

    var searchText: String = ""

    /**
     * Emits null when there is no current detail or its isFavorite is null; otherwise it emits the
     * state that getLiveTrackingState returns for that flag.
     */
    private val trackingState = Transformations.map(tagDeviceDetail) { detail ->
        tagDeviceDetail.getValue()?.isFavorite?.let { fav -> detail?.getLiveTrackingState(fav) }
    }

    /**
     * Example: refreshing becomes true and the value is true; a DISABLED state then arrives and is
     * dropped; refreshing becomes false and the value is false; a later WAITING state gives true.
     */
    val trackingEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        this.addSource(refreshing) { b: Boolean -> this.setValue(b) }
        this.addSource(trackingState) { s: TagDeviceDetail.LiveTrackingState? ->
            if (refreshing.value == true) return@addSource
            val result = false
            this.setValue(when (s) {
                TagDeviceDetail.LiveTrackingState.WAITING -> true
                TagDeviceDetail.LiveTrackingState.DISABLED -> false
                // Only WAITING yields true, because ENABLED and null both take result, which is
                // false.
                TagDeviceDetail.LiveTrackingState.ENABLED, null -> result
            })
        }
    }

    /**
     * Reads currentDetail, which is the value of the same LiveData being mapped, instead of the
     * lambda argument.
     */
    val relativeUpdatedTime: LiveData<String?> = Transformations.map(tagDeviceDetail) {
        return@map currentDetail?.updatedTimeText;
    }

    val lowBatteryWarning: LiveData<Boolean?> = Transformations.map(tagDeviceDetail) {
        val isOnline = it.isOnline
        // An offline tag turns actionsEnabled off. Online leaves it as it was. The mapped value
        // is the online state, not the battery level.
        if (!isOnline) actionsEnabled.set(false)
        return@map isOnline
    }

    /**
     * True only when the detail has no location history at all.
     */
    val onboardingPending: LiveData<Boolean?> = Transformations.map(tagDeviceDetail) {
        return@map it.locationHistory == null
    }

    /**
     * True for the ONBOARDING and FAILED onboarding statuses and false for every other status.
     */
    val motionLockVisible: LiveData<Boolean> = Transformations.map(tagDeviceDetail) {
        return@map it.onboardingStatus == DeviceOnboardingStatus.ONBOARDING
                || it.onboardingStatus == DeviceOnboardingStatus.FAILED
    }

    val lastLocationText: LiveData<String?> = Transformations.map(tagDeviceDetail) { detail: TagDeviceDetail ->
        detail.locationHistory?.let { location ->
            val address = location.date
            val state = location.state
            // This is null when history exists but lacks a date or state, and an empty string
            // when there is no history at all.
            return@map if (address != null && state != null) {
                CodeUtils.formatStateTime(app.applicationContext, address, state)
            } else null
        } ?: return@map ""
    }

    /**
     * A new MediatorLiveData has no value, so this starts as null and the first mapped detail only
     * records its time.
     */
    private var lastLocationTime = tagDeviceDetail.getValue()?.updatedTime

    /**
     * Besides returning the text, each emission updates the lost-device, actions and SOS flags.
     * When updatedTime has moved past the last one seen, it cancels the pending refresh timer and
     * ends refreshing. Example: last 1000 and updated 2000 cancel the timer; last 2000 and updated
     * 2000 leave it running.
     */
    val lastLocationString: LiveData<String?> = Transformations.map(tagDeviceDetail) { detail ->
        lastLocationTime?.let { last ->
            detail.updatedTime?.also { updated ->
                if (last < updated) refreshDisposable?.let { d ->
                    disposables.remove(d)
                    refreshing.setValue(false)
                }
            }
        }
        lostDeviceVisible.set(detail.isSharedTracker)
        // lowBatteryWarning also writes this flag, setting it false for offline tags.
        actionsEnabled.set(detail.locationData != null)
        sosActive.set(detail.sosMode?.mode == State.ACTIVE)
        lastLocationTime = detail.updatedTime
        detail.lastLocationString
    }

    /**
     * Every repository subscription and the refresh timer are added here, so onCleared stops all
     * of them together.
     */
    private val disposables = CompositeDisposable()
    val locateProgress = ObservableInt(0)
    /**
     * The elapsed fraction of the buzzer poll interval. updateProgress sets it, and startBuzzer
     * resets it to 0.
     */
    var progress = 0f
        private set;

    val findProgress = ObservableInt(0)
    val sosVisible = ObservableBoolean(true)
    val actionsEnabled = ObservableBoolean(true)
    val sosActive = ObservableBoolean(false)
    val lostDeviceVisible = ObservableBoolean(false)

    private var selectedDetail: TagDeviceDetail? = null
    private var refreshDisposable: Disposable? = null

    init {
        locationEnabled = preferenceUtil.isMotionAlertDialogEnabled
        motionLockEnabled = preferenceUtil.isSosAcknowledgementDialogShown
    }

    fun setSelectedDetail(detail: TagDeviceDetail?) {
        selectedDetail = detail
    }

    fun getLocationEnabled(): Boolean {
        locationEnabled = preferenceUtil.isMotionAlertDialogEnabled
        return locationEnabled
    }

    fun getMotionLockEnabled(): Boolean {
        motionLockEnabled = preferenceUtil.isSosAcknowledgementDialogShown
        return motionLockEnabled
    }

    /**
     * Returns the lock's total length, end minus start, in whole seconds for the current device,
     * not the time left. Example: start 1,000,000 ms and end 1,090,500 ms give 90. It returns null
     * when either map lacks the key or the start is 0, which is how cleared locks are stored. Keys
     * are deviceId.toString(), so a missing id uses the key "null".
     */
    fun getLockRemainingSeconds(): Int? {
        val timerMap = preferenceUtil.motionAlertTimerMap
        val endTimerMap = preferenceUtil.motionAlertEndTimerMap
        if (!timerMap.containsKey(currentDetail?.deviceId.toString()) ||
            !endTimerMap.containsKey(currentDetail?.deviceId.toString())
        ) return null
        val startTime = timerMap[currentDetail?.deviceId.toString()]
        if (startTime == null || startTime.toInt() == 0) return null
        return (((endTimerMap[currentDetail?.deviceId.toString()] ?: 0L) - startTime).toDouble() / 1000).toInt()
    }

    /**
     * Time left until the stored lock end. It becomes negative once the end has passed and is 0
     * when no end is stored.
     */
    private fun remainingTimeMillis(): Long {
        return if (lockEndTimeMillis() != 0L) {
            lockEndTimeMillis() - GregorianCalendar().timeInMillis
        } else 0L
    }

    /**
     * 3 seconds while SOS is active and the lost-device view is hidden, otherwise 120.
     * pollIntervalMillis uses the same rule in milliseconds, so the two must change together.
     */
    private fun pollIntervalSeconds(): Int =
        if (currentDetail?.sosMode?.mode == State.ACTIVE && !lostDeviceVisible.get()) 3 else 120

    private fun lockEndTimeMillis(): Long {
        val endTimerMap = preferenceUtil.motionAlertEndTimerMap
        return if (endTimerMap.containsKey(currentDetail?.deviceId.toString())) endTimerMap[currentDetail?.deviceId.toString()]
            ?: 0L else 0L
    }

    /**
     * Callers remove the previous timer before calling this, because this method only stores and
     * adds the new one.
     */
    private fun replaceRefreshDisposable(value: Disposable?) {
        refreshDisposable = value
        refreshDisposable?.also { disposables.add(it) }
    }

    /**
     * A response with both times and a future end is persisted and emits lock state 6. Otherwise
     * isLocked true clears the stored times and emits 8, false emits 4, and null emits nothing.
     * Example: an end one minute ahead stores both times and emits 6.
     */
    private fun applyMotionLockResponse(response: MotionLockResponse?) {
        val timerMap = preferenceUtil.motionAlertTimerMap
        val endTimerMap = preferenceUtil.motionAlertEndTimerMap
        if (response?.endTime != null && response.startTime != null && response.endTime!!.time > GregorianCalendar().timeInMillis) {
            timerMap[currentDetail?.deviceId.toString()] = response.startTime!!.time
            endTimerMap[currentDetail?.deviceId.toString()] = response.endTime!!.time
            preferenceUtil.setMotionAlertTimerMap(timerMap)
            preferenceUtil.setMotionAlertEndTimerMap(endTimerMap)
            emitMotionLockState(6)
        } else {
            if (response?.isLocked != null) {
                if (response.isLocked == true) {
                    clearMotionLockTimes()
                    emitMotionLockState(8)
                } else emitMotionLockState(4)
            }
        }
    }

    /**
     * Writes 0 instead of removing the keys. A 0 start makes getLockRemainingSeconds return null,
     * and a 0 end makes remainingTimeMillis return 0.
     */
    private fun clearMotionLockTimes() {
        val timerMap = preferenceUtil.motionAlertTimerMap
        val endTimerMap = preferenceUtil.motionAlertEndTimerMap
        timerMap[currentDetail?.deviceId.toString()] = 0L
        endTimerMap[currentDetail?.deviceId.toString()] = 0L
        preferenceUtil.setMotionAlertTimerMap(timerMap)
        preferenceUtil.setMotionAlertEndTimerMap(endTimerMap)
    }

    /**
     * Per-device lock flags keyed by id string, which checkAlertDismissed reads later.
     */
    private fun saveMotionLockState(isActive: Boolean, deviceID: String) {
        val enabled = preferenceUtil.motionAlertEnabled
        enabled.put(deviceID, isActive)
        preferenceUtil.setMotionAlertEnabled(enabled)
    }

    /**
     * Sent when the two-minute refresh timer completes.
     */
    private fun requestRefresh() {
        commands.setValue(Pair(10, 0))
    }

    private fun setMotionLockBusy() {
        motionLockBusy.setValue(true)
    }

    fun emitShowSettings() = commands.setValue(Pair(11, 0))

    fun emitClearEvent() = commands.setValue(Pair(0, 0))

    fun emitShowDetails() = commands.setValue(Pair(20, 0))

    fun emitShowHistory() = commands.setValue(Pair(12, 0))

    fun emitShowTrackingAlert() = commands.setValue(Pair(13, 0))

    fun emitShowSosAlert() = commands.setValue(Pair(9, 0))

    fun emitShowLocateAlert() = commands.setValue(Pair(6, 0))

    fun emitShowWaitingAlert() = commands.setValue(Pair(17, 0))

    /**
     * In this class the state is 4, 6 or 8, all coming from applyMotionLockResponse and
     * checkAlertDismissed.
     */
    fun emitMotionLockState(state: Int) = commands.setValue(Pair(14, state))

    /**
     * updateProgress also sends code 7 directly, with 0 or 2.
     */
    fun emitFindState(state: Int) = commands.setValue(Pair(7, state))

    private fun emitSosDismissed() = commands.setValue(Pair(18, 18))

    private fun pollIntervalMillis(): Int =
        if (currentDetail?.sosMode?.mode == State.ACTIVE && !lostDeviceVisible.get()) 3000 else 120000

    /**
     * Null when there is no current detail.
     */
    val notifyFlag: Boolean? get() = tagDeviceDetail.getValue()?.isFavorite

    /**
     * Sets the pref that getLocationEnabled reads.
     */
    fun markOnboardingSeen() {
        preferenceUtil.setMotionAlertDialogEnabled(true)
    }

    /**
     * Sets the pref that getMotionLockEnabled reads.
     */
    fun markIntroSeen() {
        preferenceUtil.setSosAcknowledgementDialog(true)
    }

    /**
     * Null until tagDeviceDetail has a value. Most methods here key prefs and requests by its
     * deviceId.
     */
    val currentDetail get() = tagDeviceDetail.getValue()

    /**
     * The response is applied only when isLocked is set and no setMotionLock is pending. The lock
     * flag is saved for every response, under currentDetail's id rather than deviceID. Errors are
     * ignored.
     */
    fun fetchMotionLock(deviceID: String) {
        val disposable = repository.getMotionLock(deviceID)
            .subscribe({ response ->
                if (response?.isLocked != null && !motionLockPending.get())
                    applyMotionLockResponse(response)
                saveMotionLockState(response.isLocked == true, currentDetail?.deviceId.toString())
            }, {})
        disposables.add(disposable)
    }

    /**
     * Zeroes the stored start so the lock reads as having no duration until a response stores new
     * times. The requested state is saved to prefs right away, before the response arrives.
     * Pending is cleared on both success and error.
     */
    fun setMotionLock(state: Boolean) {
        motionLockPending.set(true)
        val timerMap = preferenceUtil.motionAlertTimerMap
        var motionLockSwitch: MotionLockSwitch = MotionLockSwitch.ON
        timerMap[currentDetail?.deviceId.toString()] = 0L
        preferenceUtil.setMotionAlertTimerMap(timerMap)
        if (!state) motionLockSwitch = MotionLockSwitch.OFF
        val motionLock = MotionLock(motionLockSwitch, currentDetail?.deviceId, Thing.Type.TRACKER)
        disposables.add(
            repository.requestMotionLock(motionLock)
                .subscribe({ response ->
                    if (response.isLocked != null) {
                        applyMotionLockResponse(response)
                    }
                    // Pending is cleared for every response, with or without isLocked.
                    motionLockPending.set(false)
                }, { motionLockPending.set(false) })
        )
        val enabled = preferenceUtil.motionAlertEnabled
        enabled.put(currentDetail?.deviceId.toString(), state)
        preferenceUtil.setMotionAlertEnabled(enabled)
        setMotionLockBusy()
    }

    /**
     * Does nothing without a current detail id. On success it records the SOS_DISMISS event and
     * sends command 18. Errors are ignored.
     */
    fun deactivateSos() {
        currentDetail?.id?.let { id ->
            val disposable = repository.getTrackerStatus(id)
                .subscribe({
                    Apptentive.engage(ApptentiveKeys.SOS_DISMISS.eventType)
                    emitSosDismissed()
                }, {})
            disposables.add(disposable)
        }
    }

    /**
     * Sets refreshing before the ping goes out. On success any earlier timer is replaced by a new
     * one, so repeated pings restart the two-minute window. On error refreshing ends at once.
     */
    fun fetchDeviceLocation() {
        currentDetail?.deviceId?.let { deviceId ->
            refreshing.setValue(true)
            disposables.add(
                repository.pingDevice(deviceId)
                    .subscribe({ response ->
                        refreshDisposable?.also { disposables.remove(it) }
                        // Two minutes after a ping the refreshing state ends and a refresh is requested
                        replaceRefreshDisposable(
                            io.reactivex.Completable.timer(2, TimeUnit.MINUTES)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete { refreshing.setValue(false) }
                                .subscribe { requestRefresh() })
                        Timber.d("Refresh response-> $response")
                    }, {
                        Timber.e(it)
                        refreshing.setValue(false)
                    })
            )
        }
    }

    /**
     * Defaults to true when the device or its firmware version is missing; otherwise it uses
     * DeviceUtils' isSimulatedDevice result.
     */
    fun updateDeviceSensor(tagDeviceDetail: TagDeviceDetail) {
        deviceSensorEnabled.set(tagDeviceDetail.currentDevice?.firmwareVersion?.let { version ->
            with(DeviceUtils) { version.isSimulatedDevice() }
        } ?: true)
    }

    fun isDeviceSupported(deviceID: String): Boolean {
        // The and true does not change the prefs check's result.
        return DeviceUtils.isDeviceEnabledInPrefs(preferenceUtil, deviceID) and true
    }

    /**
     * Clears the buzzer expiration in prefs before calling stopBuzzer, and resets locateProgress
     * only on success.
     */
    fun locateDevice() {
        val deviceId = currentDetail?.deviceId ?: return
        preferenceUtil.setBuzzerExpiration(deviceId, 0)
        disposables.add(
            repository.stopBuzzer(deviceId)
                .subscribe(
                    {
                        Timber.d(deviceId)
                        locateProgress.set(0)
                    },
                    { e: Throwable? -> Timber.e(e) }
                )
        )
    }

    /**
     * The buzz length is the current poll interval in seconds. Find state 2 is sent on both
     * success and failure.
     */
    fun findDevice() {
        val deviceId = currentDetail?.deviceId ?: return
        disposables.add(
            repository.startBuzzer(deviceId, pollIntervalSeconds())
                .subscribe(
                    {
                        Timber.d(deviceId)
                        emitFindState(2)
                    },
                    { e ->
                        Timber.e(e)
                        emitFindState(2)
                    }
                )
        )
    }

    /**
     * A last-seen time in the past sets progress 0 and sends (7, 0). Otherwise progress is the
     * elapsed share of the poll interval. Example: 30,000 ms left of 120,000 gives 1 - 0.25 =
     * 0.75, then (7, 2). More time left than the interval gives a negative value.
     */
    fun updateProgress(
        detail: TagDeviceDetail? = currentDetail
    ) {
        val endTime = repository.getLastSeen(detail?.deviceId)
        val today = Date()
        if (endTime.before(today)) {
            progress = 0f
            commands.setValue(Pair(7, 0))
        } else {
            progress = (1 - (endTime.time - today.time).toFloat() / pollIntervalMillis())
            commands.setValue(Pair(7, 2))
        }
    }

    /**
     * The elapsed share of the motion lock. Example: a 90-second lock with 30,000 ms left gives 1
     * - 30000/90000 ≈ 0.667. It is 0 when the end has passed or no duration is stored.
     */
    fun computeProgress(): Float {
        val remaining = remainingTimeMillis()
        if (remaining <= 0) return 0f
        val total = getLockRemainingSeconds() ?: return 0f
        return (1.0 - remaining.toDouble() / (total * 1000)).toFloat()
    }

    /**
     * alertPending starts true and is only cleared here, so lock state 8 is sent at most once per
     * ViewModel, and only for a device whose saved lock flag is true.
     */
    fun checkAlertDismissed(deviceId: String) {
        val enabled = preferenceUtil.motionAlertEnabled.get(deviceId)
        if (enabled != null &&
            enabled == true &&
            alertPending.get()
        ) {
            alertPending.set(false)
            emitMotionLockState(8)
        }
    }

    /**
     * Disposes every subscription, including a pending refresh timer.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    companion object {
        private var ACCURACY_THRESHOLD = 0.55f
    }

    /**
     * Whether the map camera shows the device's location; the screen sets it from the map.
     */
    val cameraAtDevice = ObservableBoolean(true)

    /**
     * A new buzz starts its progress animation from the beginning; findDevice then sends the
     * buzzer request.
     */
    fun startBuzzer() {
        progress = 0f
    }

    /**
     * The parent's tracker list, kept in step by the screen.
     */
    val deviceList = MutableLiveData<List<TagDeviceDetail>>()

}
