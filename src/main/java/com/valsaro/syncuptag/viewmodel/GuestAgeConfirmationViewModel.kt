/*
 * Relays integer event codes from the screen through intEvents and holds the selected tag's device
 * detail in an observable field for data binding.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import com.valsaro.syncuptag.model.TagDeviceDetail
import javax.inject.Inject

class GuestAgeConfirmationViewModel @Inject constructor(
    app: Application
) : AndroidViewModel(app) {
    companion object
    val intEvents          = SingleLiveEvent<Int>()
    /**
     * Stays empty until a caller sets it; bound views read it through the ObservableField.
     */
    val tagDeviceDetail  = ObservableField<TagDeviceDetail>()

    fun postIntEvent(eventCode: Int) {
        intEvents.setValue(eventCode)
    }

}
