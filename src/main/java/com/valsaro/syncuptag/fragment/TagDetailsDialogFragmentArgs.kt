/*
 * Reads the tag details dialog's single argument back out of a Bundle, using the "tagDeviceDetail"
 * key that MapsFragmentDirections writes.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class TagDetailsDialogFragmentArgs(
  public val tagDeviceDetail: TagDeviceDetail?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TagDetailsDialogFragmentArgs {
      // The class loader lets the Bundle unparcel a TagDeviceDetail from the app's own classes.
      bundle.setClassLoader(TagDetailsDialogFragmentArgs::class.java.classLoader)
      val __tagDeviceDetail : TagDeviceDetail?
      if (bundle.containsKey("tagDeviceDetail")) {
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          __tagDeviceDetail = bundle.get("tagDeviceDetail") as TagDeviceDetail?
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tagDeviceDetail\" is missing and does not have an android:defaultValue")
      }
      return TagDetailsDialogFragmentArgs(__tagDeviceDetail)
    }
  }
}
