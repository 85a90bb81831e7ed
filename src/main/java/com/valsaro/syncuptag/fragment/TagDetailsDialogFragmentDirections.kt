/*
 * Builds the six navigation actions that leave the tag-details dialog. Each is a private data
 * class that pairs a fixed action id with a Bundle of its arguments. Callers use the companion
 * factories, which return plain NavDirections, and the navigation library then calls getActionId
 * and getArguments. Every getArguments builds a new Bundle on each call. It chooses Parcelable or
 * Serializable storage by checking the declared class rather than the value, so a null value takes
 * the same branch as a non-null one.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point, and nothing here
 * creates an instance.
 */
class TagDetailsDialogFragmentDirections private constructor() {
  /**
   * Carries one nullable tag detail under the key "tagDeviceDetail", which the receiving screen
   * must read by that exact name.
   */
  private data class ActionTagDetailsDialogFragmentToLocationHistoryActivity(
    val tagDeviceDetail: TagDeviceDetail?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tagDetailsDialogFragment_to_locationHistoryActivity

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested first, so a class that implements both interfaces is stored with
      // putParcelable. If it implements neither, the failure shows up when the Bundle is built,
      // not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("tagDeviceDetail", this.tagDeviceDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("tagDeviceDetail", this.tagDeviceDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Holds two independent nullable values. Each is checked and stored on its own, so either may be
   * null while the other is set.
   */
  private data class ActionTagDetailsDialogFragmentToDeviceProfileFragment(
    val selectedTagDetail: TagDeviceDetail?,
    val selectedDeviceProfile: PresetTagTypeItem?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tagDetailsDialogFragment_to_DeviceProfileFragment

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
      // The profile item gets its own type check. If this check throws, the partly filled Bundle
      // holding selectedTagDetail is dropped along with the exception.
      if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putParcelable("selectedDeviceProfile", this.selectedDeviceProfile as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
        result.putSerializable("selectedDeviceProfile",
            this.selectedDeviceProfile as Serializable?)
      } else {
        throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Same payload as the motion alert action but a different destination. Both store the value
   * under "key_tag_details" rather than the property name.
   */
  private data class ActionTagDetailsDialogFragmentToDeviceSettingFragment(
    val keyTagDetails: TagDeviceDetail?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tagDetailsDialogFragment_to_deviceSettingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("key_tag_details", this.keyTagDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("key_tag_details", this.keyTagDetails as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The 2 at the end of the class name is dropped by its factory, toMotionAlertFragmentAction.
   */
  private data class ActionTagDetailsDialogFragmentToMotionAlertFragment2(
    val keyTagDetails: TagDeviceDetail?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tagDetailsDialogFragment_to_motionAlertFragment2

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("key_tag_details", this.keyTagDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("key_tag_details", this.keyTagDetails as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Unlike the other actions, geofenceData is non-null, so the casts below are non-null casts and
   * a caller cannot pass null.
   */
  private data class ActionTagDetailsDialogFragmentToEditVirtualBoundaryActivity(
    val geofenceData: GeofenceResponse,
    val isPrimaryUser: Boolean
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_tagDetailsDialogFragment_to_editVirtualBoundaryActivity

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GeofenceResponse::class.java)) {
        result.putParcelable("geofenceData", this.geofenceData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GeofenceResponse::class.java)) {
        result.putSerializable("geofenceData", this.geofenceData as Serializable)
      } else {
        throw UnsupportedOperationException(GeofenceResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The Boolean is always written, so a receiver sees false rather than a missing key when
      // isPrimaryUser is false.
      result.putBoolean("isPrimaryUser", this.isPrimaryUser)
      return result
    }
  }

  /**
   * Because filteredListForTracker is an array, the data-class equals compares it by identity. Two
   * actions built from equal but separate arrays therefore compare unequal.
   */
  private data class ActionTagDetailsDialogFragmentToDeviceSharingCreationNav(
    val selectedTagDetail: TagDeviceDetail?,
    val selectedDeviceSharingItem: String?,
    val selectedDeviceSharingType: String?,
    val filteredListForTracker: Array<Invitation>?
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_tagDetailsDialogFragment_to_device_sharing_creation_nav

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
      // Both strings go in as given, and a null string is stored under its key as null rather than
      // left out.
      result.putString("selected_device_sharing_item", this.selectedDeviceSharingItem)
      result.putString("selected_device_sharing_type", this.selectedDeviceSharingType)
      // The array skips the type check used for the tag detail and goes straight to
      // putParcelableArray, so Invitation must be Parcelable for this line to compile. A null
      // array is stored as null.
      result.putParcelableArray("filtered_list_for_tracker", this.filteredListForTracker)
      return result
    }
  }

  /**
   * Each factory only wraps its parameters in the matching private class, and nothing is checked
   * until getArguments runs.
   */
  companion object {
    fun toDeviceProfileFragmentAction(
      selectedTagDetail: TagDeviceDetail?,
      selectedDeviceProfile: PresetTagTypeItem?
    ): NavDirections = ActionTagDetailsDialogFragmentToDeviceProfileFragment(selectedTagDetail,
        selectedDeviceProfile)

    fun toLocationHistoryActivityAction(tagDeviceDetail: TagDeviceDetail?): NavDirections =
        ActionTagDetailsDialogFragmentToLocationHistoryActivity(tagDeviceDetail)

    fun toDeviceSettingFragmentAction(keyTagDetails: TagDeviceDetail?): NavDirections =
        ActionTagDetailsDialogFragmentToDeviceSettingFragment(keyTagDetails)

    fun toMotionAlertFragmentAction(keyTagDetails: TagDeviceDetail?): NavDirections =
        ActionTagDetailsDialogFragmentToMotionAlertFragment2(keyTagDetails)

    /**
     * Requires a non-null geofence, and isPrimaryUser is passed into the Bundle unchanged.
     */
    fun toEditVirtualBoundaryActivityAction(geofenceData: GeofenceResponse,
        isPrimaryUser: Boolean): NavDirections =
        ActionTagDetailsDialogFragmentToEditVirtualBoundaryActivity(geofenceData, isPrimaryUser)

    /**
     * All four values are nullable, and the two strings and the array land under snake_case keys
     * that differ from the parameter names.
     */
    fun toDeviceSharingCreationNavAction(selectedTagDetail: TagDeviceDetail?,
        selectedDeviceSharingItem: String?, selectedDeviceSharingType: String?,
        filteredListForTracker: Array<Invitation>?): NavDirections =
        ActionTagDetailsDialogFragmentToDeviceSharingCreationNav(selectedTagDetail,
        selectedDeviceSharingItem, selectedDeviceSharingType, filteredListForTracker)
  }
}
