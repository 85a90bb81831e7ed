/*
 * Builds the navigation actions that leave the device settings screen, each pairing an action id
 * with a Bundle of its arguments. Callers use only the companion factories, which wrap their
 * parameters in private NavDirections data classes; the outer class cannot be instantiated.
 * Nothing is put into a Bundle until the navigation library calls getArguments, so an unsupported
 * argument type fails then, not when the action is created. The light sensor, motion alert and
 * temperature actions store the tag under "key_tag_details", the key
 * TemperatureSettingsFragmentArgs reads back, while the profile and sharing actions use
 * "selectedTagDetail".
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class DeviceSettingFragmentDirections private constructor() {
  private data class ActionDeviceSettingFragmentToLightSensorSettingsFragment(
    public val keyTagDetails: TagDeviceDetail?
  ) : NavDirections {
    /**
     * The id must name an action reachable from the current destination in the navigation graph,
     * or navigating with these directions fails.
     */
    public override fun getActionId(): Int =
        R.id.action_deviceSettingFragment_to_lightSensorSettingsFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // TagDeviceDetail is tested at runtime and Parcelable is checked first, so a type
        // implementing both interfaces is stored with putParcelable; a null tag is still written,
        // as the key mapped to null.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("key_tag_details", this.keyTagDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("key_tag_details", this.keyTagDetails as Serializable?)
        } else {
          // Reached only if TagDeviceDetail implements neither interface, and then every
          // getArguments call throws.
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Either value may be null; each is still written under its own key.
   */
  private data class ActionDeviceSettingFragmentToDeviceProfileNav(
    public val selectedTagDetail: TagDeviceDetail?,
    public val selectedDeviceProfile: PresetTagTypeItem?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_deviceSettingFragment_to_device_profile_nav

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The profile gets its own Parcelable-then-Serializable test, so the two values can be
        // stored in different ways.
        if (Parcelable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
          result.putParcelable("selectedDeviceProfile", this.selectedDeviceProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PresetTagTypeItem::class.java)) {
          result.putSerializable("selectedDeviceProfile", this.selectedDeviceProfile as
              Serializable?)
        } else {
          throw UnsupportedOperationException(PresetTagTypeItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Data class equality compares the Array by reference, so two actions holding distinct arrays
   * with the same Invitations are not equal.
   */
  private data class ActionDeviceSettingFragmentToDeviceSharingCreationNav(
    public val selectedTagDetail: TagDeviceDetail?,
    public val selectedDeviceSharingItem: String?,
    public val selectedDeviceSharingType: String?,
    public val filteredListForTracker: Array<Invitation>?
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_deviceSettingFragment_to_device_sharing_creation_nav

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The strings and the array skip the type test and are written directly, null included,
        // under snake_case keys, unlike "selectedTagDetail".
        result.putString("selected_device_sharing_item", this.selectedDeviceSharingItem)
        result.putString("selected_device_sharing_type", this.selectedDeviceSharingType)
        // putParcelableArray accepts this Array because Invitation is a Parcelable type; the
        // receiver reads it back as an array of Parcelable.
        result.putParcelableArray("filtered_list_for_tracker", this.filteredListForTracker)
        return result
      }
  }

  private data class ActionDevicdeSettingFragmentToMotionAlertFragment(
    public val keyTagDetails: TagDeviceDetail?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_devicdeSettingFragment_to_motionAlertFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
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
   * Pairs with TemperatureSettingsFragmentArgs.fromBundle, which throws if "key_tag_details" is
   * absent; whenever getArguments returns, that key is present, even for a null tag.
   */
  private data class ActionDeviceSettingFragmentToTemperatureSettingsFragment(
    public val keyTagDetails: TagDeviceDetail?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_deviceSettingFragment_to_temperatureSettingsFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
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
   *
   * Helper methods for generating per destination actions.
   */
  public companion object {
    /**
     * Each factory only wraps its parameters; no checks run until getArguments is called.
     */
    public fun actionToMotionAlertFragment(keyTagDetails: TagDeviceDetail?): NavDirections =
        ActionDevicdeSettingFragmentToMotionAlertFragment(keyTagDetails)

    public fun actionToDeviceProfileNav(selectedTagDetail: TagDeviceDetail?,
        selectedDeviceProfile: PresetTagTypeItem?): NavDirections =
        ActionDeviceSettingFragmentToDeviceProfileNav(selectedTagDetail, selectedDeviceProfile)

    /**
     * The two String parameters share a type, so swapping item and type would compile yet send
     * each under the other's key.
     */
    public fun actionToDeviceSharingCreationNav(selectedTagDetail: TagDeviceDetail?,
        selectedDeviceSharingItem: String?, selectedDeviceSharingType: String?,
        filteredListForTracker: Array<Invitation>?): NavDirections =
        ActionDeviceSettingFragmentToDeviceSharingCreationNav(selectedTagDetail,
        selectedDeviceSharingItem, selectedDeviceSharingType, filteredListForTracker)

    public fun actionToLightSensorSettingsFragment(keyTagDetails: TagDeviceDetail?): NavDirections =
        ActionDeviceSettingFragmentToLightSensorSettingsFragment(keyTagDetails)

    public fun actionToTemperatureSettingsFragment(keyTagDetails: TagDeviceDetail?): NavDirections =
        ActionDeviceSettingFragmentToTemperatureSettingsFragment(keyTagDetails)
  }
}
