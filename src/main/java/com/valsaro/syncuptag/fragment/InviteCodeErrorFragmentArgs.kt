/*
 * Rebuilds the arguments of the invite code error screen from a navigation Bundle, reading one key
 * at a time. Object values are read with bundle.get and cast after a class check, while the
 * string, int and boolean use typed getters. Every key except "onboard_type" must be present, or
 * IllegalArgumentException is thrown. The values under present keys may be null, except the
 * Boolean. Keys are read in a fixed order, so the first missing key is the one reported.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import java.io.Serializable

data class InviteCodeErrorFragmentArgs(
    val platformError: PlatformError?,
    val errorDisplay: ErrorDisplay?,
    val invitecode: String?,
    val isFromPublicApiFailure: Boolean,
    val selectedTagDetail: TagDeviceDetail?,
    val onboardType: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteCodeErrorFragmentArgs {
            // Sets the class loader so that the app's own classes stored in the Bundle can be
            // unmarshalled.
            bundle.setClassLoader(InviteCodeErrorFragmentArgs::class.java.classLoader)
            val __platformError : PlatformError?
            if (bundle.containsKey("platformError")) {
                // The check depends only on the class, not the value, so it gives the same result
                // on every call; a class that is neither Parcelable nor Serializable makes every
                // call throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PlatformError::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlatformError::class.java)) {
                    // A key present with a null value yields null, while a value of another type
                    // throws ClassCastException at this cast.
                    __platformError = bundle.get("platformError") as PlatformError?
                } else {
                    throw UnsupportedOperationException(PlatformError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"platformError\" is missing and does not have an android:defaultValue")
            }
            val __errorDisplay : ErrorDisplay?
            if (bundle.containsKey("errorDisplay")) {
                if (Parcelable::class.java.isAssignableFrom(ErrorDisplay::class.java) ||
                        Serializable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
                    __errorDisplay = bundle.get("errorDisplay") as ErrorDisplay?
                } else {
                    throw UnsupportedOperationException(ErrorDisplay::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorDisplay\" is missing and does not have an android:defaultValue")
            }
            val __invitecode : String?
            if (bundle.containsKey("invitecode")) {
                // getString returns null both for a stored null and for a non-string value, so
                // invitecode may be null.
                __invitecode = bundle.getString("invitecode")
            } else {
                throw IllegalArgumentException("Required argument \"invitecode\" is missing and does not have an android:defaultValue")
            }
            val __onboardType : Int
            // Unlike the other keys, this one is optional and written in snake case; a Bundle
            // without it gives onboardType 0.
            if (bundle.containsKey("onboard_type")) {
                __onboardType = bundle.getInt("onboard_type",)
            } else {
                __onboardType = 0
            }
            val __isFromPublicApiFailure : Boolean
            // A present key holding a non-boolean value reads as false, because getBoolean falls
            // back to its default.
            if (bundle.containsKey("isFromPublicApiFailure")) {
                __isFromPublicApiFailure = bundle.getBoolean("isFromPublicApiFailure")
            } else {
                throw IllegalArgumentException("Required argument \"isFromPublicApiFailure\" is missing and does not have an android:defaultValue")
            }
            val __selectedTagDetail : TagDeviceDetail?
            if (bundle.containsKey("selectedTagDetail")) {
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                    __selectedTagDetail = bundle.get("selectedTagDetail") as TagDeviceDetail?
                } else {
                    throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedTagDetail\" is missing and does not have an android:defaultValue")
            }
            // The constructor order differs from the read order: onboardType is read before
            // isFromPublicApiFailure but passed last, matching the declared property order.
            return InviteCodeErrorFragmentArgs(
                __platformError, 
            __errorDisplay,
            __invitecode,
            __isFromPublicApiFailure,
            __selectedTagDetail,
            
            __onboardType
            )
        }
    }
}
