/*
 * Bridges the map-type preference between the UI and TrackerPrefs: setPreference writes the
 * integer through, and getPreference reads the stored value back each time it is called.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.UserRepository
import app.prefs.TrackerPrefs
import javax.inject.Inject

class PreferenceViewModel @Inject constructor(app: Application, private val repository: UserRepository, private val preferenceUtil: TrackerPrefs) : AndroidViewModel(app) {

    fun setPreference(setValue: Int) {
        preferenceUtil.setMapType(setValue)
    }

    fun getPreference(): Int {
        return preferenceUtil.mapType
    }

}
