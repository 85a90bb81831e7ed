/*
 * Backs a light sensor settings screen. It loads a tracker's preferences, maps the light-to-dark
 * and dark-to-light push flags onto two toggles, and saves toggle changes back through the tracker
 * repository. A MediatorLiveData combines the two toggles into one four-way state. Every Rx
 * subscription goes into a shared CompositeDisposable that onCleared clears, and failures pass
 * through handleError, which turns them into navigation codes and sets errorMessage.
 * selectedDevice must hold a device with an id before refreshNotificationPreference or
 * saveSensorSettings runs, or no request is made.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Activity
import android.app.Application
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.data.TrackerRepository
import app.data.UserRepository
import app.geo.SingleLiveEvent
import app.geo.getErrorText
import nn.NetworkChecker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

class LightSensorSettingsViewModel @Inject constructor(
    private val app: Application, private val thingRepository: TrackerRepository,
    private val userRepository: UserRepository
) :
    AndroidViewModel(app) {

    /**
     * Derived only from the two toggles in init. It recomputes only while something observes it,
     * because MediatorLiveData watches its sources only when active.
     */
    val lightSensorState: MediatorLiveData<LightSensorState>
    enum class LightSensorState {
        NONE,
        L2D,
        D2L,
        BOTH
    }
    val notificationEnabled = MutableLiveData<Boolean>(false)
    val darkSensorEnabled = MutableLiveData<Boolean>(false)
    val lightSensorEnabled = MutableLiveData<Boolean>(false)
    val showPushToggle = ObservableBoolean(true)
    private val disposables = CompositeDisposable()

    val navigationEvent = SingleLiveEvent<Int>()
    val explanationText = MutableLiveData<String>()
    val isLoading = ObservableBoolean(false)
    val isSaving = ObservableBoolean(false)
    val isSaveInProgress = ObservableBoolean(false)
    /**
     * Read once when the view model is built and not checked again later.
     */
    val isFeatureEnabled = NetworkChecker().isEnabled()
    val selectedDevice = ObservableField<TagDeviceDetail>()


    /**
     * Starts with both sensor flags true and is overwritten only with the values of a failed load
     * or save attempt.
     */
    var preferences: Preferences = Preferences(true, true)
    val isEnabled = ObservableBoolean(true)
    /**
     * handleError sets this just before posting NAV_CONFIRMATION_ERROR, so an observer of that
     * code can read it.
     */
    var errorMessage = ""

    // Combines both sensor toggles into a single state
    init {
        lightSensorState = MediatorLiveData<LightSensorState>().apply {
            // Each source's observer reads the other toggle's current value; for example, light
            // true and dark false gives L2D. A null in the other toggle matches neither true nor
            // false, so the result is NONE.
            addSource(lightSensorEnabled, Observer {
                setValue(
                    if (it && darkSensorEnabled.getValue() == true) LightSensorState.BOTH
                    else if (it && darkSensorEnabled.getValue() == false) LightSensorState.L2D
                    else if (!it && darkSensorEnabled.getValue() == true) LightSensorState.D2L
                    else LightSensorState.NONE
                )
            })
            addSource(darkSensorEnabled, Observer {
                setValue(
                    if (it && lightSensorEnabled.getValue() == true) LightSensorState.BOTH
                    else if (it && lightSensorEnabled.getValue() == false) LightSensorState.D2L
                    else if (!it && lightSensorEnabled.getValue() == true) LightSensorState.L2D
                    else LightSensorState.NONE
                )
            })
        }
    }


    fun onLightOnlyClicked() {
        navigationEvent.setValue(NAV_LIGHT_ONLY_DETAIL_SETTINGS)
    }

    fun onDarkOnlyClicked() {
        navigationEvent.setValue(NAV_DARK_ONLY_DETAIL_SETTINGS)
    }

    fun onBothClicked() {
        navigationEvent.setValue(NAV_BOTH_DETAIL_SETTINGS)
    }

    private fun loadDevicePreferences() {
        // With no device or no id, the let block is skipped, d stays null and no request is made.
        val d = selectedDevice?.get()?.id?.let {
            // The success callback calls setValue, which LiveData allows only on the main thread,
            // so this stream must deliver there. explanationText uses postValue, so it can update
            // after the toggles do.
            thingRepository.getTracker(it)
                .subscribe({ tracker ->
                    Timber.d(tracker.toString())
                    val newPreferences =
                        tracker.preferences ?: Preferences(true, true)
                    // The branches check both flags, then light-to-dark only, then dark-to-light
                    // only, then neither; a null flag counts as off because only == true enables a
                    // branch.
                    if (newPreferences.lightSensorLightToDarkPushNotificationsEnabled == true && newPreferences.lightSensorDarkToLightPushNotificationsEnabled == true) {
                        explanationText.postValue(app.getString(R.string.light_sensor_setting_changes_explanation))
                        // Dark is set before light, so an active lightSensorState briefly passes
                        // through D2L before it reaches BOTH.
                        darkSensorEnabled.setValue(true)
                        lightSensorEnabled.setValue(true)
                    } else if (newPreferences.lightSensorLightToDarkPushNotificationsEnabled == true) {
                        explanationText.postValue(app.getString(R.string.light_sensor_light_dark_setting_explanation))
                        darkSensorEnabled.setValue(false)
                        lightSensorEnabled.setValue(true)
                    } else if (newPreferences.lightSensorDarkToLightPushNotificationsEnabled == true) {
                        explanationText.postValue(app.getString(R.string.light_sensor_dark_light_setting_explanation))
                        darkSensorEnabled.setValue(true)
                        lightSensorEnabled.setValue(false)
                    } else if (newPreferences.lightSensorLightToDarkPushNotificationsEnabled != true && newPreferences.lightSensorDarkToLightPushNotificationsEnabled != true) {
                        explanationText.postValue(app.getString(R.string.light_sensor_no_setting_changes_explanation))
                        darkSensorEnabled.setValue(false)
                        lightSensorEnabled.setValue(false)
                    }
                    isLoading.set(false)
                }, { error ->
                    Timber.e(error)
                    isLoading.set(false)
                })
        }
        if (d != null) {
            disposables.add(d)
        }
    }

    fun saveSensorSettings(lightSensorEnabled: Boolean, darkSensorEnabled: Boolean) {
        // Returns at once when no device is selected. The getTracker read comes first and supplies
        // the existing preferences, so only the two sensor flags change.
        val tag = selectedDevice.get() ?: return
        val d = selectedDevice.get()?.id?.let {
            thingRepository.getTracker(it)
                .subscribe({tracker ->
                    val newPreferences =
                        tracker?.preferences?.copy(
                            lightSensorEnabled,
                            darkSensorEnabled
                        ) ?: Preferences(
                            lightSensorEnabled,
                            darkSensorEnabled,
                            null, null, null, null, null, null
                        )

                    // The inner save subscription goes into the same composite, so onCleared
                    // cancels a save still in flight as well as the read.
                    disposables.add(
                        thingRepository.updateTagPreferences(tag, newPreferences)
                            .subscribe({
                                isSaving.set(false)
                                isSaveInProgress.set(false)
                                // The toggles are re-synced from the saved response; the values
                                // passed in stand only for flags the response lacks.
                                this.lightSensorEnabled.setValue(it.preferences?.lightSensorLightToDarkPushNotificationsEnabled ?: lightSensorEnabled)
                                this.darkSensorEnabled.setValue(it.preferences?.lightSensorDarkToLightPushNotificationsEnabled ?: darkSensorEnabled)
                            }, {
                                // Keeps the attempted values after a failed save, which matches
                                // what the read-failure path below stores.
                                preferences = newPreferences
                                Timber.e(it)
                                handleError(it)
                                isSaving.set(false)
                                isSaveInProgress.set(false)
                            })
                    )

                }, { error ->
                    // As after a failed save, preferences holds the attempted values for a retry.
                    preferences = preferences.copy(lightSensorEnabled, darkSensorEnabled)
                    Timber.e(error)
                    handleError(error)
                    isLoading.set(false)
                    isSaving.set(false)
                    isSaveInProgress.set(false)
                })
        }
        if (d != null) {
            disposables.add(d)
        }
    }

    /**
     * Checks in order for a NoNetworkException, then a message containing the host-not-found text
     * (ignoring case), then an HTTP code from 500 to 509; each of these posts NAV_NETWORK_ERROR.
     * Anything else stores a readable error text and posts NAV_CONFIRMATION_ERROR. For example, an
     * HttpException with code 503 gives the network error, while 404 gives the confirmation error.
     * postValue is used because the Rx callbacks may run off the main thread.
     */
    private fun handleError(e: Throwable) {
        if (e is CustomException.NoNetworkException) {
            navigationEvent.postValue(NAV_NETWORK_ERROR)
        } else {
            if (e.localizedMessage != null) {
                if (e.localizedMessage!!.contains(
                        app.getString(R.string.host_not_found),
                        true
                    )
                ) {
                    navigationEvent.postValue(NAV_NETWORK_ERROR)
                    return
                }
            }
            if (e is HttpException) {
                val httpException = e
                val responseCode = httpException.code()
                // The range is inclusive, so 509 counts as a network error and 510 does not.
                if (responseCode in 500..509) {
                    navigationEvent.postValue(NAV_NETWORK_ERROR)
                    return
                }
            }

            errorMessage = getErrorText(app.applicationContext, e)
            navigationEvent.postValue(NAV_CONFIRMATION_ERROR)
        }
    }

    fun refreshNotificationPreference() {
        val user = userRepository.getCachedUser()
        // True when either light sensor push flag is true in the cached user's profile; with no
        // cached user or no preferences, the value set is null.
        this.notificationEnabled.setValue(user?.applicationProfile?.preferences?.let { it.lightSensorLightToDarkPushNotificationsEnabled == true || it.lightSensorDarkToLightPushNotificationsEnabled == true })
        loadDevicePreferences()
    }


    /**
     * Sends the light sensor push setting and saves the returned user on success. Both callbacks
     * clear FLAG_NOT_TOUCHABLE from the activity window, so touches work again whichever way the
     * request ends. The return value is the result of adding the subscription to the composite.
     */
    fun setPushNotificationEnabled(enabled: Boolean, activity: Activity): Boolean? {
        return userRepository.updatePushNotificationPreference(
            app.applicationContext,
            "isLightSensorPushNotificationEnableDisable",
            enabled
        )
            .subscribe({
                isLoading.set(false)
                userRepository.saveUser(it)
                activity.window.clearFlags(FLAG_NOT_TOUCHABLE)
            }, {
                activity.window.clearFlags(FLAG_NOT_TOUCHABLE)
            })?.let { disposables.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription but leaves the composite usable, unlike dispose.
        disposables.clear()
    }

    /**
     * Distinct codes posted on navigationEvent; observers pick the next screen from them.
     */
    companion object {
        const val NAV_LIGHT_ONLY_DETAIL_SETTINGS = 2
        const val NAV_DARK_ONLY_DETAIL_SETTINGS = 3
        const val NAV_BOTH_DETAIL_SETTINGS = 1
        const val NAV_CONFIRMATION_ERROR = 4
        const val NAV_NETWORK_ERROR = 5
    }
}
