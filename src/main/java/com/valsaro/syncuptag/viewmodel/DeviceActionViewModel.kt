/*
 * Holds a tag's detail for data binding and lets callers mark which of two steps is active by
 * setting an integer code on a state event.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.valsaro.syncuptag.model.TagDeviceDetail
import app.geo.SingleLiveEvent
import javax.inject.Inject

class DeviceActionViewModel @Inject constructor(
    app: Application
) : AndroidViewModel(app) {

    companion object {
        const val STATE_STEP_ONE = 1
        const val STATE_STEP_TWO = 2
    }

    val state = SingleLiveEvent<Int>()
    val tagDetail = ObservableField<TagDeviceDetail>()

    /**
     * Observers tell the steps apart only by the value: 1 for step one and 2 for step two.
     */
    fun postStepOne() = state.setValue(STATE_STEP_ONE)

    fun postStepTwo() = state.setValue(STATE_STEP_TWO)

}
