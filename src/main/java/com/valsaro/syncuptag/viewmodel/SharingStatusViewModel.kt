/*
 * Backs a sharing-setup screen with preference reads and writes, and posts state codes 1 to 4
 * through stateLiveData. checkProfile chooses between COMPLETE and CHECK_PROFILE from the stored
 * user's mob, while notifyAwaiting and notifyStepTwo post their codes directly.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import javax.inject.Inject
import app.geo.SingleLiveEvent
import app.geo.calculateAgeGroup
import app.prefs.TrackerPrefs

class SharingStatusViewModel @Inject constructor(
    app: Application,
    preferenceUtil: TrackerPrefs
) :  AndroidViewModel(app) {
    private val application: Application = app
    private val preferenceUtil: TrackerPrefs = preferenceUtil
    val stateLiveData = SingleLiveEvent<Int>()
    val featureEnabled = ObservableBoolean(false)

    companion object {
        const val CHECK_PROFILE = 1
        const val STEP_TWO = 2
        const val AWAITING = 3
        const val COMPLETE = 4
    }

    private fun notifyComplete() {
        stateLiveData.postValue(COMPLETE)
    }

    fun hasDevices() : Boolean {
        // True when the stored tag list has at least one entry.
        return preferenceUtil.tagList.size > 0
    }

    fun isSetupComplete() : Boolean {
        return preferenceUtil.isTutorialLocation
    }

    fun notifyAwaiting() {
        stateLiveData.postValue(AWAITING)
    }

    fun notifyStepTwo() {
        stateLiveData.postValue(STEP_TWO)
    }


    /**
     * The mob is split on "/" and its first two parts go to calculateAgeGroup: "04/2012" calls
     * calculateAgeGroup(4, 2012), and only a result of 11 posts COMPLETE. A missing user, profile
     * or mob posts CHECK_PROFILE.
     */
    fun checkProfile() {
        val birthDate = preferenceUtil.userDetails?.applicationProfile?.mob
        if (!birthDate.isNullOrEmpty()) {
            val birthdate = birthDate.split("/")
            if (calculateAgeGroup(
                    birthdate[0].toInt(),
                    birthdate[1].toInt()
                ) == 11
            ) {
                notifyComplete()
            } else {
                stateLiveData.postValue(CHECK_PROFILE)
            }
        } else {
            stateLiveData.postValue(CHECK_PROFILE)
        }
    }
    fun setSharingEnabled(enabled: Boolean) {
        // Writes the same preference that isSetupComplete reads.
        preferenceUtil.isTutorialLocation = enabled
    }
}

/** DeviceSetupModeFragment names this view model DeviceSetupModeViewModel. */
typealias DeviceSetupModeViewModel = SharingStatusViewModel
