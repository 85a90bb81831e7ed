/*
 * Builds the three navigation actions from the invite-by-email screen: to the invite success
 * screen, to a web view, and to the device profile screen. Each private data class pairs an action
 * id with the Bundle it fills, and the companion factories return these as NavDirections. The
 * success action writes snake-case keys such as "key_tag_details" that differ from its property
 * names. The profile action has two factories: one with no arguments and one that carries the
 * tracker and person details.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class InviteThroughEmailFragmentDirections private constructor() {
  private data class ActionInviteThroughEmailFragmentToCreateInviteSuccessFragment(
    val keyTagDetails: TagDeviceDetail?,
    val keyInviteDetails: Invitation?,
    val guestName: String?,
    val month: String?,
    val year: String?,
    val isFromPersonSharing: Boolean = false,
    val keyTermsList: Array<TermsDocument>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_inviteThroughEmailFragment_to_createInviteSuccessFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch is chosen by the declared class, not the value, so it is the same on every
      // call, and Parcelable wins when both interfaces apply. A null keyTagDetails is still stored
      // under the key as null.
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("key_tag_details", this.keyTagDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("key_tag_details", this.keyTagDetails as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The invitation follows the same class-based choice, so a null invitation is also stored as
      // a present key with a null value.
      if (Parcelable::class.java.isAssignableFrom(Invitation::class.java)) {
        result.putParcelable("key_invite_details", this.keyInviteDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Invitation::class.java)) {
        result.putSerializable("key_invite_details", this.keyInviteDetails as Serializable?)
      } else {
        throw UnsupportedOperationException(Invitation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isFromPersonSharing", this.isFromPersonSharing)
      // When the caller omits keyTermsList, it is null and is stored as null, so the key is still
      // present in the Bundle.
      result.putParcelableArray("key_terms_list", this.keyTermsList)
      result.putString("guestName", this.guestName)
      result.putString("month", this.month)
      result.putString("year", this.year)
      return result
    }
  }

  private data class ActionInviteInviteThroughEmailFragmentToWebViewFragment(
    val url: String,
    val title: String,
    val isBackRequired: Boolean
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_inviteInviteThroughEmailFragment_to_webViewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", this.url)
      result.putString("title", this.title)
      result.putBoolean("isBackRequired", this.isBackRequired)
      return result
    }
  }

  /**
   * The profile screen after a tracker was shared with a person: the tracker goes under
   * "selectedTagDetail", the key the profile screen reads; the person's names and flags under their
   * own names.
   */
  private data class ActionInviteInviteThroughEmailFragmentToDeviceEditProfileFragment(
    val selectedTagDetail: TagDeviceDetail?,
    val firstName: String?,
    val lastName: String?,
    val addEditDeviceName: String?,
    val memberId: String?,
    val fromProfile: Boolean
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_inviteInviteThroughEmailFragment_to_deviceEditProfileFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The tracker is cast straight to Parcelable, with no Serializable branch like the success
      // action has.
      result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
      result.putString("firstName", this.firstName)
      result.putString("lastName", this.lastName)
      result.putString("addEditDeviceName", this.addEditDeviceName)
      result.putString("memberId", this.memberId)
      result.putBoolean("fromProfile", this.fromProfile)
      return result
    }
  }

  companion object {
    @JvmStatic
    fun actionToDeviceEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inviteInviteThroughEmailFragment_to_deviceEditProfileFragment)

    @JvmStatic
    fun actionToDeviceEditProfileFragment(
      selectedTagDetail: TagDeviceDetail?,
      firstName: String?,
      lastName: String?,
      addEditDeviceName: String?,
      memberId: String?,
      fromProfile: Boolean
    ): NavDirections = ActionInviteInviteThroughEmailFragmentToDeviceEditProfileFragment(
        selectedTagDetail, firstName, lastName, addEditDeviceName, memberId, fromProfile)

    /**
     * JvmOverloads gives Java a two-argument form in which isBackRequired is false.
     */
    @JvmStatic
    @JvmOverloads
    fun actionToWebViewFragment(
      url: String,
      title: String,
      isBackRequired: Boolean = false
    ): NavDirections = ActionInviteInviteThroughEmailFragmentToWebViewFragment(url, title,
        isBackRequired)

    /**
     * JvmOverloads adds Java forms with five, six or seven arguments. Omitted trailing values
     * become false for isFromPersonSharing and null for keyTermsList.
     */
    @JvmStatic
    @JvmOverloads
    fun actionToCreateInviteSuccessFragment(
      keyTagDetails: TagDeviceDetail?,
      keyInviteDetails: Invitation?,
      guestName: String?,
      month: String?,
      year: String?,
      isFromPersonSharing: Boolean = false,
      keyTermsList: Array<TermsDocument>? = null
    ): NavDirections =
        ActionInviteThroughEmailFragmentToCreateInviteSuccessFragment(keyTagDetails,
        keyInviteDetails, guestName, month, year, isFromPersonSharing, keyTermsList)
  }
}
