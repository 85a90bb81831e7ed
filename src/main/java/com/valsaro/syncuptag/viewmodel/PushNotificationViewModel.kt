/*
 * Reads and writes the user's push-notification preferences. loadPushPreference uses the key
 * string to choose either the battery-level flag or the device-offline flag from the cached user
 * and posts it to pushEnabled. updatePushNotification sends a change through the repository and
 * passes the returned user to saveUser.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import app.geo.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import app.data.UserRepository
import javax.inject.Inject

class PushNotificationViewModel @Inject constructor(
    app: Application,
    private val userRepository: UserRepository
) : AndroidViewModel(app) {

    private var user: User? = null
    private val application = app
    /**
     * This starts true, but it can be posted null when there is no cached user or the flag is
     * missing.
     */
    val pushEnabled: MutableLiveData<Boolean?> = MutableLiveData(true)
    val notificationsEnabled = ObservableBoolean(true)

    private val disposables = CompositeDisposable()
    val events = SingleLiveEvent<Int>()

    companion object Events {
        const val EXAMPLE = 1
    }

    fun emitFirstEvent() {
        events.postValue(Events.EXAMPLE)
    }

    fun updatePushNotification( pushNotification: String, pushNotificationStatus: Boolean) {
        // The application context is passed rather than the view model. Errors go to
        // onUpdateError, which does nothing.
        val disposable = userRepository.updatePushNotificationPreference(application.applicationContext, pushNotification, pushNotificationStatus)
            .subscribe(
                { user -> saveUser(user) },
                { error -> onUpdateError(error) }
            )
        disposable?.let { disposables.add(it) }
    }

    private fun saveUser(user: User) {
        userRepository.saveUser(user)
    }

    private fun onUpdateError(error: Throwable) {
        // we do not handle these errors
    }

    /**
     * Any key other than the two compared here leaves pushEnabled unchanged, although the cached
     * user is still re-read.
     */
    fun loadPushPreference(pushNotification: String){
        user = userRepository.getCachedUser()
        if (pushNotification == "isBatteryLevelPushNotificationEnable")
            pushEnabled.postValue(user?.applicationProfile?.preferences?.batteryLevelPushNotificationsEnabled)
        else if (pushNotification == "isDeviceOfflinePushNotificationEnable")
            pushEnabled.postValue(user?.applicationProfile?.preferences?.deviceOfflinePushNotificationsEnabled)
    }
}
