/*
 * Builds the navigation actions that lead out of the device sharing screen: one goes to a details
 * destination with an optional selected item and type, and the other goes to an error destination
 * with a message and a display value. Each action is a private data class that implements
 * NavDirections, so callers can only get one through the companion factories. When the navigation
 * component asks for arguments, getArguments packs the fields into a fresh Bundle under fixed
 * string keys. The target destinations must read their values back under those same keys.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.InvitationGroupViewModel
import com.valsaro.syncuptag.model.error.ErrorDisplay
import java.io.Serializable

class DeviceSharingFragmentDirections private constructor() {
  /**
   * Equality comes from the two fields, so two actions with the same item and type compare equal.
   */
  private data class ActionDeviceSharingToDetails(
    val selectedDeviceSharingItem: InvitationGroupViewModel?,
      val selectedDeviceSharingType: String?
  ) :
      NavDirections {
    override fun getActionId(): Int = R.id.action_device_sharing_to_details

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check looks at the declared class, not the value, so a null item is still stored under
      // its key. If the class is neither Parcelable nor Serializable, every getArguments call
      // throws.
      if (Parcelable::class.java.isAssignableFrom(InvitationGroupViewModel::class.java)) {
        result.putParcelable("selected_device_sharing_item", this.selectedDeviceSharingItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(InvitationGroupViewModel::class.java)) {
        result.putSerializable("selected_device_sharing_item", this.selectedDeviceSharingItem as Serializable?)
      } else {
        throw UnsupportedOperationException(InvitationGroupViewModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null type is stored as a null string under the key rather than left out.
      result.putString("selected_device_sharing_type", this.selectedDeviceSharingType)
      return result
    }
  }

  private data class ActionDeviceSharingFragmentToDeviceSharingErrorFragment(
    val errorMessage: String,
      val errorDisplay: ErrorDisplay
  ) :
      NavDirections {
    override fun getActionId(): Int = R.id.action_deviceSharingFragment_to_deviceSharingErrorFragment

    /**
     * The message is written first, and then the display value goes through the same
     * Parcelable-or-Serializable choice as the details action.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("error_message", this.errorMessage)
      if (Parcelable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
        // The cast is non-null here because errorDisplay is a non-null parameter.
        result.putParcelable("errorDisplay", this.errorDisplay as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
        result.putSerializable("errorDisplay", this.errorDisplay as Serializable)
      } else {
        throw UnsupportedOperationException(ErrorDisplay::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * This factory and the one below are the only way to get these actions.
     */
    fun actionDeviceSharingFragmentToDeviceSharingErrorFragment(errorMessage: String,
        errorDisplay: ErrorDisplay): NavDirections = ActionDeviceSharingFragmentToDeviceSharingErrorFragment(errorMessage, errorDisplay)

    fun actionDeviceSharingToDetails(selectedDeviceSharingItem: InvitationGroupViewModel?,
        selectedDeviceSharingType: String?): NavDirections = ActionDeviceSharingToDetails(selectedDeviceSharingItem, selectedDeviceSharingType)
  }
}
