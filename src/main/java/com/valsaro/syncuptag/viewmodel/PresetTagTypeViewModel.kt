/*
 * Holds the preset tag type, tag name and selected device for one screen, so that observers share
 * the same values. It forwards UI actions as state codes 1, 2 and 3 through stateEvents using
 * setValue.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import javax.inject.Inject

class PresetTagTypeViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    val stateEvents = SingleLiveEvent<Int>()
    var presetTagType: PresetTagTypeItem? = null
    var tagName: String? = null
    val selectedDevice = ObservableField<TagDeviceDetail>()

    fun emitState1() {
        stateEvents.setValue(1)
    }

    fun emitState2() {
        stateEvents.setValue(2)
    }

    fun emitState3() {
        stateEvents.setValue(3)
    }

    companion object {
    }
}
