/*
 * Builds the single navigation request from the preset tag type settings screen to the device
 * profile screen, carrying the selected tag detail, an optional preset profile, a device type
 * string and five flags. The companion factory is the only way in. getArguments writes every field
 * into a new Bundle on each call, so repeated calls return separate Bundles with equal content.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class PresetTagTypeSettingsFragmentDirections private constructor() {
  private data class ActionPresetTagTypeSettingsFragmentToDeviceProfileFragment(
    val selectedTagDetail: TagDeviceDetail?,
    val selectedDeviceProfile: PresetTagTypeItem?,
    val selectedDeviceType: String,
    val isDeviceTypeSelected: Boolean,
    val isDeviceTypeSelectedWithNoChanges: Boolean,
    val isFromDeviceSetting: Boolean,
    val isFromEditPhoto: Boolean,
    val showAssignToLayout: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_presetTagTypeSettingsFragment_to_deviceProfileFragment

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is chosen from TagDeviceDetail's declared class, not from the value, so a
        // null detail is stored as the same kind of entry as a non-null one.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("selectedTagDetail", this.selectedTagDetail as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedTagDetail", this.selectedTagDetail as
              Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("selectedDeviceType", this.selectedDeviceType)
        result.putBoolean("isDeviceTypeSelected", this.isDeviceTypeSelected)
        result.putBoolean("isDeviceTypeSelectedWithNoChanges", this.isDeviceTypeSelectedWithNoChanges)
        result.putBoolean("isFromDeviceSetting", this.isFromDeviceSetting)
        result.putBoolean("isFromEditPhoto", this.isFromEditPhoto)
        // The same test is applied to the profile; it runs after the flags are written, so an
        // UnsupportedOperationException here discards a partly filled Bundle.
        if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
          result.putParcelable("selectedDeviceProfile", this.selectedDeviceProfile as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
          result.putSerializable("selectedDeviceProfile", this.selectedDeviceProfile as
              Serializable?)
        } else {
          throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showAssignToLayout", this.showAssignToLayout)
        return result
      }
  }

  companion object {
    /**
     * Device type defaults to Bicycle and every flag to false unless named; the two object
     * arguments have no default, so callers must pass them, even as null.
     */
    fun actionPresetTagTypeSettingsFragmentToDeviceProfileFragment(
      selectedTagDetail: TagDeviceDetail?,
      selectedDeviceProfile: PresetTagTypeItem?,
      selectedDeviceType: String = "Bicycle",
      isDeviceTypeSelected: Boolean = false,
      isDeviceTypeSelectedWithNoChanges: Boolean = false,
      isFromDeviceSetting: Boolean = false,
      isFromEditPhoto: Boolean = false,
      showAssignToLayout: Boolean = false
    ): NavDirections =
        ActionPresetTagTypeSettingsFragmentToDeviceProfileFragment(selectedTagDetail, selectedDeviceProfile, selectedDeviceType, isDeviceTypeSelected, isDeviceTypeSelectedWithNoChanges, isFromDeviceSetting, isFromEditPhoto, showAssignToLayout)
  }
}
