/*
 * Keeps a private one-shot step event and an observable name, and passes the application up to
 * AndroidViewModel.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import javax.inject.Inject

class NameViewModel @Inject constructor(private val app: Application) : AndroidViewModel(
    app
) {

    private val step = SingleLiveEvent<Int>()
    private var name = ObservableField<String>()
}
