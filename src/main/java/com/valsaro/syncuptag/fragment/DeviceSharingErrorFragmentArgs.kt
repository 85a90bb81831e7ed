/*
 * Holds the two required arguments of the device sharing error screen and rebuilds them from a
 * Bundle. fromBundle reads error_message first and then errorDisplay. It throws
 * IllegalArgumentException when a key is missing or maps to null, so a built instance always has
 * both values. equals and hashCode compare and combine both fields.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.error.ErrorDisplay
import java.io.Serializable

class DeviceSharingErrorFragmentArgs(
    val errorMessage: String,
    val errorDisplay: ErrorDisplay
) : NavArgs {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeviceSharingErrorFragmentArgs) return false
      if (errorMessage != other.errorMessage) return false
      if (errorDisplay != other.errorDisplay) return false
      return true
    }

    /**
     * Combines the two hashes with the multiplier 31. For example, a message hash of 2 and a
     * display hash of 5 give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
      var result = errorMessage.hashCode()
      result = 31 * result + errorDisplay.hashCode()
      return result
    }

    override fun toString(): String {
      return "DeviceSharingErrorFragmentArgs(errorMessage=$errorMessage, errorDisplay=$errorDisplay)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSharingErrorFragmentArgs {
            bundle.classLoader = DeviceSharingErrorFragmentArgs::class.java.classLoader
            // The Bundle key is error_message while the property is errorMessage, so senders must
            // use the underscored key.
            val __errorMessage : String?
            if (bundle.containsKey("error_message")) {
                __errorMessage = bundle.getString("error_message")
                if (__errorMessage == null) {
                    throw IllegalArgumentException("Argument \"error_message\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"error_message\" is missing and does not have an android:defaultValue")
            }
            val __errorDisplay : ErrorDisplay?
            if (bundle.containsKey("errorDisplay")) {
                // Only a Parcelable or Serializable type can be read back, and any enum counts as
                // Serializable. Otherwise UnsupportedOperationException is thrown before any value
                // is read.
                if (Parcelable::class.java.isAssignableFrom(ErrorDisplay::class.java) ||
                        Serializable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
                    // Reads the raw value and casts it, so a stored value of another type throws
                    // ClassCastException.
                    __errorDisplay = bundle.get("errorDisplay") as ErrorDisplay?
                } else {
                    throw UnsupportedOperationException(ErrorDisplay::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__errorDisplay == null) {
                    throw IllegalArgumentException("Argument \"errorDisplay\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorDisplay\" is missing and does not have an android:defaultValue")
            }
            return DeviceSharingErrorFragmentArgs(__errorMessage, __errorDisplay)
        }
    }
}
