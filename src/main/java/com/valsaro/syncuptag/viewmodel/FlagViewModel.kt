/*
 * Exposes one bindable boolean, starting at false, that bound views can toggle and observe.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import javax.inject.Inject

class FlagViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {
    val flag = ObservableBoolean(false)
}
