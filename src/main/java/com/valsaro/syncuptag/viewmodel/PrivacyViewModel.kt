/*
 * Backs a privacy screen: it reports whether the device runs Android 13 or above, forwards the
 * opt-in choice to the tracker repository's auto-sync setting, and reads or overwrites the
 * error-dialog map stored in tracker preferences.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.TrackerRepository
import app.data.UserRepository
import app.geo.DeviceUtils
import app.prefs.TrackerPrefs
import javax.inject.Inject

class PrivacyViewModel @Inject constructor(
    private val app: Application,
    private val repository: TrackerRepository,
    private val userRepository: UserRepository,
    private var preferenceUtil: TrackerPrefs
) : AndroidViewModel(app) {

    var loadingState = MutableLiveData(false)

    var emailEnabled = ObservableBoolean(false)

    var smsEnabled = ObservableBoolean(false)

    var pushEnabled = ObservableBoolean(false)


    /**
     * Depends only on the OS version check in DeviceUtils.
     */
    fun isFeatureEnabled(): Boolean {
        return DeviceUtils.isAndroid13OrAbove()
    }

    fun getPreferences(): HashMap<String, Any> {
        return preferenceUtil.trackerErrorDialogData
    }

    fun updateOptIn(optIn: Boolean) {
        repository.setAutoSync(optIn)
    }

    fun disableUniversalDialog() {
        // A new map holding only SHOW_DIALOG_UNIVERSAL set to false is passed on, so no other key
        // is sent with it.
        val data = HashMap<String, Any>()
        data["SHOW_DIALOG_UNIVERSAL"] = false
        preferenceUtil.setTrackerErrorDialogData(data)
    }
}
