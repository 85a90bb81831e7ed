/*
 * Keeps the selected tag and its name in observable fields for data binding. emitState passes
 * whatever integer the caller gives straight to stateEvents with setValue, with no range check.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import com.valsaro.syncuptag.model.TagDeviceDetail
import javax.inject.Inject

class TagInfoViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    val stateEvents = SingleLiveEvent<Int>()
    val selectedTag = ObservableField<TagDeviceDetail>()
    val tagName = ObservableField<String?>()

    fun emitState(i: Int) {
        stateEvents.setValue(i)
    }

    companion object {
    }
}
