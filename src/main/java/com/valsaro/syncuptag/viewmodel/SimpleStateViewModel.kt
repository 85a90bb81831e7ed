/*
 * A view model whose only members are a private integer state event and an empty companion object.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import javax.inject.Inject

class SimpleStateViewModel @Inject constructor(
    app: Application
): AndroidViewModel(app) {

    companion object

    private val state = SingleLiveEvent<Int>()

}
