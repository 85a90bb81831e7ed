/*
 * Builds the navigation action from the edit photo screen to the device profile screen. The
 * companion function fills in defaults and wraps the values in a private NavDirections holder. A
 * NavController then reads getActionId for the destination and getArguments for a Bundle that the
 * receiving screen reads back by key. The private constructor leaves the companion as the only
 * entry point.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

public class EditPhotoFragmentDirections private constructor() {
  /**
   * Immutable carrier for one navigation; both nullable objects may be null and are stored in the
   * Bundle as null.
   */
  private data class ActionEditPhotoFragmentToDeviceProfileFragment(
    public val selectedTagDetail: TagDeviceDetail?,
    public val selectedDeviceProfile: PresetTagTypeItem?,
    public val selectedDeviceType: String,
    public val isDeviceTypeSelected: Boolean,
    public val isDeviceTypeSelectedWithNoChanges: Boolean,
    public val isFromDeviceSetting: Boolean,
    public val isFromEditPhoto: Boolean,
    public val showAssignToLayout: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_editPhotoFragment_to_deviceProfileFragment

    public @Suppress("CAST_NEVER_SUCCEEDS")
 override fun getArguments(): Bundle {
        val result = Bundle()
        // The storage call is chosen at run time by checking whether TagDeviceDetail implements
        // Parcelable, with Serializable as the fallback. If the class is neither, building the
        // Bundle throws UnsupportedOperationException even when the value is null, because the
        // check is on the class, not the value.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("selectedDeviceType", this.selectedDeviceType)
        result.putBoolean("isDeviceTypeSelected", this.isDeviceTypeSelected)
        result.putBoolean("isDeviceTypeSelectedWithNoChanges", this.isDeviceTypeSelectedWithNoChanges)
        result.putBoolean("isFromDeviceSetting", this.isFromDeviceSetting)
        result.putBoolean("isFromEditPhoto", this.isFromEditPhoto)
        // PresetTagTypeItem gets the same check. Key order in a Bundle does not matter, so writing
        // this key after the flags has no effect on the reader.
        if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
          result.putParcelable("selectedDeviceProfile", this.selectedDeviceProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
          result.putSerializable("selectedDeviceProfile", this.selectedDeviceProfile as Serializable?)
        } else {
          throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showAssignToLayout", this.showAssignToLayout)
        return result
      }
  }

  public companion object EditPhotoFragmentActions {
    /**
     * Only the two objects are required. For example, actionToDeviceProfileFragment(tag, null)
     * gives selectedDeviceType "Bicycle" and every flag false, including isFromEditPhoto, unless a
     * caller passes true.
     */
    public fun actionToDeviceProfileFragment(
      selectedTagDetail: TagDeviceDetail?,
      selectedDeviceProfile: PresetTagTypeItem?,
      selectedDeviceType: String = "Bicycle",
      isDeviceTypeSelected: Boolean = false,
      isDeviceTypeSelectedWithNoChanges: Boolean = false,
      isFromDeviceSetting: Boolean = false,
      isFromEditPhoto: Boolean = false,
      showAssignToLayout: Boolean = false
    ): NavDirections = ActionEditPhotoFragmentToDeviceProfileFragment(selectedTagDetail,
        selectedDeviceProfile, selectedDeviceType, isDeviceTypeSelected,
        isDeviceTypeSelectedWithNoChanges, isFromDeviceSetting, isFromEditPhoto, showAssignToLayout)
  }
}
