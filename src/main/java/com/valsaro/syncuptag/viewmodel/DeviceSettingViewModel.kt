/*
 * Drives a tracker's settings screen from the TagDeviceDetail held in selectedDevice, which
 * callers must set before the load and action methods read it. The load methods copy device fields
 * into observable strings for data binding, and each keeps its not-available or default text when
 * the source field is missing. observeSelectedDevice does the same for sensor versions. Simple
 * requests go out as int codes on navigationEvents. Removal and the notification toggle run Rx
 * calls with loading on, and their subscriptions stay in disposables until onCleared.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Activity
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.data.TrackerRepository
import app.data.UserRepository
import app.geo.SingleLiveEvent
import app.geo.SnackbarNotifier
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.DeviceSensor
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import io.reactivex.disposables.CompositeDisposable
import java.util.Optional
import javax.inject.Inject
import timber.log.Timber

class DeviceSettingViewModel @Inject constructor(
    app: Application,
    private val repository: TrackerRepository,
    private val userRepository: UserRepository
) : AndroidViewModel(app) {

    companion object {
        const val REQUEST_DELETE = 1
        const val REMOVE_THING_SUCCESS = 2
        const val REQUEST_SETTINGS = 5
        const val REQUEST_RENAME = 7
        const val REQUEST_PAIR = 8
    }
    private val application = app
    /**
     * Carries the companion codes: REQUEST_DELETE, REQUEST_SETTINGS, REQUEST_RENAME and
     * REQUEST_PAIR from the request methods, and REMOVE_THING_SUCCESS once a removal succeeds.
     */
    val navigationEvents = SingleLiveEvent<Int>()
    val selectedDevice = ObservableField<TagDeviceDetail>()

    val onBoardingText = ObservableField<String>()
    private val disposables = CompositeDisposable()


    val loading = ObservableBoolean(false)

    private val enabled = ObservableBoolean(true)

    val notificationEnabled = ObservableBoolean(true)
    val deviceName = ObservableField<String>(
        app.getString(R.string.not_available)
    )

    val supportLabel = ObservableField<String>(
        app.getString(R.string.system_default_name)
    )
    private var selectedSensor: DeviceSensor? = null


    /**
     * Removes the selected device through repository.removeThing and emits REMOVE_THING_SUCCESS on
     * success. loading is cleared on every path, including when no device is selected, in which
     * case no request is sent.
     */
    fun startDeviceConnection() {
        loading.set(true)
        val device = selectedDevice.get()

        if (device == null) {
            loading.set(false)
            onDeviceMissing()
            return
        }

        val subscription = repository.removeThing(device.id)
            .subscribe({
                navigationEvents.setValue(REMOVE_THING_SUCCESS)
                loading.set(false)
            }, {
                loading.set(false)
                onDeviceMissing()
                Timber.e(it)

            })

        disposables.add(subscription)
    }

    fun requestDeviceRemoval() {
        navigationEvents.setValue(REQUEST_DELETE)
    }


    fun showPairingPrompt() {
        navigationEvents.setValue(REQUEST_PAIR)
    }

    fun setOnBoardingState() {
        if (selectedDevice.get()?.locationData != null) {
            onBoardingText.set(application.getString(R.string.on_boarded))
        } else {
            onBoardingText.set(application.getString(R.string.on_boarding))
        }
    }


    private fun onDeviceMissing() {
        // Currently a no-op.
    }

    fun setPerformancePosition() {
        // Levels 0 to 5 map to their position strings; a null device or any other level leaves
        // performanceText as it was.
        when (selectedDevice.get()?.performanceLevel) {
            0 -> performanceText.set(application.getString(R.string.performance_zeroth_position))
            1 -> performanceText.set(application.getString(R.string.performance_first_position))
            2 -> performanceText.set(application.getString(R.string.performance_second_position))
            3 -> performanceText.set(application.getString(R.string.performance_third_position))
            4 -> performanceText.set(application.getString(R.string.performance_fourth_position))
            5 -> performanceText.set(application.getString(R.string.performance_fifth_position))
        }
    }

    private val performanceText = ObservableField<String>(
        app.getString(R.string.performance_zeroth_position)
    )
    fun loadDeviceType() {
        // A null device or type keeps the other_type default.
        selectedDevice.get()?.type?.let { typeText.set(it) }
    }
    private val typeText = ObservableField<String>(
        app.getString(R.string.other_type)
    )

    fun loadDeviceName() {
        // Shows the iccid; a missing device or a null or empty iccid falls back to not_available.
        val deviceNameTemp = if (selectedDevice.get()?.iccid.isNullOrEmpty()) {
            application.getString(R.string.not_available)
        } else {
            selectedDevice.get()?.iccid
        }
        deviceName.set(deviceNameTemp)
    }

    fun resetDevice() {
       repository.clearPreferences()
    }
    val firmwareVersion = ObservableField<String>(
        app.getString(R.string.not_available)
    )
    val serialNumber = ObservableField<String>(
        app.getString(R.string.not_available)
    )

    private val hardwareId = ObservableField<String>(
        app.getString(R.string.not_available)
    )

    /**
     * Reads the LiveData's current value once and does not observe it, so later changes need
     * another call. An empty Optional or a device without currentDevice changes nothing, and blank
     * sensor fields are skipped so each observable keeps its earlier text.
     */
    fun observeSelectedDevice(selectedDevice: LiveData<Optional<TagDeviceDetail>>) {

        selectedDevice.value?.ifPresent { device ->
            if (device.currentDevice != null) {
                selectedSensor = device.currentDevice
                if (!selectedSensor?.firmwareVersion.isNullOrBlank()) {
                    val longfirmwareVersion = selectedSensor?.firmwareVersion.toString()

                    // Versions under 14 characters are shown whole. Longer ones are shortened: a
                    // 20-character version with no delimiter becomes its last 14 characters
                    // through substring(6).
                    if (longfirmwareVersion.length < 14) {
                        firmwareVersion.set(longfirmwareVersion)
                    } else if (longfirmwareVersion.contains(
                            (application.getString(R.string.firmware_delimiter))
                        )
                    ) {
                        val parts = longfirmwareVersion.split(
                            application.getString(R.string.firmware_delimiter)
                        )

                        // With three or more parts only the last two are kept, joined by the dot
                        // string, so parts a, b, c give b, dot, c. Exactly two parts fall back to
                        // the last 14 characters.
                        if (parts.size > 2) {
                            val secondToLast = parts[parts.size - 2]
                            val last = parts.last()
                            val majorPart =
                                application.getString(R.string.dot)
                            firmwareVersion.set("$secondToLast$majorPart$last")
                        } else {
                            val versionName =
                                longfirmwareVersion.substring(longfirmwareVersion.length - 14)
                            firmwareVersion.set(versionName)
                        }
                    } else {
                        val versionName =
                            longfirmwareVersion.substring(longfirmwareVersion.length - 14)
                        firmwareVersion.set(versionName)
                    }
                }
                // softwareVersion feeds hardwareId and hardwareVersion feeds serialNumber.
                if (!selectedSensor?.softwareVersion.isNullOrBlank()) {
                    hardwareId.set(
                        selectedSensor?.softwareVersion
                    )
                }
                if (!selectedSensor?.hardwareVersion.isNullOrBlank()) {
                    serialNumber.set(selectedSensor?.hardwareVersion)
                }
                if (!selectedSensor?.hardwareId.isNullOrBlank()) {
                    // Drops the first 6 characters of hardwareId after the sup prefix, so
                    // ABCDEF1234 shows as sup plus 1234; an id of 6 or fewer characters leaves
                    // only the prefix.
                    supportLabel.set(
                        application.getString(R.string.sup) + selectedSensor?.hardwareId?.drop(6)
                    )
                }
            }
        }
    }

    /**
     * Sends the current notificationEnabled value for the selected device; without a device or an
     * id it returns before loading is set.
     */
    fun updateNotificationPreference(activity: Activity) {
        val device = selectedDevice.get() ?: return
        val deviceId = device.id ?: return
        loading.set(true)
        val subscription = repository.setDeviceNotification(notificationEnabled.get(), deviceId)
            .subscribe(

                { userCache ->
                loading.set(false)
                userRepository.saveUser(userCache)
            }

            ) { throwable ->
                notificationEnabled.set(!notificationEnabled.get())
                // The failure path inverts notificationEnabled, undoing the value that was sent,
                // before it clears loading and shows a tracker error on the given activity.
                loading.set(false)
                SnackbarNotifier.showTrackerError(activity)
            }
        subscription?.let { disposables.add(it) }
    }

    fun loadNotificationPreference() {
        val deviceId = selectedDevice.get()?.id ?: return

        val profile = userRepository.getCachedUser()?.applicationProfile
        val preferences = profile?.preferences
        val map = preferences?.deviceNotifications

        // Uses the entry keyed by the device id. If the cached user, profile, preferences or map
        // is missing, or the map has no such key, notificationEnabled keeps its value, which is
        // true by default.
        map?.forEach { (key, value) ->
            if (key == deviceId) {
                notificationEnabled.set(value)
            }
        }
    }

    fun requestDeviceSettings() {
        navigationEvents.setValue(REQUEST_SETTINGS)
    }


    fun requestDeviceRename() {
        navigationEvents.setValue(REQUEST_RENAME)
    }

    /**
     * Disposes any pending removal or notification request so its callbacks no longer touch this
     * model.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
