/*
 * Rebuilds the tag-activation screen's three arguments from a Bundle and gives them value
 * equality. fromBundle requires the tag detail key but accepts a null value under it, and both
 * flags fall back to false when absent.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class TagActivationFragmentArgs(
  val selectedTagDetail: TagDeviceDetail?,
  val isInviteCodeOnBoarding: Boolean,
  val isFromInviteInquiry: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TagActivationFragmentArgs) return false
    if (this.selectedTagDetail != other.selectedTagDetail) return false
    if (this.isInviteCodeOnBoarding != other.isInviteCodeOnBoarding) return false
    if (this.isFromInviteInquiry != other.isFromInviteInquiry) return false
    return true
  }

  override fun hashCode(): Int {
    // Mixes fields in declaration order with factor 31: with no tag detail and both flags true,
    // the result goes 0, then 31*0+1 = 1, then 31*1+1 = 32.
    var result = selectedTagDetail?.hashCode() ?: 0
    result = 31 * result + (if (isInviteCodeOnBoarding) 1 else 0)
    result = 31 * result + (if (isFromInviteInquiry) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "TagActivationFragmentArgs(selectedTagDetail=" + selectedTagDetail +
        ", isInviteCodeOnBoarding=" + isInviteCodeOnBoarding +
        ", isFromInviteInquiry=" + isFromInviteInquiry + ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TagActivationFragmentArgs {
      // Sets the class loader before any read so that a TagDeviceDetail stored as Parcelable or
      // Serializable can be rebuilt with this app's classes.
      bundle.setClassLoader(TagActivationFragmentArgs::class.java.classLoader)
      var isFromInviteInquiry: Boolean
      var isInviteCodeOnBoarding: Boolean
      var selectedTagDetail: TagDeviceDetail?
      if (bundle.containsKey("selectedTagDetail")) {
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          selectedTagDetail = bundle.get("selectedTagDetail") as TagDeviceDetail?
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedTagDetail\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("isInviteCodeOnBoarding")) {
        isInviteCodeOnBoarding = bundle.getBoolean("isInviteCodeOnBoarding")
      } else {
        // A missing flag reads as false, the same value getBoolean returns for an absent key.
        isInviteCodeOnBoarding = false
      }
      if (bundle.containsKey("isFromInviteInquiry")) {
        isFromInviteInquiry = bundle.getBoolean("isFromInviteInquiry")
      } else {
        isFromInviteInquiry = false
      }
      return TagActivationFragmentArgs(selectedTagDetail, isInviteCodeOnBoarding, isFromInviteInquiry)
    }
  }
}
