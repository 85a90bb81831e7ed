/*
 * Backs a multi-step device setup flow in which each showStep method posts its STEP constant on
 * navigationEvents for the observing view. expanded and visible are bound flags set from outside,
 * and expanded decides panelHeight.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import com.valsaro.syncuptag.R
import javax.inject.Inject

class DeviceSetupViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {


    private val application = application
    val navigationEvents = SingleLiveEvent<Int>()

    val expanded = ObservableBoolean(false)
    val visible = ObservableBoolean(false)

    /**
     * Set by the caller; nothing in this class reads it.
     */
    var selectedId: String? = null


    companion object {
        const val STEP_ONE = 1
        const val STEP_TWO = 2
        const val STEP_THREE = 3
        const val STEP_FIVE = 5
        const val STEP_SIX = 6
    }


    fun showStepFive() {
        navigationEvents.setValue(STEP_FIVE)
    }

    fun showStepSix() {
        navigationEvents.setValue(STEP_SIX)
    }

    /**
     * Computed on each read rather than stored: 1sdp while collapsed and 20sdp once expanded, so
     * bindings must re-read it after expanded changes.
     */
    val panelHeight: Float get() {
        return if (!expanded.get()) {
            application.resources.getDimension(R.dimen._1sdp)
        } else {
            application.resources.getDimension(R.dimen._20sdp)
        }
    }

    fun showStepOne() {
        navigationEvents.setValue(STEP_ONE)
    }

    fun showStepThree() {
        navigationEvents.setValue(STEP_THREE)
    }



    fun showStepTwo() {
        navigationEvents.setValue(STEP_TWO)
    }

}
