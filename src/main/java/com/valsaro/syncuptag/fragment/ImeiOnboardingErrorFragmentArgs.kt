/*
 * Rebuilds the IMEI onboarding error screen's arguments from a navigation Bundle. fromBundle first
 * sets the class loader, then reads each key in turn. Every key except "onboard_type" is required,
 * and a missing one throws IllegalArgumentException naming that key. Two keys are snake case
 * ("scan_type", "onboard_type") even though the properties are camel case, so a sender must use
 * those exact keys.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import java.io.Serializable

/**
 * Only onboardType has a default, so Kotlin callers may omit it. fromBundle uses the same 0 when
 * "onboard_type" is absent.
 */
data class ImeiOnboardingErrorFragmentArgs(
    val platformError: PlatformError?,
    val errorDisplay: ErrorDisplay?,
    val scanImei: String?,
    val scanType: Int,
    val selectedTagDetail: TagDeviceDetail?,
    val onboardType: Int =0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImeiOnboardingErrorFragmentArgs {
            // This is set before any read, so parcelled model objects in the Bundle are rebuilt
            // with this app's class loader and can find the app's classes.
            bundle.classLoader = ImeiOnboardingErrorFragmentArgs::class.java.classLoader
            val __platformError : PlatformError?
            if (bundle.containsKey("platformError")) {
                // The check tests the declared class, not the stored value, so it takes the same
                // branch on every call. A key that is present with a null value yields null
                // through the nullable cast. A value of some other type makes the cast throw
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(PlatformError::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlatformError::class.java)) {
                    __platformError = bundle.get("platformError") as PlatformError?
                } else {
                    throw UnsupportedOperationException(PlatformError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"platformError\" is missing and " +
                        "does not have an android:defaultValue")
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
                throw IllegalArgumentException("Required argument \"errorDisplay\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __scanImei : String?
            if (bundle.containsKey("scanImei")) {
                // The key only has to be present. getString returns null when the stored value is
                // null.
                __scanImei = bundle.getString("scanImei")
            } else {
                throw IllegalArgumentException("Required argument \"scanImei\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __scanType : Int
            // The key is "scan_type", not "scanType". A sender using the property name would
            // trigger the exception below.
            if (bundle.containsKey("scan_type")) {
                __scanType = bundle.getInt("scan_type")
            } else {
                throw IllegalArgumentException("Required argument \"scan_type\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __onboardType : Int
            if (bundle.containsKey("onboard_type")) {
                __onboardType = bundle.getInt("onboard_type")
            } else {
                __onboardType = 0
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
                throw IllegalArgumentException("Required argument \"selectedTagDetail\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // The constructor's positional order puts selectedTagDetail before onboardType, even
            // though they were read in the reverse order.
            return ImeiOnboardingErrorFragmentArgs(__platformError,
                    __errorDisplay, __scanImei, __scanType, __selectedTagDetail, __onboardType)
        }
    }
}
