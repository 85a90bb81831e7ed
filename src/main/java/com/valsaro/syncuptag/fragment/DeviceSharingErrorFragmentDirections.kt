/*
 * Builds navigation requests away from the device-sharing error screen: a bare move to customer
 * support and a move to device sharing that carries an invite list. Callers get NavDirections only
 * from the companion factories, because the outer constructor and the argument-carrying class are
 * both private. The navigation layer then reads getActionId and getArguments to move and to hand
 * the bundle to the target screen.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invites
import com.valsaro.syncuptag.R
import java.io.Serializable

public class DeviceSharingErrorFragmentDirections private constructor() {
  /**
   * Holds the invite list for the device-sharing move; a null list is allowed and is written to
   * the bundle as null under the same key.
   */
  private data class ActionDeviceSharingErrorFragmentToDeviceSharingFragment(
    val inviteList: Invites?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceSharingErrorFragment_to_deviceSharingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Chooses the bundle writer by testing the Invites class itself, not the value, so every
      // instance takes the same branch, a null one included.
      if (Parcelable::class.java.isAssignableFrom(Invites::class.java)) {
        result.putParcelable("invite_list", this.inviteList as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Invites::class.java)) {
        result.putSerializable("invite_list", this.inviteList as Serializable?)
      } else {
        throw UnsupportedOperationException(Invites::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionDeviceSharingErrorFragmentToDeviceSharingFragment) return false
      if (this.inviteList != other.inviteList) return false
      return true
    }

    override fun hashCode(): Int {
      var result = inviteList?.hashCode() ?: 0
      return result
    }

    override fun toString() : String {
      return "ActionDeviceSharingErrorFragmentToDeviceSharingFragment(inviteList=" + inviteList + ")"
    }
  }

  public companion object {
    public fun actionDeviceSharingErrorFragmentToCustomerSupportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSharingErrorFragment_to_customerSupportFragment)

    public fun actionDeviceSharingErrorFragmentToDeviceSharingFragment(inviteList: Invites?):
        NavDirections =
        ActionDeviceSharingErrorFragmentToDeviceSharingFragment(inviteList)
  }
}
