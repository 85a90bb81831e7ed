/*
 * Turns a navigation Bundle into MotionAlertFragmentArgs via fromBundle. It requires
 * key_tag_details to be present but accepts a null value for it. A missing key raises
 * IllegalArgumentException, and a stored value of another type fails the cast with
 * ClassCastException.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class MotionAlertFragmentArgs(
    val keyTagDetails: TagDeviceDetail?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MotionAlertFragmentArgs {
            bundle.setClassLoader(MotionAlertFragmentArgs::class.java.classLoader)
            val keyTagDetails: TagDeviceDetail?
            if (bundle.containsKey("key_tag_details")) {
                // The reflective check looks only at TagDeviceDetail's declared type and throws
                // UnsupportedOperationException if it implements neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)
                ) {
                    throw UnsupportedOperationException(
                        TagDeviceDetail::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                keyTagDetails = bundle.get("key_tag_details") as TagDeviceDetail?
            } else {
                throw IllegalArgumentException("Required argument \"key_tag_details\" is missing and does not have an android:defaultValue")
            }
            return MotionAlertFragmentArgs(keyTagDetails)
        }
    }
}
