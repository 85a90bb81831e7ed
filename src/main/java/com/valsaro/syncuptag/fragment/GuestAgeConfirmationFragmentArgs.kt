/*
 * Rebuilds the guest age screen's single argument from a Bundle. fromBundle insists that the key
 * exists, but its value may be null. It then checks that the target type can be stored in a Bundle
 * before casting the stored value back.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class GuestAgeConfirmationFragmentArgs(
  val selectedTagDetail: TagDeviceDetail?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GuestAgeConfirmationFragmentArgs {
      // Setting the class loader first lets the Bundle find the app's own TagDeviceDetail class
      // when it unpacks the value.
      bundle.classLoader = GuestAgeConfirmationFragmentArgs::class.java.classLoader
      val __selectedTagDetail : TagDeviceDetail?
      if (bundle.containsKey("selectedTagDetail")) {
        // The check tests the declared class, not the stored value, so the same branch runs on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          // If the key holds a different type, the cast throws ClassCastException.
          __selectedTagDetail = bundle.get("selectedTagDetail") as TagDeviceDetail?
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key throws even though the type is nullable, so senders must put an explicit
        // null.
        throw IllegalArgumentException("Required argument \"selectedTagDetail\" is missing and does not have an android:defaultValue")
      }
      return GuestAgeConfirmationFragmentArgs(__selectedTagDetail)
    }
  }
}
