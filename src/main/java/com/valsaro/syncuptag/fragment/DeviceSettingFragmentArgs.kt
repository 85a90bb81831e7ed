/*
 * Rebuilds the arguments for the device settings screen from a navigation Bundle, reading the
 * single tag detail stored under "key_tag_details".
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class DeviceSettingFragmentArgs(
    val keyTagDetails: TagDeviceDetail?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSettingFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own
            // TagDeviceDetail class when the value is read.
            bundle.classLoader = DeviceSettingFragmentArgs::class.java.classLoader
            // Only the key's presence is required; a key mapped to null still passes and yields a
            // null keyTagDetails.
            if (!bundle.containsKey("key_tag_details")) {
                throw IllegalArgumentException("Required argument \"key_tag_details\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) &&
                !Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)
            ) {
                throw UnsupportedOperationException("${TagDeviceDetail::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val keyTagDetails = bundle.get("key_tag_details") as TagDeviceDetail?
            return DeviceSettingFragmentArgs(keyTagDetails)
        }
    }
}
