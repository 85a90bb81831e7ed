/*
 * Backs a screen for one tag's temperature alerts: two enable toggles, a unit choice, and lower
 * and upper thresholds typed as text. The text handlers parse and clamp input into minTemp and
 * maxTemp and push it to LiveData. resultState watches the toggles and inputs and reruns
 * validateInputs, which reports whether anything differs from the loaded state and refreshes the
 * error, hint and range flags. The display getters fill in thresholds from pending values or unit
 * defaults. saveSettings adjusts disabled thresholds, converts both to Celsius, sends them through
 * the repository and reports progress through statusEvent.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.text.Editable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.data.TrackerRepository
import app.geo.DeviceUtils
import app.geo.SingleLiveEvent
import app.prefs.TrackerPrefs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.model.TagDeviceDetail
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger2
import math.RoundingUtils

class TemperatureSettingsViewModel @Inject constructor(
    private val application: Application,
    private val thingRepository: TrackerRepository,
    private val preferenceUtil: TrackerPrefs
) : AndroidViewModel(application) {

    /**
     * Set when the matching field holds text that does not parse as an Int, such as empty text or
     * a lone minus sign, and cleared by the next parseable value; validateInputs reads them to
     * drive the error and hint flags.
     */
    private var minInputInvalid = false
    private var maxInputInvalid = false

    companion object {
        /**
         * Fallbacks that the display getters store into minTemp and maxTemp when no pending value
         * exists, picked by the Celsius toggle.
         */
        private const val MAX_TEMP_DEFAULT_C = 0
        private const val MIN_TEMP_DEFAULT_C = 24
        private const val MAX_TEMP_DEFAULT_F = 32
        private const val MIN_TEMP_DEFAULT_F = 75
    }

    var tagDeviceDetail: TagDeviceDetail? = null
    /**
     * Working thresholds; the display getters may write these as a side effect, and saveSettings
     * dereferences them with !! unless an adjustment branch applies.
     */
    private var minTemp: Int? = null
    private var maxTemp: Int? = null
    /**
     * Snapshot of the loaded state; validateInputs compares the toggles against these.
     */
    var loadedCelsius = false
    var loadedMinEnabled = false
    var loadedMaxEnabled = false
    /**
     * When non-null, these decide whether the display getters convert the stored threshold or seed
     * it.
     */
    var pendingMin: Int? = null
    var pendingMax: Int? = null
    val enabled = ObservableBoolean(true)
    val statusEvent = SingleLiveEvent<Int>()
    private val disposables = CompositeDisposable()
    val celsiusToggle = MutableLiveData(true)
    val minToggle = MutableLiveData(true)
    val maxToggle = MutableLiveData(false)
    val fahrenheitToggle = MutableLiveData(false)
    val minErrorVisible = ObservableBoolean(false)
    val maxErrorVisible = ObservableBoolean(false)
    val minHintVisible = ObservableBoolean(false)
    val maxHintVisible = ObservableBoolean(false)
    val rangeValid = ObservableBoolean(false)
    val minInput = MutableLiveData<Int>()
    val maxInput = MutableLiveData<Int>(0)
    /**
     * Unit that convertSensorValue treats its input as being in.
     */
    var temperatureUnit = TemperatureSensor.TemperatureUnit.CELSIUS
    /**
     * Clamping bounds for typed values; nothing in this class copies minLimitData or maxLimitData
     * into them.
     */
    var minLimit: Int = -31
    var maxLimit: Int = 140
    /**
     * Lower bound tied to the unit toggle: -35 while Celsius is selected, -31 otherwise.
     */
    val minLimitData: LiveData<Int> = Transformations.map(celsiusToggle) {
        if (it) -35 else -31
    }
    val maxLimitData: LiveData<Int> = Transformations.map(celsiusToggle) {
        if (it) 60 else 140
    }
    /**
     * Reading this can change maxTemp. With pendingMax and maxTemp both set, it returns maxTemp
     * converted to the selected unit without storing it. With only pendingMax set, it stores and
     * returns that value, so pendingMax 30 with maxTemp null gives maxTemp 30. With neither set,
     * it stores and returns the unit's default.
     */
    val maxDisplayTemp: Int
        get() {
            val p = pendingMax
            val m = maxTemp
            return if (p != null && m != null) {
                convertSensorValue(m.toDouble())
            } else if (p != null) {
                maxTemp = p; p
            } else {
                if (celsiusToggle.value == true) {
                    maxTemp = MAX_TEMP_DEFAULT_C; MAX_TEMP_DEFAULT_C
                } else {
                    maxTemp = MAX_TEMP_DEFAULT_F; MAX_TEMP_DEFAULT_F
                }
            }
        }

    /**
     * Same three cases as maxDisplayTemp, applied to pendingMin and minTemp.
     */
    val minDisplayTemp: Int
        get() {
            val p = pendingMin
            val m = minTemp
            return if (p != null && m != null) {
                convertSensorValue(m.toDouble())
            } else if (p != null) {
                minTemp = p; p
            } else {
                if (celsiusToggle.value == true) {
                    minTemp = MIN_TEMP_DEFAULT_C; MIN_TEMP_DEFAULT_C
                } else {
                    minTemp = MIN_TEMP_DEFAULT_F; MIN_TEMP_DEFAULT_F
                }
            }
        }

    val selectedUnit: TemperatureSensor.TemperatureUnit
        get() = if (celsiusToggle.value == true)
            TemperatureSensor.TemperatureUnit.CELSIUS
        else
            TemperatureSensor.TemperatureUnit.FAHRENHEIT

    /**
     * validateInputs compares minToggle against this stored per-device flag.
     */
    val isTrackerEnabled: Boolean
        get() = DeviceUtils.isDeviceEnabledInPrefs(preferenceUtil, tagDeviceDetail?.deviceId)

    /**
     * Recomputed whenever any of the six sources changes; each run also refreshes the visibility
     * and range flags.
     */
    val resultState = MediatorLiveData<Boolean>().apply {
        addSource(celsiusToggle) { setValue(validateInputs()) }
        addSource(minToggle) { setValue(validateInputs()) }
        addSource(maxToggle) { setValue(validateInputs()) }
        addSource(fahrenheitToggle) { setValue(validateInputs()) }
        addSource(minInput) { setValue(validateInputs()) }
        addSource(maxInput) { setValue(validateInputs()) }
    }

    // Returns true when any setting differs from the loaded one; also refreshes the range and error flags.
    private fun validateInputs(): Boolean {
        val c = celsiusToggle.value != loadedCelsius
        val m = minToggle.value != isTrackerEnabled
        val xm = maxToggle.value != loadedMinEnabled
        val xM = fahrenheitToggle.value != loadedMaxEnabled
        // A null pending value counts as changed, and a toggle that is off counts the field as
        // unchanged. For example, pendingMin 10 and minTemp 12 give true with maxToggle on and
        // false with it off.
        val minField = pendingMin?.let {
            if (maxToggle.value == true) it != minTemp else false
        } ?: true
        val maxField = pendingMax?.let {
            if (fahrenheitToggle.value == true) it != maxTemp else false
        } ?: true

        // rangeValid is left as it was when either threshold is null; otherwise it is true only if
        // lower <= upper and both toggles are on.
        minTemp?.let { lowerLimit ->
            maxTemp?.let { upperLimit ->
                if (lowerLimit <= upperLimit) {
                    // Both toggles start non-null, so the !! only holds while nothing sets them to
                    // null.
                    rangeValid.set(fahrenheitToggle.value!! && maxToggle.value!!)
                } else {
                    rangeValid.set(false)
                }
            }
        }

        // Each flag needs its toggle on and its field holding unparseable text.
        maxErrorVisible.set(maxToggle.value == true && minInputInvalid == true)
        maxHintVisible.set(fahrenheitToggle.value == true && maxInputInvalid == true)

        return c || m || xm || minField || xM || maxField
    }

    /**
     * Only forwards the click to observers as status 1; no threshold changes here.
     */
    fun onIncreaseClick() {
        statusEvent.setValue(1)
    }

    fun onDecreaseClick() {
        statusEvent.setValue(2)
    }

    fun saveTrackerFlag(enable: Boolean) {
        persistFlag(enable, tagDeviceDetail?.deviceId)
    }

    /**
     * Does nothing when the device id is null; otherwise it puts the flag under that id and hands
     * the object back to setAmbientTemperature.
     */
    private fun persistFlag(value: Boolean, key: String?) {
        key?.let {
            with(preferenceUtil.ambientTemperature) {
                put(it, value)
                preferenceUtil.setAmbientTemperature(this)
            }
        }
    }

    /**
     * Converts from temperatureUnit to the unit chosen by the toggles, rounding to Int through
     * RoundingUtils.
     */
    fun convertSensorValue(v: Double): Int =
        RoundingUtils.round(DeviceUtils.convertTemperature(
            temperatureUnit, selectedUnit, v))

    /**
     * Used for saving: converts from the selected unit to Celsius and rounds.
     */
    private fun convertToCelsius(value: Int): Int =
        RoundingUtils.round(DeviceUtils.convertTemperature(
            selectedUnit, TemperatureSensor.TemperatureUnit.CELSIUS, value.toDouble()))

    /**
     * Clamps parseable input into [minLimit, maxLimit] and stores it in minTemp; with the
     * defaults, "200" stores 140, "-50" stores -31 and "20" stores 20. Clamped values go out
     * through setValue at once, while in-range values go through postValue and arrive later.
     */
    fun onMinTextChanged(text: Editable) {
        val parsed = text.toString().toIntOrNull()
        if (parsed != null) {
            minInputInvalid = false
            if (parsed > maxLimit) {
                minTemp = maxLimit
                minInput.setValue(maxLimit)
            } else if (parsed < minLimit) {
                minTemp = minLimit
                minInput.setValue(minLimit)
            } else if (parsed <= maxLimit && minLimit <= parsed) {
                minTemp = parsed
                minInput.postValue(parsed)
            }
        } else {
            minInputInvalid = true
        }
        // Called directly so the flags refresh even when minInput does not change, as with
        // unparseable text.
        validateInputs()
    }

    /**
     * Clamps like onMinTextChanged but uses postValue in every branch and replaces maxTemp only
     * when it is already non-null; maxTemp null with "50" leaves maxTemp null while maxInput
     * becomes 50.
     */
    fun onMaxTextChanged(text: Editable) {
        val parsed = text.toString().toIntOrNull()
        if (parsed != null) {
            maxInputInvalid = false
            if (parsed > maxLimit) {
                maxTemp?.let { maxTemp = maxLimit }
                maxInput.postValue(maxLimit)
            } else if (parsed < minLimit) {
                maxTemp?.let { maxTemp = minLimit }
                maxInput.postValue(minLimit)
            } else if (parsed <= maxLimit && minLimit <= parsed) {
                maxTemp?.let { maxTemp = parsed }
                maxInput.postValue(parsed)
            }
        } else {
            maxInputInvalid = true
        }
        validateInputs()
    }

    fun saveSettings() {
        val unit = if (celsiusToggle.value == true)
            TemperatureSensor.TemperatureUnit.CELSIUS
        else
            TemperatureSensor.TemperatureUnit.FAHRENHEIT
        // Status 7 goes out before the null check, so it is emitted even when there is no tag to
        // save.
        statusEvent.setValue(7)
        val e = tagDeviceDetail ?: return
        // A disabled threshold is offset by one degree from the other threshold.
        val adjustedMax = if (fahrenheitToggle.value == false && (maxTemp ?: 0) >= (minTemp ?: 0)) {
            (minTemp ?: 0) - 1
        } else {
            maxTemp!!
        }
        // This check reads the unadjusted maxTemp. For example, minTemp 24 and maxTemp 30 with
        // both toggles off give adjustedMax 23 and adjustedMin 31.
        val adjustedMin = if (maxToggle.value == false && (maxTemp ?: 0) >= (minTemp ?: 0)) {
            (maxTemp ?: 0) + 1
        } else {
            minTemp!!
        }

        // Input is treated as being in the unit chosen by the toggles.
        val activeMin = convertToCelsius(adjustedMin)
        val activeMax = convertToCelsius(adjustedMax)
        val flagMax = fahrenheitToggle.value!!
        val flagMin = maxToggle.value!!

        // fahrenheitToggle feeds the low notification flag, with adjustedMax as the low threshold.
        // maxToggle feeds the high flag, with adjustedMin as the high threshold.
        val pref = Preferences(
            lowTemperaturePushNotificationsEnabled = flagMax,
            highTemperaturePushNotificationsEnabled = flagMin,
            lowTemperatureThreshold = activeMax,
            highTemperatureThreshold = activeMin,
            pushNotificationTemperatureUnit = unit
        )

        // The subscription is kept in disposables so onCleared can dispose it; setValue inside the
        // callbacks is only allowed on the main thread.
        disposables.add(
            thingRepository.updateTagSettings(e, pref)
                .subscribe(
                    { tracker: Tracker ->
                        statusEvent.setValue(8)
                        // Rebuilds the cached preferences from the response; missing notification
                        // flags default to true, while missing thresholds and unit stay null.
                        tagDeviceDetail?.preferences = Preferences(
                            lowTemperaturePushNotificationsEnabled = tracker.preferences?.lowTemperaturePushNotificationsEnabled ?: true,
                            highTemperaturePushNotificationsEnabled = tracker.preferences?.highTemperaturePushNotificationsEnabled ?: true,
                            lowTemperatureThreshold = tracker.preferences?.lowTemperatureThreshold,
                            highTemperatureThreshold = tracker.preferences?.highTemperatureThreshold,
                            pushNotificationTemperatureUnit = tracker.preferences?.pushNotificationTemperatureUnit
                        )
                        // postValue delivers this after the status 8 sent synchronously above.
                        statusEvent.postValue(4)
                        return@subscribe
                    },
                    {
                        Logger2.error(it)
                        // Failures are logged, then report 8 followed by 3, with the same ordering
                        // as the success path.
                        statusEvent.setValue(8)
                        statusEvent.postValue(3)
                    }
                )
        )
    }

    /**
     * Clearing disposes a pending save so its callbacks no longer fire after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
