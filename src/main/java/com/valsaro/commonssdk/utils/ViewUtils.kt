package com.valsaro.commonssdk.utils

import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Small view helpers of the SDK screens.
 */
object ViewUtils {

    /** The field's text without leading and trailing blanks. */
    @JvmStatic
    fun getTrimmedText(textView: TextView): String = textView.text?.toString()?.trim() ?: ""

    /** Hides the soft keyboard shown for the fragment's view, if the fragment has a view. */
    @JvmStatic
    fun hideKeyboardFromFragment(fragment: Fragment) {
        val view = fragment.view ?: return
        val inputMethodManager = view.context.getSystemService(InputMethodManager::class.java)
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
