/*
 * Backs a light-sensor settings screen. It reads whether light-sensor push notifications are on
 * from the cached user, sends changes through the user repository, and relays integer action codes
 * through actionEvents. After an update, the returned user is saved on success, and inProgress and
 * the window's FLAG_NOT_TOUCHABLE are cleared whether the update succeeds or fails.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Activity
import android.app.Application
import android.view.WindowManager
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.UserRepository
import app.geo.SingleLiveEvent
import app.prefs.TrackerPrefs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import io.reactivex.disposables.CompositeDisposable
import nn.NetworkChecker
import javax.inject.Inject

class LightSensorViewModel @Inject constructor(
    private val app: Application,
    private val preferenceUtil: TrackerPrefs,
    private val userRepository: UserRepository
) : AndroidViewModel(app) {
    companion object
    val lightSensorEnabled = ObservableBoolean(true)


    /**
     * Starts false. After refreshPushPreference it is true if either the light-to-dark or the
     * dark-to-light flag is true, false if neither is, and null when there is no cached user or no
     * preferences.
     */
    val pushEnabled = MutableLiveData<Boolean?>(false)

    fun refreshPushPreference() {
        loadPushPreference()
    }

    val actionEvents = SingleLiveEvent<Int>()

    val inProgress = ObservableBoolean(false)
    private var likeGeofences = ArrayList<GeofenceResponse>()

    init {
        // The safe-zone list is read once, at construction, so later changes in TrackerPrefs are
        // not seen here.
        likeGeofences = preferenceUtil.safeZoneList
    }

    private fun loadPushPreference() {
        val user = userRepository.getCachedUser()
        val enabled = user?.applicationProfile
            ?.preferences
            ?.let { it.lightSensorLightToDarkPushNotificationsEnabled == true || it.lightSensorDarkToLightPushNotificationsEnabled == true }

        pushEnabled.setValue(enabled)
    }

    private val disposables = CompositeDisposable()

    /**
     * The activity passed in is held by the callbacks until the update ends, and both outcomes
     * make its window touchable again.
     */
    fun updatePushPreference(state: Boolean, activity: Activity) {
        val ctx = app.applicationContext

        val updateDispose = userRepository.updatePushNotificationPreference(ctx,"isLightSensorPushNotificationEnableDisable",state
        ).subscribe(
            {
                userRepository.saveUser(it)
                inProgress.set(false)
                activity.window.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            },
            {
                inProgress.set(false)
                activity.window.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
        )
        updateDispose?.let { disposables.add(it)}
    }

    fun emitFour() {
        actionEvents.setValue(4)
    }

    fun emitTwo() {
        actionEvents.setValue(2)
    }

    fun emitSix() {
        actionEvents.setValue(6)
    }

    fun emitOne() {
        actionEvents.setValue(1)
    }

    /**
     * Evaluated once, when the ViewModel is created.
     */
    val isLightSensorSupported = NetworkChecker().isSupported()
}
