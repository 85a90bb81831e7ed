/*
 * Packs tracker-sharing edit state into navigation requests for two destinations: a
 * sharing-with-name screen that takes only the selected tag detail, and a device profile screen
 * that also takes a preset profile, a device type string and several flags. Each request class
 * pairs a fixed action id with a Bundle built fresh in getArguments. Object arguments go in as
 * Parcelable or Serializable depending on what their class implements. That choice is made from
 * the declared class rather than the value, so it holds the same way for null.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class EditTrackerSharingFragmentDirections private constructor() {
  private data class ActionEditTrackerSharingFragmentToDeviceSharingWithNameFragment(
    val selectedTagDetail: TagDeviceDetail?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editTrackerSharingFragment_to_deviceSharingWithNameFragment

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // isAssignableFrom tests the declared TagDeviceDetail class, so the branch taken is the
        // same on every call; a null selectedTagDetail passes the nullable cast and is stored as a
        // null entry.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("selectedTagDetail", this.selectedTagDetail as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedTagDetail", this.selectedTagDetail as
              Serializable?)
        } else {
          // Reached only if TagDeviceDetail implements neither interface, in which case every call
          // to getArguments throws before any key is written.
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionEditTrackerSharingFragmentToDeviceProfileFragment(
    val selectedTagDetail: TagDeviceDetail?,
    val selectedDeviceProfile: PresetTagTypeItem?,
    val selectedDeviceType: String,
    val isDeviceTypeSelected: Boolean,
    val isDeviceTypeSelectedWithNoChanges: Boolean,
    val isFromDeviceSetting: Boolean,
    val isFromEditPhoto: Boolean,
    val showAssignToLayout: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editTrackerSharingFragment_to_deviceProfileFragment

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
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
        // The type string and the flags are primitives and go in directly; the profile follows
        // with the same Parcelable-or-Serializable test as the tag detail.
        result.putString("selectedDeviceType", this.selectedDeviceType)
        result.putBoolean("isDeviceTypeSelected", this.isDeviceTypeSelected)
        result.putBoolean("isDeviceTypeSelectedWithNoChanges", this.isDeviceTypeSelectedWithNoChanges)
        result.putBoolean("isFromDeviceSetting", this.isFromDeviceSetting)
        result.putBoolean("isFromEditPhoto", this.isFromEditPhoto)
        if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
          result.putParcelable("selectedDeviceProfile", this.selectedDeviceProfile as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
          result.putSerializable("selectedDeviceProfile", this.selectedDeviceProfile as
              Serializable?)
        } else {
          // If PresetTagTypeItem fails both tests, the exception is thrown after earlier keys were
          // put, but the partly filled Bundle is never returned.
          throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showAssignToLayout", this.showAssignToLayout)
        return result
      }
  }

  companion object {
    /**
     * Only the tag detail and the profile must be given; a caller passing just those gets device
     * type Bicycle and every flag false. Example: (detail, profile, isFromEditPhoto = true) yields
     * a Bundle with selectedDeviceType Bicycle, isFromEditPhoto true and the other four flags
     * false.
     */
    fun actionEditTrackerSharingFragmentToDeviceProfileFragment(
      selectedTagDetail: TagDeviceDetail?,
      selectedDeviceProfile: PresetTagTypeItem?,
      selectedDeviceType: String = "Bicycle",
      isDeviceTypeSelected: Boolean = false,
      isDeviceTypeSelectedWithNoChanges: Boolean = false,
      isFromDeviceSetting: Boolean = false,
      isFromEditPhoto: Boolean = false,
      showAssignToLayout: Boolean = false
    ): NavDirections =
        ActionEditTrackerSharingFragmentToDeviceProfileFragment(selectedTagDetail, selectedDeviceProfile, selectedDeviceType, isDeviceTypeSelected, isDeviceTypeSelectedWithNoChanges, isFromDeviceSetting, isFromEditPhoto, showAssignToLayout)

    fun actionEditTrackerSharingFragmentToDeviceSharingWithNameFragment(
      selectedTagDetail: TagDeviceDetail?
    ): NavDirections =
        ActionEditTrackerSharingFragmentToDeviceSharingWithNameFragment(selectedTagDetail)
  }
}
