package com.valsaro.syncuptag.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry field of the manual device-id (IMEI) and PIN screens. The bindings set its text and attach the
 * view model's text watchers, which check and format what is typed.
 */
class IMEIEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The entry screens mark the field as refused (true) or clear the mark (false); the mark is the
     * view's activated state, so a state-list background can draw it.
     */
    fun setError(error: Boolean) {
        isActivated = error
    }
}
