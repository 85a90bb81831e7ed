/*
 * Builds the navigation requests that the device profile screen issues. Each destination that
 * needs data has a private data class implementing NavDirections, which pairs a fixed action id
 * with a Bundle built in getArguments. Destinations that need no data reuse
 * ActionOnlyNavDirections. The constructor and the data classes are private, so callers get every
 * request through the companion factory functions. The navigation controller then reads the id and
 * the bundle. Bundle keys are fixed strings and must match the argument names the destination
 * reads.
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

class DeviceProfileFragmentDirections private constructor() {
  /**
   * Carries a preset tag item, a device detail and a flag to the preset tag type settings
   * destination. Both objects may be null, and two requests with equal fields are equal.
   */
  private data class ToPresetTagTypeSettingsAction(
    val selectedTagItem: PresetTagTypeItem?,
    val selectedDeviceProfile: TagDeviceDetail?,
    val showAssignToLayout: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceProfileFragment_to_presetTagTypeSettingsFragment

    /**
     * Builds a fresh Bundle on each call. For each object argument it checks the declared class,
     * not the runtime value, so every call takes the same branch, and a null value takes it too.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested first, so it wins when a class implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        // A null value is stored as a null entry, so the key is still present. Example:
        // toPresetTagTypeSettings(null, detail, true) gives selectedTagItem=null,
        // selectedDeviceProfile=detail and showAssignToLayout=true.
        result.putParcelable("selectedTagItem", this.selectedTagItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putSerializable("selectedTagItem", this.selectedTagItem as Serializable?)
      } else {
        // Thrown when getArguments runs, not when the action is created, so an unsupported type
        // shows up only at navigation time.
        throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedDeviceProfile", this.selectedDeviceProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedDeviceProfile",
            this.selectedDeviceProfile as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Primitive flags need no type check and are always written.
      result.putBoolean("showAssignToLayout", this.showAssignToLayout)
      return result
    }

    /**
     * Prints every field under the full action name instead of the short class name a data class
     * would print.
     */
    override fun toString(): String =
        "ActionDeviceProfileFragmentToPresetTagTypeSettingsFragment(selectedTagItem=$selectedTagItem" +
            ", selectedDeviceProfile=$selectedDeviceProfile, showAssignToLayout=$showAssignToLayout)"
  }

  /**
   * Carries one device detail under the key selectedTagDetail. A null detail is written as a null
   * entry.
   */
  private data class ToDeviceSharingWithNameAction(
    val selectedTagDetail: TagDeviceDetail?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceProfileFragment_to_deviceSharingWithNameFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String =
        "ActionDeviceProfileFragmentToDeviceSharingWithNameFragment(selectedTagDetail=$selectedTagDetail)"
  }

  /**
   * The default false lets callers leave out the flag. The value is still written, so the
   * destination always finds the key.
   */
  private data class ToQuickTourAction(
    val isFromMoreFragment: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceProfileFragment_to_quickTourFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isFromMoreFragment", this.isFromMoreFragment)
      return result
    }

    override fun toString(): String =
        "ActionDeviceProfileFragmentToQuickTourFragment(isFromMoreFragment=$isFromMoreFragment)"
  }

  /**
   * Here selectedDeviceProfile is a PresetTagTypeItem, while ToPresetTagTypeSettingsAction sends a
   * TagDeviceDetail under the same key. Each destination must read the type its own action writes.
   */
  private data class ToEditTrackerSharingAction(
    val selectedName: String?,
    val selectedTagDetail: TagDeviceDetail?,
    val selectedDeviceProfile: PresetTagTypeItem?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceProfileFragment_to_editTrackerSharingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null name is stored as a null entry under selectedName.
      result.putString("selectedName", this.selectedName)
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The two object arguments are checked separately, so each type takes its own Parcelable or
      // Serializable path.
      if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putParcelable("selectedDeviceProfile",
            this.selectedDeviceProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putSerializable("selectedDeviceProfile",
            this.selectedDeviceProfile as Serializable?)
      } else {
        throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String =
        "ActionDeviceProfileFragmentToEditTrackerSharingFragment(selectedName=$selectedName" +
            ", selectedTagDetail=$selectedTagDetail, selectedDeviceProfile=$selectedDeviceProfile)"
  }

  /**
   * Sends four arguments. isRestoreTagDetail holds a TagDeviceDetail, not a flag, and may be null.
   */
  private data class ToPersonalizeIconAction(
    val selectedDeviceProfile: PresetTagTypeItem?,
    val isRestoreTagDetail: TagDeviceDetail?,
    val isFromDeviceSetting: Boolean,
    val showAssignToLayout: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceProfileFragment_to_personalizeIconFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putParcelable("selectedDeviceProfile",
            this.selectedDeviceProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putSerializable("selectedDeviceProfile",
            this.selectedDeviceProfile as Serializable?)
      } else {
        throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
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
      // Both booleans are written after the object arguments. Bundle lookups are by key, so the
      // order of the puts does not matter to the reader.
      result.putBoolean("isFromDeviceSetting", this.isFromDeviceSetting)
      result.putBoolean("showAssignToLayout", this.showAssignToLayout)
      return result
    }

    override fun toString(): String =
        "ActionDeviceProfileFragmentToPersonalizeIconFragment(selectedDeviceProfile=$selectedDeviceProfile" +
            ", isRestoreTagDetail=$isRestoreTagDetail, isFromDeviceSetting=$isFromDeviceSetting" +
            ", showAssignToLayout=$showAssignToLayout)"
  }

  /**
   * Takes the same two object arguments as ToPersonalizeIconAction plus an optional image URL
   * string.
   */
  private data class ToEditPhotoAction(
    val selectedDeviceProfile: PresetTagTypeItem?,
    val isRestoreTagDetail: TagDeviceDetail?,
    val keySelectedImageUrl: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceProfileFragment_to_editPhotoFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putParcelable("selectedDeviceProfile",
            this.selectedDeviceProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putSerializable("selectedDeviceProfile",
            this.selectedDeviceProfile as Serializable?)
      } else {
        throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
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
      // The key is snake case and differs from the property name, so the destination must read
      // key_selected_image_url.
      result.putString("key_selected_image_url", this.keySelectedImageUrl)
      return result
    }

    override fun toString(): String =
        "ActionDeviceProfileFragmentToEditPhotoFragment(selectedDeviceProfile=$selectedDeviceProfile" +
            ", isRestoreTagDetail=$isRestoreTagDetail, keySelectedImageUrl=$keySelectedImageUrl)"
  }

  /**
   * trackerType is non-null, unlike the other strings here, so a caller cannot pass null for it.
   */
  private data class ToLufAdvanceSettingsAction(
    val selectedTagDetail: TagDeviceDetail?,
    val lufValue: Int,
    val trackerType: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceProfileFragment_to_LUFAdvanceSettingsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // luf_value and tracker_type are snake case while selectedTagDetail is camel case. Renaming
      // any of them needs the same change where the arguments are read.
      result.putInt("luf_value", this.lufValue)
      result.putString("tracker_type", this.trackerType)
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String =
        "ActionDeviceProfileFragmentToLUFAdvanceSettingsFragment(selectedTagDetail=$selectedTagDetail" +
            ", lufValue=$lufValue, trackerType=$trackerType)"
  }

  /**
   * Holds one factory per action. Each returns the NavDirections interface, so callers never
   * depend on the private classes.
   */
  companion object {
    fun toPresetTagTypeSettings(
      selectedTagItem: PresetTagTypeItem?,
      selectedDeviceProfile: TagDeviceDetail?,
      showAssignToLayout: Boolean
    ): NavDirections = ToPresetTagTypeSettingsAction(selectedTagItem, selectedDeviceProfile,
        showAssignToLayout)

    /**
     * Needs no arguments, so ActionOnlyNavDirections carries only the action id and an empty
     * bundle.
     */
    fun toCameraPermissionDenied(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceProfileFragment_to_cameraPermissionDeniedFragment)

    fun toLocationInfoPad(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceProfileFragment_to_locationInfoPadFragment2)

    fun toDeviceSharingWithName(selectedTagDetail: TagDeviceDetail?): NavDirections =
        ToDeviceSharingWithNameAction(selectedTagDetail)

    /**
     * The default matches the data class default, so toQuickTour() writes
     * isFromMoreFragment=false.
     */
    fun toQuickTour(isFromMoreFragment: Boolean = false): NavDirections =
        ToQuickTourAction(isFromMoreFragment)

    fun toEditTrackerSharing(
      selectedName: String?,
      selectedTagDetail: TagDeviceDetail?,
      selectedDeviceProfile: PresetTagTypeItem?
    ): NavDirections = ToEditTrackerSharingAction(selectedName, selectedTagDetail,
        selectedDeviceProfile)

    /**
     * isFromDeviceSetting and showAssignToLayout are both Boolean. Swapping them at a call site
     * compiles but sends the wrong flags, and named arguments prevent this.
     */
    fun toPersonalizeIcon(
      selectedDeviceProfile: PresetTagTypeItem?,
      isRestoreTagDetail: TagDeviceDetail?,
      isFromDeviceSetting: Boolean,
      showAssignToLayout: Boolean
    ): NavDirections = ToPersonalizeIconAction(selectedDeviceProfile, isRestoreTagDetail,
        isFromDeviceSetting, showAssignToLayout)

    fun toEditPhoto(
      selectedDeviceProfile: PresetTagTypeItem?,
      isRestoreTagDetail: TagDeviceDetail?,
      keySelectedImageUrl: String?
    ): NavDirections = ToEditPhotoAction(selectedDeviceProfile, isRestoreTagDetail,
        keySelectedImageUrl)

    /**
     * lufValue is written with putInt, so any Int, including zero or a negative value, reaches the
     * destination unchanged.
     */
    fun toLufAdvanceSettings(
      selectedTagDetail: TagDeviceDetail?,
      lufValue: Int,
      trackerType: String
    ): NavDirections = ToLufAdvanceSettingsAction(selectedTagDetail, lufValue, trackerType)
  }
}
