/*
 * Reads the one argument of the preset tag type banner screen, a nullable TagDeviceDetail under
 * "selectedDeviceProfile", from a navigation Bundle. The key must be present, though its value may
 * be null; a missing key throws IllegalArgumentException.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class PresetTagTypeFragmentBannerArgs(
    val selectedDeviceProfile: TagDeviceDetail?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PresetTagTypeFragmentBannerArgs {
            bundle.setClassLoader(PresetTagTypeFragmentBannerArgs::class.java.classLoader)
            val __selectedDeviceProfile : TagDeviceDetail?
            if (bundle.containsKey("selectedDeviceProfile")) {
                // This class-level check gives the same result on every call: if TagDeviceDetail
                // is neither Parcelable nor Serializable, fromBundle always throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                    // A stored null yields null, and a value of another type throws
                    // ClassCastException here.
                    __selectedDeviceProfile = bundle.get("selectedDeviceProfile") as TagDeviceDetail?
                } else {
                    throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedDeviceProfile\" is missing and does not have an android:defaultValue")
            }
            return PresetTagTypeFragmentBannerArgs(
                __selectedDeviceProfile
            )
        }
    }
}
