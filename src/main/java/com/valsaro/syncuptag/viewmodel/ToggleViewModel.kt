/*
 * Wraps a single boolean switch whose starting value comes from the repository's location-tracking
 * flag. toggle pushes the current value into the repository's debug mode and then emits an event:
 * 1 when on, 2 when off.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import app.data.TrackerRepository
import app.geo.SingleLiveEvent
import javax.inject.Inject

class ToggleViewModel @Inject constructor(app: Application, private val repository: TrackerRepository) : AndroidViewModel(app) {

    private val toggled: ObservableBoolean = ObservableBoolean(repository.isLocationTrackingEnabled())
    private val events = SingleLiveEvent<Int>()

    fun getEvents(): SingleLiveEvent<Int> {
        return events
    }

    fun getToggleState(): ObservableBoolean {
        return toggled
    }

    /**
     * Does not flip the state itself. It reads the value already held in toggled, so if the bound
     * switch has just set it to true, debug mode becomes true and event 1 follows. The set calls
     * write back the value that was just read.
     */
    fun toggle() {
        if (toggled.get()) {
            repository.setDebugMode(true)
            toggled.set(true)
            events.value = VALUE_ONE
        } else {
            repository.setDebugMode(false)
            toggled.set(false)
            events.value = VALUE_TWO
        }
    }

    companion object {
        private const val VALUE_ONE = 1
        private const val VALUE_TWO = 2
    }

}
