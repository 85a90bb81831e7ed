/*
 * Rebuilds the temperature settings screen's single argument from a navigation Bundle, requiring
 * the "key_tag_details" entry that the device settings directions write.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

public data class TemperatureSettingsFragmentArgs(
  public val keyTagDetails: TagDeviceDetail?
) : NavArgs {
  public companion object {
    @JvmStatic
    @SuppressWarnings("unchecked")
    public fun fromBundle(bundle: Bundle): TemperatureSettingsFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal app types such as TagDeviceDetail.
      bundle.setClassLoader(TemperatureSettingsFragmentArgs::class.java.classLoader)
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
        throw IllegalArgumentException("Required argument \"key_tag_details\" is missing and does not have an android:defaultValue")
      }
      return TemperatureSettingsFragmentArgs(__keyTagDetails)
    }
  }
}
