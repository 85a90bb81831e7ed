/*
 * Rebuilds the two arguments of the device sharing screen from a navigation Bundle. Both keys must
 * be present or it throws IllegalArgumentException, yet the value under either key may be null.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.InvitationGroupViewModel
import java.io.Serializable

data class DeviceSharingWithFragmentArgs(
  public val selectedDeviceSharingItem: InvitationGroupViewModel?,
  public val selectedDeviceSharingType: String?,
) : NavArgs {


  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeviceSharingWithFragmentArgs {
      // The class loader is set before any read so that the Bundle can unparcel the app's own
      // model class when the item is fetched below.
      bundle.setClassLoader(DeviceSharingWithFragmentArgs::class.java.classLoader)
      val __selectedDeviceSharingItem : InvitationGroupViewModel?
      if (bundle.containsKey("selected_device_sharing_item")) {
        // The cast below works only if the model is Parcelable or Serializable, so this check runs
        // at run time. A model of any other type throws rather than being read.
        if (Parcelable::class.java.isAssignableFrom(InvitationGroupViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(InvitationGroupViewModel::class.java)) {
          __selectedDeviceSharingItem = bundle.get("selected_device_sharing_item") as InvitationGroupViewModel?
        } else {
          throw UnsupportedOperationException(InvitationGroupViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected_device_sharing_item\" is missing and does not have an android:defaultValue")
      }
      val __selectedDeviceSharingType : String?
      if (bundle.containsKey("selected_device_sharing_type")) {
        // If the key is present but holds null, the result is null. Only a missing key is an
        // error.
        __selectedDeviceSharingType = bundle.getString("selected_device_sharing_type")
      } else {
        throw IllegalArgumentException("Required argument \"selected_device_sharing_type\" is missing and does not have an android:defaultValue")
      }
      return DeviceSharingWithFragmentArgs(__selectedDeviceSharingItem, __selectedDeviceSharingType)
    }
  }
}
