/*
 * Rebuilds a navigation argument holder from a Bundle. It requires a non-null string under the
 * "error_message" key. A missing key and an explicit null each raise IllegalArgumentException,
 * with different messages.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountErrorFragmentArgs(
    val errorMessage: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountErrorFragmentArgs {
            // Set before any read so the bundle unmarshals its contents with this app's class
            // loader.
            bundle.classLoader = AccountErrorFragmentArgs::class.java.classLoader
            val __errorMessage : String?
            if (bundle.containsKey("error_message")) {
                __errorMessage = bundle.getString("error_message")
                if (__errorMessage == null) {
                    throw IllegalArgumentException("Argument \"error_message\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"error_message\" is missing and does not have an android:defaultValue")
            }
            return AccountErrorFragmentArgs(__errorMessage)
        }
    }
}
