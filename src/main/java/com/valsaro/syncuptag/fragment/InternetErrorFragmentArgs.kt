/*
 * Rebuilds the internet-error screen's arguments from a navigation Bundle through the static
 * fromBundle. It defaults the two boolean flags to false when they are absent. It throws
 * IllegalArgumentException when errorDisplay, from_activity or error_message is missing, or when
 * the object or the string is null. For example, a bundle holding only errorDisplay,
 * from_activity=2 and error_message="x" yields both flags false. When several keys are missing,
 * the first one checked is the one reported, and errorDisplay is checked before from_activity.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.error.ErrorDisplay
import java.io.Serializable

data class InternetErrorFragmentArgs(
    val errorDisplay: ErrorDisplay,
    val fromActivity: Int,
    val errorMessage: String,
    val isFromOnBoardError: Boolean,
    val isFromScanImei: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InternetErrorFragmentArgs {
            // The class loader is set before any read so the Bundle can instantiate the app's own
            // classes when errorDisplay is unpacked.
            bundle.setClassLoader(InternetErrorFragmentArgs::class.java.classLoader)
            val errorDisplay: ErrorDisplay
            val isFromOnBoardError = if (bundle.containsKey("isFromOnBoardError")) {
                bundle.getBoolean("isFromOnBoardError")
            } else {
                false
            }
            if (bundle.containsKey("errorDisplay")) {
                // This reflective check looks at the declared ErrorDisplay type, not the stored
                // value, and throws only if that type implements neither interface.
                if (!Parcelable::class.java.isAssignableFrom(ErrorDisplay::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ErrorDisplay::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ErrorDisplay::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A value of another type fails the cast with ClassCastException, and a stored
                // null becomes IllegalArgumentException.
                errorDisplay = bundle.get("errorDisplay") as ErrorDisplay?
                    ?: throw IllegalArgumentException("Argument \"errorDisplay\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"errorDisplay\" is missing and does not have an android:defaultValue")
            }
            val isFromScanImei = if (bundle.containsKey("isFromScanImei")) {
                bundle.getBoolean("isFromScanImei")
            } else {
                false
            }
            val fromActivity: Int
            // The key is from_activity although the property is fromActivity. getInt runs only
            // after containsKey, so a missing key throws instead of silently yielding 0.
            if (bundle.containsKey("from_activity")) {
                fromActivity = bundle.getInt("from_activity")
            } else {
                throw IllegalArgumentException("Required argument \"from_activity\" is missing and does not have an android:defaultValue")
            }
            val errorMessage: String
            if (bundle.containsKey("error_message")) {
                errorMessage = bundle.getString("error_message")
                    ?: throw IllegalArgumentException("Argument \"error_message\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"error_message\" is missing and does not have an android:defaultValue")
            }
            return InternetErrorFragmentArgs(
                errorDisplay,
                fromActivity,
                errorMessage,
                isFromOnBoardError,
                isFromScanImei
            )
        }
    }
}
