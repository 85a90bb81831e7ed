/*
 * Reports an outcome by setting RESULT_SUCCESS (16) or RESULT_FAILURE (15) on a state event that
 * observers compare against these constants.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import javax.inject.Inject

class ResultViewModel @Inject constructor(
    app: Application
) : AndroidViewModel(app) {

    companion object {
        const val RESULT_SUCCESS = 16
        const val RESULT_FAILURE = 15
    }

    val state = SingleLiveEvent<Int>()

    fun postSuccess() = state.setValue(RESULT_SUCCESS)

    fun postFailure() = state.setValue(RESULT_FAILURE)

}
