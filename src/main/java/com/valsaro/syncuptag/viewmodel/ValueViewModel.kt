/*
 * Exposes one LiveData counter. increment assigns the constant 1 each time rather than adding to
 * the previous value, so observers are notified with 1 on every call.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class ValueViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {

    private val counter = MutableLiveData<Int>()

    fun getCounter(): MutableLiveData<Int> {
        return counter
    }

    fun increment() {
        counter.value = VALUE_ONE
    }

    companion object {
        private const val VALUE_ONE = 1
    }

}
