/*
 * Builds the navigation request from the preset tag type screen into the device profile graph. It
 * passes the chosen tag detail and device profile as arguments. The factory hides the private
 * action class behind the NavDirections type. Each call to getArguments creates a new Bundle. The
 * way each value is stored depends on whether its model class is Parcelable or Serializable.
 * equals, hashCode and toString all cover both values.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class PresetTagTypeFragmentDirections {
  companion object {
    fun actionToDeviceProfileNav(selectedTagDetail: TagDeviceDetail?, selectedDeviceProfile: PresetTagTypeItem?):
        NavDirections = ActionPresetTagTypeFragmenttwoToDeviceProfileNav(selectedTagDetail, selectedDeviceProfile)
  }

  private class ActionPresetTagTypeFragmenttwoToDeviceProfileNav(
    public val selectedTagDetail: TagDeviceDetail?,
    public val selectedDeviceProfile: PresetTagTypeItem?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_presetTagTypeFragmenttwo_to_device_profile_nav

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The storage call is picked by testing TagDeviceDetail's class, checking Parcelable before
      // Serializable. If the class is neither, this throws UnsupportedOperationException, even for
      // a null detail.
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // PresetTagTypeItem is tested the same way. A failure here comes after the tag detail has
      // already been written to the local Bundle.
      if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putParcelable("selectedDeviceProfile", this.selectedDeviceProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putSerializable("selectedDeviceProfile", this.selectedDeviceProfile as Serializable?)
      } else {
        throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other !is PresetTagTypeFragmentDirections.ActionPresetTagTypeFragmenttwoToDeviceProfileNav) {
        return false
      }
      if (this.selectedTagDetail != other.selectedTagDetail) {
        return false
      }
      if (this.selectedDeviceProfile != other.selectedDeviceProfile) {
        return false
      }
      return true
    }

    /**
     * Folds both fields with multiplier 31, and a null counts as 0. Example: if the detail hashes
     * to 5 and the profile is null, the result is 31*5+0=155.
     */
    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.selectedTagDetail?.hashCode() ?: 0)
      result = 31 * result + (this.selectedDeviceProfile?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      return "ActionPresetTagTypeFragmenttwoToDeviceProfileNav(selectedTagDetail=${selectedTagDetail}, selectedDeviceProfile=${selectedDeviceProfile})"
    }
  }
}
