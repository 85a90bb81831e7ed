/*
 * Lets a settings screen close itself through a one-shot Dismiss event, and read or turn off the
 * universal error dialog kept in tracker preferences.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import app.prefs.TrackerPrefs
import javax.inject.Inject

class SettingsViewModel @Inject constructor(private val app: Application, private var preferenceUtil: TrackerPrefs) :
    AndroidViewModel(
        app
    ) {

    /**
     * Being sealed, Event2 lets observers match events exhaustively with when.
     */
    sealed class Event2 {
        object Dismiss : Event2()
    }

    val events = SingleLiveEvent<Event2>()

    fun dismiss() {
        events.setValue(Event2.Dismiss)
    }

    fun getPreferences(): HashMap<String, Any> {
        return preferenceUtil.trackerErrorDialogData
    }

    /**
     * Writes the same map shape as PrivacyViewModel: only SHOW_DIALOG_UNIVERSAL, set to false.
     */
    fun disableUniversalDialog() {
        val data = HashMap<String, Any>()
        data["SHOW_DIALOG_UNIVERSAL"] = false
        preferenceUtil.setTrackerErrorDialogData(data)
    }
}
