/*
 * Holds one LiveData that notifyDone sets to DONE with setValue, which LiveData allows only on the
 * main thread.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class SignalViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {

    val liveData = MutableLiveData<Int>()

    companion object {
        const val DONE = 1
    }

    fun notifyDone() {
        liveData.setValue(DONE)
    }

}
