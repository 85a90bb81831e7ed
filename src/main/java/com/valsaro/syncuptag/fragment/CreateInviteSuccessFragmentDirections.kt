/*
 * Builds the navigation actions that leave the invite-success screen, and only the companion's
 * factories create them. Two of the actions carry no arguments. The action to the view-my-code
 * screen is a private data class that packs the tag details, the invite details and the
 * person-sharing flag into a Bundle only when getArguments is called.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class CreateInviteSuccessFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal tag details, invite and flag are equal and hash alike.
   */
  private data class ActionCreateInviteSuccessFragmentToViewMyCodeFragment(
    val keyTagDetails: TagDeviceDetail?,
    val keyInviteDetails: Invitation?,
    val isFromPersonSharing: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_createInviteSuccessFragment_to_viewMyCodeFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type check picks the Bundle method: Parcelable wins when a type is both,
        // Serializable is the fallback, and a type that is neither throws. A null value is still
        // stored under the key.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("key_tag_details", this.keyTagDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("key_tag_details", this.keyTagDetails as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Invitation::class.java)) {
          result.putParcelable("key_invite_details", this.keyInviteDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Invitation::class.java)) {
          result.putSerializable("key_invite_details", this.keyInviteDetails as Serializable?)
        } else {
          throw UnsupportedOperationException(Invitation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is primitive, so it is always written directly with no type check.
        result.putBoolean("isFromPersonSharing", this.isFromPersonSharing)
        return result
      }
  }

  companion object {
    /**
     * Carries only the action id, and its arguments Bundle is empty.
     */
    fun actionCreateInviteSuccessToPreviousScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createInviteSuccess_to_previous_screen)

    fun actionCreateInviteSuccessFragmentToViewMyCodeFragment(
      keyTagDetails: TagDeviceDetail?,
      keyInviteDetails: Invitation?,
      isFromPersonSharing: Boolean
    ): NavDirections = ActionCreateInviteSuccessFragmentToViewMyCodeFragment(keyTagDetails,
        keyInviteDetails, isFromPersonSharing)

    fun actionCreateInviteSuccessFragmentToDeviceEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createInviteSuccessFragment_to_deviceEditProfileFragment)
  }
}
