/*
 * Builds the navigation action from the icon personalization screen to the device profile screen,
 * packing nine values into a Bundle. The companion factory takes three nullable objects and fills
 * the rest with defaults. The private data class returns the fixed action id and writes each field
 * under its own key when the navigation component asks for arguments. Because it is a data class,
 * two actions built with the same values compare equal.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class PersonalizeIconFragmentDirections private constructor() {
  companion object {
    /**
     * Only the three object parameters are required; for example,
     * actionToDeviceProfileFragment(detail, null, null) yields selectedDeviceType "Bicycle" and
     * all five flags false.
     */
    fun actionToDeviceProfileFragment(
      selectedTagDetail: TagDeviceDetail?,
      isRestoreTagDetail: TagDeviceDetail?,
      selectedDeviceProfile: PresetTagTypeItem?,
      selectedDeviceType: String = "Bicycle",
      isDeviceTypeSelected: Boolean = false,
      isDeviceTypeSelectedWithNoChanges: Boolean = false,
      isFromEditPhoto: Boolean = false,
      isFromDeviceSetting: Boolean = false,
      showAssignToLayout: Boolean = false
    ): NavDirections = ActionPersonalizeIconFragmentToDeviceProfileFragment(selectedTagDetail,
        isRestoreTagDetail, selectedDeviceProfile, selectedDeviceType, isDeviceTypeSelected,
        isDeviceTypeSelectedWithNoChanges, isFromEditPhoto, isFromDeviceSetting, showAssignToLayout)
  }

  private data class ActionPersonalizeIconFragmentToDeviceProfileFragment(
    val selectedTagDetail: TagDeviceDetail?,
    val isRestoreTagDetail: TagDeviceDetail?,
    val selectedDeviceProfile: PresetTagTypeItem?,
    val selectedDeviceType: String,
    val isDeviceTypeSelected: Boolean,
    val isDeviceTypeSelectedWithNoChanges: Boolean,
    val isFromEditPhoto: Boolean,
    val isFromDeviceSetting: Boolean,
    val showAssignToLayout: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_personalizeIconFragment_to_deviceProfileFragment

    /**
     * A new Bundle is built on every call, so changes a caller makes to one returned Bundle do not
     * carry into the next.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is chosen at run time from the model class: Parcelable wins when both
        // interfaces apply, Serializable is the fallback, and any other class throws instead of
        // returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("isRestoreTagDetail", this.isRestoreTagDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("isRestoreTagDetail", this.isRestoreTagDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Primitive and String values need no type check and are written directly, including the
        // "Bicycle" default when the caller left it unset.
        result.putString("selectedDeviceType", this.selectedDeviceType)
        result.putBoolean("isDeviceTypeSelected", this.isDeviceTypeSelected)
        result.putBoolean("isDeviceTypeSelectedWithNoChanges",
            this.isDeviceTypeSelectedWithNoChanges)
        result.putBoolean("isFromEditPhoto", this.isFromEditPhoto)
        // The profile item goes through the same Parcelable-then-Serializable choice, and a null
        // profile is still stored under its key.
        if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
          result.putParcelable("selectedDeviceProfile", this.selectedDeviceProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
          result.putSerializable("selectedDeviceProfile", this.selectedDeviceProfile as Serializable?)
        } else {
          throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromDeviceSetting", this.isFromDeviceSetting)
        result.putBoolean("showAssignToLayout", this.showAssignToLayout)
        return result
      }
  }
}
