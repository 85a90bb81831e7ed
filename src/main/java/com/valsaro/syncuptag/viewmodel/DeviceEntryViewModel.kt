/*
 * Checks a device ID and a PIN as the user types, and emits a submit command once each is
 * complete. The text watchers built here copy field text into observable values and set validity
 * flags: 15 characters for the device ID, 4 for the PIN. The submit methods recheck the stored
 * length and set command 1 or 2 with setValue, so they must be called on the main thread.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import javax.inject.Inject

class DeviceEntryViewModel @Inject constructor(
    private val app: Application
) : AndroidViewModel(app) {

    val commands = SingleLiveEvent<Int>()
    val deviceIdValue = ObservableField<String>()
    var pinValue = ObservableField<String>()
    val deviceIdValid = ObservableBoolean(false)
    val pinValid = ObservableBoolean(false)
    val loading = ObservableBoolean(false)

    fun createPinTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                pinValue.set(s.toString())
                pinValid.set(s.length == 4)
            }
        }
    }

    fun createDeviceIdTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                deviceIdValue.set(s.toString())
                deviceIdValid.set(s.length == 15)
            }
        }
    }

    fun submitDeviceId() {
        // An unset ID turns into the string "null" of length 4, so it never reaches 15 and no
        // command is sent.
        if ((deviceIdValue.get()).toString().length == 15)
            commands.setValue(1)
    }

    fun submitPin() {
        // A null PIN makes the safe call yield null, which never equals 4.
        if (pinValue.get()?.length == 4)
            commands.setValue(2)
    }


}
