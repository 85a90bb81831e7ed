/*
 * Reads the three arguments of the terms error screen from a navigation Bundle in a fixed order:
 * terms list, error display, then error message. All three keys are required, and a missing one
 * throws IllegalArgumentException. The list and the display may hold null, but "error_message"
 * must hold a non-null string.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.model.error.ErrorDisplay
import java.io.Serializable

data class TermsErrorFragmentArgs(
    val termsList: Array<TermsDocument>?,
    val errorDisplay: ErrorDisplay?,
    val errorMessage: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsErrorFragmentArgs {
            bundle.setClassLoader(TermsErrorFragmentArgs::class.java.classLoader)
            val __termsList : Array<TermsDocument>?
            if (bundle.containsKey("termsList")) {
                val termsList =
                    bundle.getParcelableArray("termsList")
                if (termsList != null) {
                    // Elements are cast one by one into a new typed array, so an empty stored
                    // array gives an empty array, not null, and a foreign element throws
                    // ClassCastException.
                    __termsList = Array(termsList.size) { termsList[it] as TermsDocument }
                } else {
                    __termsList = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsList\" is missing and does not have an android:defaultValue")
            }
            val __errorDisplay : ErrorDisplay?
            if (bundle.containsKey("errorDisplay")) {
                if (Parcelable::class.java.isAssignableFrom(ErrorDisplay::class.java) ||
                        Serializable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
                    // The class check comes before the read, so a class that is neither Parcelable
                    // nor Serializable throws on every call, whatever the stored value is.
                    __errorDisplay = bundle.get("errorDisplay") as ErrorDisplay?
                } else {
                    throw UnsupportedOperationException(ErrorDisplay::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorDisplay\" is missing and does not have an android:defaultValue")
            }
            val __errorMessage : String?
            if (bundle.containsKey("error_message")) {
                __errorMessage = bundle.getString("error_message")
                // getString also returns null for a non-string value, so a wrong type under this
                // key is reported as a null value.
                if (__errorMessage == null) {
                    throw IllegalArgumentException("Argument \"error_message\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"error_message\" is missing and does not have an android:defaultValue")
            }
            return TermsErrorFragmentArgs(
                __termsList, 
            __errorDisplay,
            __errorMessage
            )
        }
    }
}
