/*
 * Keeps a device detail for data binding and lets the screen ask for step 1 or step 2 by posting
 * TO_STEP_ONE or TO_STEP_TWO to stepState.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import com.valsaro.syncuptag.model.TagDeviceDetail
import javax.inject.Inject

class DeviceDetailViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {

    private val application: Application = app
    val stepState = SingleLiveEvent<Int>()
    val deviceDetail = ObservableField<TagDeviceDetail>()

    companion object {
        const val TO_STEP_ONE = 1
        const val TO_STEP_TWO = 2
    }

    /**
     * postValue lets either step be requested from any thread.
     */
    fun goToStepOne() {
        stepState.postValue(TO_STEP_ONE)
    }

    fun goToStepTwo() {
        stepState.postValue(TO_STEP_TWO)
    }


}
