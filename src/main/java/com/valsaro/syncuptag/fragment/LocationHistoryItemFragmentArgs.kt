/*
 * Rebuilds a navigation destination's two required, non-null arguments from a Bundle: a
 * LocationHistoryData and a TagDeviceDetail. fromBundle sets the Bundle's class loader, then reads
 * and checks each key in turn. Only after both succeed does it build the data class.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class LocationHistoryItemFragmentArgs(
    val locationHistoryData: LocationHistoryData,
    val tagDeviceDetail: TagDeviceDetail
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationHistoryItemFragmentArgs {
      // The class loader is set before any read so that parcelled values of these app and SDK
      // classes can be unmarshalled with the right loader.
      bundle.setClassLoader(LocationHistoryItemFragmentArgs::class.java.classLoader)
      val __locationHistoryData : LocationHistoryData?
      if (bundle.containsKey("locationHistoryData")) {
        // Both types are fixed in the code, so this check always has the same outcome. If neither
        // interface were implemented, every call would throw before reading the value.
        if (Parcelable::class.java.isAssignableFrom(LocationHistoryData::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationHistoryData::class.java)) {
          __locationHistoryData = bundle.get("locationHistoryData") as LocationHistoryData?
        } else {
          throw UnsupportedOperationException(LocationHistoryData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, with a
        // different message.
        if (__locationHistoryData == null) {
          throw IllegalArgumentException("Argument \"locationHistoryData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationHistoryData\" is missing and does not have an android:defaultValue")
      }
      // These are the same checks as above, run after locationHistoryData. A bundle missing both
      // keys therefore reports locationHistoryData.
      val __tagDeviceDetail : TagDeviceDetail?
      if (bundle.containsKey("tagDeviceDetail")) {
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          __tagDeviceDetail = bundle.get("tagDeviceDetail") as TagDeviceDetail?
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tagDeviceDetail == null) {
          throw IllegalArgumentException("Argument \"tagDeviceDetail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tagDeviceDetail\" is missing and does not have an android:defaultValue")
      }
      return LocationHistoryItemFragmentArgs(__locationHistoryData, __tagDeviceDetail)
    }
  }
}
