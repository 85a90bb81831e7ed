/*
 * Holds the bindable state of a tracker update-frequency screen, which has six slots indexed 0 to
 * 5, the texts shown for the chosen slot, and navigation commands sent over an Rx subject. Slots 0
 * and 1 use fixed labels, while slots 2 to 5 read their labels and battery estimates from two maps
 * filled according to the key type. The calls must run in order: setKeyType, then
 * updateLuggageState to fill the maps, then setFrequencyIndex; otherwise slots 2 to 5 format with
 * a null lookup result. Selection flags are set one at a time and cleared only together, by
 * clearFrequencySelection.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import io.reactivex.Observable

class LUFAdvanceSettingsViewModel @Inject constructor(private val app: Application) :
    AndroidViewModel(app) {

    val customModeState = ObservableBoolean(false)
    val luggageState = ObservableBoolean(false)
    val frequency5Selected = ObservableBoolean(false)
    val frequency4Selected = ObservableBoolean(false)
    val frequency3Selected = ObservableBoolean(false)
    val switchState = ObservableBoolean(false)
    val frequency12Selected = ObservableBoolean(false)
    val frequency2Selected = ObservableBoolean(false)
    val frequency24Selected = ObservableBoolean(false)
    val luggageSelected = ObservableBoolean(false)
    val automaticMode = ObservableBoolean(true)

    /**
     * Keyed by slot index; populateFrequencyLabels fills only keys 2 to 5, and each refill
     * overwrites all four.
     */
    private val frequencyLabels = HashMap<Int, String>()
    private val batteryLifeValues = HashMap<Int, String>()
    /**
     * Every branch that depends on the device type compares this to the luggage key-type string,
     * ignoring case.
     */
    private var keyType: String = ""

    /**
     * Emits NAV_DEVICE_PROFILE rather than BACK, so the back button and the device profile button
     * lead to the same destination.
     */
    fun onBackClicked() {
        syncSwitchState()
        navigationSubject.onNext(NavigationCommand.NAV_DEVICE_PROFILE)
    }

    /**
     * Writes the current switch state back to the switch: true if it is on, otherwise false
     */
    private fun syncSwitchState() {
        if(switchState.get()){
            switchState.set(true)
        } else {
            switchState.set(false)
        }
    }

    fun onDeviceProfileClicked() {
        navigationSubject.onNext(NavigationCommand.NAV_DEVICE_PROFILE)
    }

    /**
     * A PublishSubject delivers only to observers subscribed at the moment of emission, so
     * commands sent before the screen subscribes are lost.
     */
    private val navigationSubject: PublishSubject<NavigationCommand> = PublishSubject.create()

    enum class NavigationCommand {
        BACK, NAV_DEVICE_PROFILE
    }

    /**
     * Exposed as a plain Observable so that only this class can push commands.
     */
    val navigationCommands: Observable<NavigationCommand> = navigationSubject

    /**
     * Starts at slot 5, which matches the automatic-mode texts set below.
     */
    val frequencyIndex = ObservableField<Int>(5)

    //As default, automatic mode will be applied
    val frequencyText = ObservableField<String>(app.getString(R.string.frequency_tracker_updates_five, "2 minutes"))
    /**
     * The initial texts use literal arguments because the label and battery maps stay empty until
     * updateLuggageState runs.
     */
    val batteryLifeText = ObservableField<String>(app.getString(R.string.estimated_battery_life, "3.5"))
    val trackingModeText = ObservableField<String>(app.getString(R.string.tracking_mode_automatic, app.getString(R.string.automatic)))

    /**
     * Rewrites all three texts and the custom-mode flag for one slot; indices outside 0 to 5
     * change nothing. Slots 0 to 4 count as custom mode and slot 5 as automatic. For example,
     * index 3 with a luggage key gives the hourly template with 4 hours and a battery life of 5,
     * while any other key type gives the third template with 10 minutes and 4.
     */
    fun setFrequencyIndex(index: Int) {
        when (index) {
            0 -> {
                frequencyText.set(app.getString(R.string.frequency_tracker_updates_for_hour, "24 hours"))
                batteryLifeText.set(app.getString(R.string.estimated_battery_life, "6.5"))
                trackingModeText.set(app.getString(R.string.tracking_mode_automatic, app.getString(R.string.custom)))
                customModeState.set(true)
            }
            1 -> {
                frequencyText.set(app.getString(R.string.frequency_tracker_updates_for_hour, "12 hours"))
                batteryLifeText.set(app.getString(R.string.estimated_battery_life, "5.5"))
                trackingModeText.set(app.getString(R.string.tracking_mode_automatic, app.getString(R.string.custom)))
                customModeState.set(true)
            }
            2 -> {
                // For slots 2 and 3 the key type also picks the template resource, not only its
                // argument.
                frequencyText.set(app.getString(if(keyType.equals(app.getString(R.string.key_type_luggage), true))R.string.frequency_tracker_updates_for_hour else R.string.frequency_tracker_updates_second, frequencyLabels[2]))
                batteryLifeText.set(app.getString(R.string.estimated_battery_life, batteryLifeValues[2]))
                trackingModeText.set(app.getString(R.string.tracking_mode_automatic, app.getString(R.string.custom)))
                customModeState.set(true)
            }
            3 -> {
                frequencyText.set(app.getString(if(keyType.equals(app.getString(R.string.key_type_luggage), true))R.string.frequency_tracker_updates_for_hour else R.string.frequency_tracker_updates_third, frequencyLabels[3]))
                batteryLifeText.set(app.getString(R.string.estimated_battery_life, batteryLifeValues[3]))
                trackingModeText.set(app.getString(R.string.tracking_mode_automatic, app.getString(R.string.custom)))
                customModeState.set(true)
            }
            4 -> {
                frequencyText.set(app.getString(R.string.frequency_tracker_updates_four, frequencyLabels[4]))
                batteryLifeText.set(app.getString(R.string.estimated_battery_life, batteryLifeValues[4]))
                trackingModeText.set(app.getString(R.string.tracking_mode_automatic, app.getString(R.string.custom)))
                customModeState.set(true)
            }
            5 -> {
                frequencyText.set(app.getString(R.string.frequency_tracker_updates_five, frequencyLabels[5]))
                batteryLifeText.set(app.getString(R.string.estimated_battery_life, batteryLifeValues[5]))
                trackingModeText.set(app.getString(R.string.tracking_mode_automatic, app.getString(R.string.automatic)))
                customModeState.set(false)
            }
        }
    }

    /**
     * Sets only the flag for the given slot and leaves the others unchanged, so several flags stay
     * true unless clearFrequencySelection runs first.
     */
    fun selectFrequencyOption(frequencyIndex: Int) {
        when(frequencyIndex){
            0 -> frequency24Selected.set(true)
            1 -> frequency12Selected.set(true)
            2 -> frequency2Selected.set(true)
            3 -> frequency3Selected.set(true)
            4 -> frequency4Selected.set(true)
            5 -> frequency5Selected.set(true)
        }
    }

    fun clearFrequencySelection() {
        frequency24Selected.set(false)
        frequency12Selected.set(false)
        frequency2Selected.set(false)
        frequency3Selected.set(false)
        frequency4Selected.set(false)
        frequency5Selected.set(false)
    }

    val deviceDetail = ObservableField<TagDeviceDetail>()
    /**
     * Derives the luggage flag from keyType and refills both maps; it must run after setKeyType
     * and before any setFrequencyIndex call for slots 2 to 5.
     */
    fun updateLuggageState() {
        if (keyType.equals(app.getString(R.string.key_type_luggage), true)) {
            luggageSelected.set(true)
        } else {
            luggageSelected.set(false)
        }
        populateFrequencyLabels()
        populateBatteryLifeValues()
    }

    /**
     * Check if key type is Luggage or not in order to populate the value
     * The values for customer frequencies and battery life are different based on device type
     */
    private fun populateBatteryLifeValues() {
        // Both branches write the same four keys, so switching the key type and calling this again
        // replaces every earlier value.
        if (keyType.equals(app.getString(R.string.key_type_luggage), true)) {
            batteryLifeValues[3] = "5"
            batteryLifeValues[4] = "4.5"
            batteryLifeValues[2] = "5"
            batteryLifeValues[5] = "5"
        } else {
            batteryLifeValues[3] = "4"
            batteryLifeValues[4] = "3.5"
            batteryLifeValues[2] = "4.5"
            batteryLifeValues[5] = "3.5"
        }
    }

    /**
     * Check if key type is Luggage or not in order to populate the label
     * The labels for customer frequencies are different based on device type
     */
    private fun populateFrequencyLabels() {
        if (keyType.equals(app.getString(R.string.key_type_luggage), true)) {
            frequencyLabels[3] = "4 hours"
            frequencyLabels[4] = "hour"
            frequencyLabels[2] = "8 hours"
            frequencyLabels[5] = "4 hours"
        } else {
            frequencyLabels[3] = "10 minutes"
            frequencyLabels[4] = "2 minutes"
            frequencyLabels[2] = "hour"
            frequencyLabels[5] = "2 minutes"
        }
    }

    /**
     * Stores the type only; the labels, battery values and texts stay stale until
     * updateLuggageState and setFrequencyIndex run.
     */
    fun setKeyType(keyType: String){
        this.keyType = keyType
    }

    private val messageLiveData = MutableLiveData<String>()
}
