/*
 * Holds loading, editing, map and location flags for a virtual boundary map screen, and reports
 * map type and user location taps as a LiveData command.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class VbAdjustViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    val isLoading = MutableLiveData(false)
    val isEditing = MutableLiveData(false)
    val isMapLoaded = MutableLiveData(false)
    val isLocationEnabled = MutableLiveData(false)

    /**
     * LiveData keeps the last command, so an observer that attaches later, for example after
     * recreation, receives it again.
     */
    private val navigationEvent = MutableLiveData<NavigationCommand>()
    val navigationCommand: LiveData<NavigationCommand> = navigationEvent

    /**
     * The View is ignored and only fits the click handler signature; setValue must run on the main
     * thread.
     */
    fun onUserLocationClicked(_view: View) {
        navigationEvent.setValue(NavigationCommand.USER_LOCATION)
    }

    fun onMapTypeClicked(_view: View) {
        navigationEvent.setValue(NavigationCommand.MAP_TYPE)
    }

    enum class NavigationCommand {
        MAP_TYPE,
        USER_LOCATION
    }
}
