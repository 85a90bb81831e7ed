/*
 * Reads the one argument of the share tracker with name screen, a nullable TagDeviceDetail under
 * "selectedTagDetail", from a navigation Bundle. The key is required even though its value may be
 * null; a missing key throws IllegalArgumentException.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class ShareTrackerWithNameFragmentArgs(
    val selectedTagDetail: TagDeviceDetail?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareTrackerWithNameFragmentArgs {
            // Sets the class loader so that a parcelled TagDeviceDetail can be unmarshalled as the
            // app's class.
            bundle.setClassLoader(ShareTrackerWithNameFragmentArgs::class.java.classLoader)
            val __selectedTagDetail : TagDeviceDetail?
            if (bundle.containsKey("selectedTagDetail")) {
                // Depends only on the class, so a TagDeviceDetail that is neither Parcelable nor
                // Serializable makes every call throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
                    // A stored null yields null, and a wrong type throws ClassCastException.
                    __selectedTagDetail = bundle.get("selectedTagDetail") as TagDeviceDetail?
                } else {
                    throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedTagDetail\" is missing and does not have an android:defaultValue")
            }
            return ShareTrackerWithNameFragmentArgs(
                __selectedTagDetail
            )
        }
    }
}
