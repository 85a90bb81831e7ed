/*
 * Drives a screen where the user picks one of five motion-lock live-tracking durations for a tag
 * and saves it. Each select method makes its option the only one set among five observable flags,
 * rewrites the title and body text, records the duration in seconds, and recomputes whether saving
 * is offered by comparing that value with the tag's stored preference. saveInterval turns the set
 * flag into seconds, loads the tracker by the tag's id, merges the duration into its preferences
 * and writes them back. It then copies the saved preferences onto the tag and posts SAVED, or
 * posts ALERT if either request fails.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import app.geo.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import app.sync.TrackerDetailMapper
import app.data.TrackerRepository
import javax.inject.Inject

class MotionAlertViewModel @Inject constructor(
    app: Application,
    private val thingRepository: TrackerRepository,
    private val mapper: TrackerDetailMapper
) : AndroidViewModel(app) {

    /**
     * Set by the caller. While it is null, selectIntervalFromDevice selects nothing,
     * updateShowSave always shows Save, and saveInterval makes no request.
     */
    var tagDevice: TagDeviceDetail? = null
    /**
     * Holds the tracker load and preference update subscriptions; clearing it in onCleared
     * disposes them, so their callbacks do not run after the view model is gone.
     */
    private val disposables = CompositeDisposable()
    val events : SingleLiveEvent<Int> = SingleLiveEvent<Int>()
    val enabled = ObservableBoolean(true)
    /**
     * The starting text matches the two-minute option, but all five flags start false, so no
     * option is marked until a select method runs.
     */
    var alertTitle = ObservableField<String>(
        getApplication<Application>().getString(R.string.motion_alert_message_1,
            getApplication<Application>().getString(R.string.two)
        )
    )
    var alertBody = ObservableField<String>(
        getApplication<Application>().getString(R.string.motion_alert_message_2,
            getApplication<Application>().getString(R.string.two),
            getApplication<Application>().getString(R.string.five)
        )
    )
    var showSave = ObservableBoolean(true)
    var twoMinutesSelected = ObservableBoolean(false)
    var fiveMinutesSelected = ObservableBoolean(false)
    var tenMinutesSelected = ObservableBoolean(false)
    var twelveMinutesSelected = ObservableBoolean(false)
    var fifteenMinutesSelected = ObservableBoolean(false)
    val inProgress = ObservableBoolean(false)
    /**
     * Only updateShowSave reads this; saveInterval works out its own value from the flags.
     */
    private var intervalSeconds : Long = 120 // default to 2 minutes

    /**
     * TWO and SUCCESS are posted only by emitTwoEvent and emitFiveEvent; SAVED and ALERT come from
     * the save path.
     */
    companion object Events {
        const val CLOSE = 1
        const val TWO = 2
        const val SAVED = 3
        const val ALERT = 4
        const val SUCCESS = 5
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun onSaveError(throwable: Throwable) {
        Logger.e(throwable)
        inProgress.set(false)
        // This uses setValue, which LiveData allows only on the main thread, while the other event
        // methods use postValue.
        events.value = Events.ALERT
    }

    private fun onTrackerLoaded(interval: Long,
                           tag: TagDeviceDetail,
                           tracker: Tracker?) {
        // If the tracker or its preferences is null, a new Preferences is built with only the
        // third argument, the duration, set. Otherwise copy keeps every other field, so an
        // interval of 300 changes only motionLockLiveTrackingDuration.
        val preferences = tracker?.preferences?.copy(motionLockLiveTrackingDuration = interval)?:
            Preferences(
                null, null, interval, null, null, null, null, null
            )
        val disposable = thingRepository.updateTagPreferences(tag, preferences)
            .subscribe(
                {t -> onSaveSuccess(t)},
                { throwable -> onSaveError(throwable) }
            )
        disposables.add(disposable)
    }

    /**
     * The preferences are copied onto the tag so the next updateShowSave compares against the
     * value the server returned.
     */
    private fun onSaveSuccess(tracker: Tracker) {
        inProgress.set(false)
        tagDevice?.preferences = tracker.preferences
        events.postValue(Events.SAVED)
    }

    /**
     * Maps the stored seconds to an option, for example 300 to five minutes. A null value or any
     * other number leaves the current selection as it is.
     */
    fun selectIntervalFromDevice(){
        val interval = tagDevice?.preferences?.motionLockLiveTrackingDuration
        when( interval ) {
            120L -> selectTwoMinutes()
            300L -> selectFiveMinutes()
            600L -> selectTenMinutes()
            720L -> selectTwelveMinutes()
            900L -> selectFifteenMinutes()
        }
    }

    /**
     * The guard makes picking the option that is already selected do nothing. Otherwise its flag
     * is set and the other four are cleared, so at most one flag is true. The other four select
     * methods follow the same pattern.
     */
    fun selectTenMinutes(){
        if (!tenMinutesSelected.get()) {
            tenMinutesSelected.set(!tenMinutesSelected.get())
            twoMinutesSelected.set(false)
            fiveMinutesSelected.set(false)
            twelveMinutesSelected.set(false)
            fifteenMinutesSelected.set(false)
            alertTitle.set(
                getApplication<Application>().getString(
                    R.string.motion_alert_message_1,
                    getApplication<Application>().getString(R.string.ten)
                )
            )
            // The body pairs the chosen duration with a second figure, here ten with fifteen.
            alertBody.set(
                getApplication<Application>().getString(
                    R.string.motion_alert_message_2,
                    getApplication<Application>().getString(R.string.ten),
                    getApplication<Application>().getString(R.string.fifteen)
                )
            )
            intervalSeconds = 600 // 10min
            // This must run after intervalSeconds is assigned, because it compares the new value.
            updateShowSave()
        }
    }
    /**
     * This follows the same steps as selectTenMinutes, with 720 seconds and twelve paired with
     * twenty.
     */
    fun selectTwelveMinutes(){
        if (!twelveMinutesSelected.get()) {
            twelveMinutesSelected.set(!twelveMinutesSelected.get())
            twoMinutesSelected.set(false)
            fiveMinutesSelected.set(false)
            tenMinutesSelected.set(false)
            fifteenMinutesSelected.set(false)
            alertTitle.set(
                getApplication<Application>().getString(
                    R.string.motion_alert_message_1,
                    getApplication<Application>().getString(R.string.twelve)
                )
            )
            alertBody.set(
                getApplication<Application>().getString(
                    R.string.motion_alert_message_2,
                    getApplication<Application>().getString(R.string.twelve),
                    getApplication<Application>().getString(R.string.twenty)
                )
            )
            intervalSeconds = 720 // 12min
            updateShowSave()
        }
    }
    /**
     * Two minutes is paired with five in the body text, matching the text the fields start with.
     */
    fun selectTwoMinutes(){
        if (!twoMinutesSelected.get()) {
            twoMinutesSelected.set(!twoMinutesSelected.get())
            fiveMinutesSelected.set(false)
            tenMinutesSelected.set(false)
            twelveMinutesSelected.set(false)
            fifteenMinutesSelected.set(false)
            alertTitle.set(
                getApplication<Application>().getString(
                    R.string.motion_alert_message_1,
                    getApplication<Application>().getString(R.string.two)
                )
            )
            alertBody.set(
                getApplication<Application>().getString(
                    R.string.motion_alert_message_2,
                    getApplication<Application>().getString(R.string.two),
                    getApplication<Application>().getString(R.string.five)
                )
            )
            intervalSeconds = 120 // 2min
            updateShowSave()
        }
    }

    @Suppress("unused")
    fun emitClose(){
        events.postValue(Events.CLOSE)
    }

    /**
     * Fifteen minutes is paired with twenty-five in the body text.
     */
    fun selectFifteenMinutes(){
        if (!fifteenMinutesSelected.get()) {
            fifteenMinutesSelected.set(!fifteenMinutesSelected.get())
            twoMinutesSelected.set(false)
            fiveMinutesSelected.set(false)
            tenMinutesSelected.set(false)
            twelveMinutesSelected.set(false)
            alertTitle.set(
                getApplication<Application>().getString(
                    R.string.motion_alert_message_1,
                    getApplication<Application>().getString(R.string.fifteen)
                )
            )
            alertBody.set(
                getApplication<Application>().getString(
                    R.string.motion_alert_message_2,
                    getApplication<Application>().getString(R.string.fifteen),
                    getApplication<Application>().getString(R.string.twenty_five)
                )
            )
            intervalSeconds = 900 // 15min
            updateShowSave()
        }
    }

    /**
     * Five minutes is paired with ten in the body text.
     */
    fun selectFiveMinutes(){
        if (!fiveMinutesSelected.get()) {
            fiveMinutesSelected.set(!fiveMinutesSelected.get())
            twoMinutesSelected.set(false)
            tenMinutesSelected.set(false)
            twelveMinutesSelected.set(false)
            fifteenMinutesSelected.set(false)
            alertTitle.set(
                getApplication<Application>().getString(
                    R.string.motion_alert_message_1,
                    getApplication<Application>().getString(R.string.five)
                )
            )
            alertBody.set(
                getApplication<Application>().getString(
                    R.string.motion_alert_message_2,
                    getApplication<Application>().getString(R.string.five),
                    getApplication<Application>().getString(R.string.ten)
                )
            )
            intervalSeconds = 300 // 5min
            updateShowSave()
        }
    }

    fun emitFiveEvent() {
        events.postValue(Events.SUCCESS)
    }

    fun emitTwoEvent() {
        events.postValue(Events.TWO)
    }

    /**
     * Save is hidden only when the stored duration equals the selected one. For example, with 300
     * stored and five minutes selected, Save is hidden; selecting ten gives 600, which differs
     * from 300, so Save is shown.
     */
    fun updateShowSave(){
        val interval = tagDevice?.preferences?.motionLockLiveTrackingDuration == intervalSeconds
        if (interval) {
            showSave.set(false)
        } else {
            showSave.set(true)
        }
    }

    fun saveInterval() {
        // inProgress is cleared only by onSaveSuccess or onSaveError.
        inProgress.set(true)
        // If no flag is set, the value sent is 120.
        var interval = 120L // default is 2 minutes
        if(twoMinutesSelected.get())
            interval = 120L
        else if(fiveMinutesSelected.get())
            interval = 300L
        else if(tenMinutesSelected.get())
            interval = 600L
        else if(twelveMinutesSelected.get())
            interval = 720L
        else if(fifteenMinutesSelected.get())
            interval = 900L
        // save to device and update
        tagDevice?.let { tag ->
            tag.id?.let { id ->
                val disposable = thingRepository.getTracker(id)
                    .subscribe({ tracker ->
                        onTrackerLoaded( interval,tag, tracker )
                    }, { throwable -> onSaveError(throwable) })
                // Each save adds a new pair of requests; an earlier save that is still running is
                // not cancelled.
                disposable?.let{  disposables.add(it) }
            }
        }
    }
}
