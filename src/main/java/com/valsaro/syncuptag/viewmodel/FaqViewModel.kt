/*
 * Holds the application, a private command event and a private observable list of FAQ entries; no
 * code here reads or fills either of them.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import com.valsaro.syncuptag.model.FaqDataList
import app.geo.SingleLiveEvent
import javax.inject.Inject

class FaqViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {
    private val app = app
    private val commands: SingleLiveEvent<Int?> = SingleLiveEvent()
    private var faqItems: ObservableArrayList<FaqDataList> = ObservableArrayList()
}
