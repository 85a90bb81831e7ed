/*
 * Reads the single required argument key_tag_details from a navigation Bundle into an immutable
 * holder, rejecting a Bundle without that key.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class LightSensorSettingsFragmentArgs(
  val keyTagDetails: TagDeviceDetail?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LightSensorSettingsFragmentArgs {
      // Sets the loader before reading so the Parcelable tag object can be unmarshalled.
      bundle.classLoader = LightSensorSettingsFragmentArgs::class.java.classLoader
      val __keyTagDetails : TagDeviceDetail?
      if (bundle.containsKey("key_tag_details")) {
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          __keyTagDetails = bundle.get("key_tag_details") as TagDeviceDetail?
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A present key mapped to null is accepted; only an absent key fails.
        throw IllegalArgumentException("Required argument \"key_tag_details\" is missing and does not have an android:defaultValue")
      }
      return LightSensorSettingsFragmentArgs(__keyTagDetails)
    }
  }
}
