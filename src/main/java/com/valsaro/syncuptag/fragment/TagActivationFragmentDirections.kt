/*
 * Builds navigation requests away from the tag-activation screen: a bare move to the tour
 * animation, and a move to the preset tag type screen that carries the chosen item, the device
 * profile and a layout flag. The argument class is private, so callers reach it only through the
 * companion factory, which defaults the flag to false.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

public class TagActivationFragmentDirections private constructor() {
  /**
   * Equality, hash code and toString come from the data class itself and cover all three
   * properties, since none of them is an array.
   */
  private data class ActionTagActivationFragmentToPresetTagTypeFrgmenttwo(
    val selectedTagItem: PresetTagTypeItem?,
    val selectedDeviceProfile: TagDeviceDetail?,
    val showAssignToLayout: Boolean,

  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_tagActivationFragment_to_presetTagTypeFrgmenttwo

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Each object argument picks putParcelable or putSerializable by testing its declared class,
      // so a null value still lands in the bundle under its key; a class implementing neither
      // would make every call throw.
      if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putParcelable("selectedTagItem", this.selectedTagItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putSerializable("selectedTagItem", this.selectedTagItem as Serializable?)
      } else {
        throw UnsupportedOperationException(PresetTagTypeItem::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedDeviceProfile", this.selectedDeviceProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedDeviceProfile", this.selectedDeviceProfile as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The flag is always written, so the receiver sees false rather than a missing key when the
      // default is used.
      result.putBoolean("showAssignToLayout", this.showAssignToLayout)
      return result
    }
  }

  public companion object {
    public fun actionTagActivationFragmentToTourAnimationFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tagActivationFragment_to_tourAnimationFragment2)

public fun actionTagActivationFragmentToPresetTagTypeFrgmenttwo(
      selectedTagItem: PresetTagTypeItem?,
      selectedDeviceProfile: TagDeviceDetail?,
      showAssignToLayout: Boolean = false,
    ): NavDirections = ActionTagActivationFragmentToPresetTagTypeFrgmenttwo(selectedTagItem,
        selectedDeviceProfile, showAssignToLayout)
  }
}
