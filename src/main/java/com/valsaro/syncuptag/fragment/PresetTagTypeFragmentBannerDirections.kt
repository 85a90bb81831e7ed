/*
 * Builds the navigation request from the banner variant of the preset tag type screen into the
 * device profile graph. The request carries the selected tag detail and the selected device
 * profile. The companion factory returns a private action class. Its getArguments packs both
 * values into a Bundle under fixed keys. It chooses putParcelable or putSerializable by checking
 * each model class at run time.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class PresetTagTypeFragmentBannerDirections {
  companion object {
    fun actionToDeviceProfileNav(selectedTagDetail: TagDeviceDetail?, selectedDeviceProfile: PresetTagTypeItem?):
        NavDirections = ActionPresetTagTypeFragmentBannerToDeviceProfileNav(selectedTagDetail, selectedDeviceProfile)
  }

  private class ActionPresetTagTypeFragmentBannerToDeviceProfileNav(
    public val selectedTagDetail: TagDeviceDetail?,
    public val selectedDeviceProfile: PresetTagTypeItem?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_presetTagTypeFragmentBanner_to_device_profile_nav

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested first, so a class that implements both interfaces is stored as
      // Parcelable. A class that implements neither throws on every call, even when the value is
      // null.
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The device profile follows the same Parcelable-then-Serializable choice, under its own
      // key.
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

    /**
     * Two requests are equal when both values are equal, compared with each model's own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other !is PresetTagTypeFragmentBannerDirections.ActionPresetTagTypeFragmentBannerToDeviceProfileNav) {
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
     * Each null value counts as 0, so a request whose two values are both null hashes to 0.
     */
    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.selectedTagDetail?.hashCode() ?: 0)
      result = 31 * result + (this.selectedDeviceProfile?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      return "ActionPresetTagTypeFragmentBannerToDeviceProfileNav(selectedTagDetail=${selectedTagDetail}, selectedDeviceProfile=${selectedDeviceProfile})"
    }
  }
}
