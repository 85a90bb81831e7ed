/*
 * Validates a code typed into a text field and turns each edit into observable state for data
 * binding. The watcher from createTextWatcher records the latest text and sets isErrorShown and
 * isSubmitEnabled. It puts the text on submittedCodes once it has six characters that
 * DeviceUtils.isAlphanumeric accepts. stepEvents carries EditText_STEP_ERROR whenever error
 * visibility flips, and STEP_VERIFIED or EditText_STEP_SHOWN when showCodeAccepted or
 * showCodeRejected reports the verdict on a submitted code.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R
import javax.inject.Inject
import app.geo.DeviceUtils
import app.geo.SingleLiveEvent

class CodeEntryViewModel @Inject constructor(private val app: Application) :
    AndroidViewModel(app) {

    val stepEvents = SingleLiveEvent<Int>()
    val isErrorShown = ObservableBoolean(false)
    val errorText = ObservableField<String>(app.applicationContext.getString(R.string.alpha_numeric_error_text))
    val submittedCodes = MutableLiveData<String>()
    var enteredText = ""

    val hostApplication get() = app
    var hint = ""

    var isCodeValid = false
    val terms: MutableList<TermsDocument> = mutableListOf()

    val isSubmitEnabled = ObservableBoolean(false)

    fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Skips callbacks for unchanged text, so writing the same value back into the
                // field does not resubmit the code or post another step event.
                if (enteredText == s.toString()) {
                    return
                }
                enteredText = s.toString()

                val wasErrorShown = isErrorShown.get()

                // If DeviceUtils.isAlphanumeric accepts "AB12C", the error clears and submit stays
                // off; at six accepted characters such as "AB12C3" the code is also posted to
                // submittedCodes.
                when {
                    s.toString().isEmpty() -> isErrorShown.set(false)
                    DeviceUtils.isAlphanumeric(s.toString()) -> {
                        isErrorShown.set(false)
                        if (s.length == 6) {
                            submittedCodes.setValue(s.toString())
                        }
                    }
                    else -> {
                        errorText.set(hostApplication.applicationContext.getString(R.string.alpha_numeric_error_text))
                        isErrorShown.set(true)
                    }
                }
                isSubmitEnabled.set(s.length == 6 && !isErrorShown.get())
                // Fires only when error visibility changes, in either direction, so a run of
                // invalid edits posts one event and returning to valid text posts another.
                if (wasErrorShown != isErrorShown.get()) {
                    stepEvents.setValue(EditText_STEP_ERROR)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
    }

    fun showCodeAccepted() {
        stepEvents.setValue(STEP_VERIFIED)
    }

    fun showCodeRejected() {
        stepEvents.setValue(EditText_STEP_SHOWN)
    }

    companion object {
        const val EditText_STEP_SHOWN = 1
        const val EditText_STEP_ERROR = 4

        const val STEP_VERIFIED = 3
    }
}
