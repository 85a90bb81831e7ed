/*
 * Builds the two navigation actions that leave the share naming code screen: one to an age entry
 * screen and one to an invite success screen. Each companion function wraps its values in a
 * private NavDirections holder. A NavController reads getActionId for the destination and
 * getArguments for the Bundle the next screen reads. The two Bundles use different key styles:
 * camelCase names for the age action, and key_ prefixed snake_case names for the invite details. A
 * receiver must therefore read exactly the strings written here.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

public class ShareNamingCodeFragmentDirections private constructor() {
  /**
   * guestName is non-null here, unlike in the invite success action, so the age screen always
   * receives a string under that key.
   */
  private data class ActionShareNamingCodeFragmentToEnterAgeFragment(
    public val selectedTagDetail: TagDeviceDetail?,
    public val type: Int,
    public val guestName: String,
    public val isFromPersonSharing: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_shareNamingCodeFragment_to_enterAgeFragment

    public @Suppress("CAST_NEVER_SUCCEEDS")
 override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable or Serializable is chosen from TagDeviceDetail's class at run time. If the
        // class is neither, getArguments throws, even for a null value.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("type", this.type)
        result.putString("guestName", this.guestName)
        result.putBoolean("isFromPersonSharing", this.isFromPersonSharing)
        return result
      }
  }

  /**
   * Every field except isFromPersonSharing is nullable, and each field is written even when null,
   * so all seven keys always exist in the Bundle.
   */
  private data class ActionShareNamingCodeFragmentToCreateInviteSuccessFragment(
    public val keyTagDetails: TagDeviceDetail?,
    public val keyInviteDetails: Invitation?,
    public val guestName: String?,
    public val month: String?,
    public val year: String?,
    public val isFromPersonSharing: Boolean,
    public val keyTermsList: Array<TermsDocument>?
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_shareNamingCodeFragment_to_createInviteSuccessFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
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
        // Invitation goes through the same run-time Parcelable or Serializable check as
        // TagDeviceDetail.
        if (Parcelable::class.java.isAssignableFrom(Invitation::class.java)) {
          result.putParcelable("key_invite_details", this.keyInviteDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Invitation::class.java)) {
          result.putSerializable("key_invite_details", this.keyInviteDetails as Serializable?)
        } else {
          throw UnsupportedOperationException(Invitation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromPersonSharing", this.isFromPersonSharing)
        // Written without a type check because the array's element type must already be Parcelable
        // for this call to compile. A null list stores null under the key.
        result.putParcelableArray("key_terms_list", this.keyTermsList)
        result.putString("guestName", this.guestName)
        result.putString("month", this.month)
        result.putString("year", this.year)
        return result
      }
  }

  public companion object ShareNamingCodeFragmentActions {
    public fun actionToCreateInviteSuccessFragment(
      keyTagDetails: TagDeviceDetail?,
      keyInviteDetails: Invitation?,
      guestName: String?,
      month: String?,
      year: String?,
      isFromPersonSharing: Boolean,
      keyTermsList: Array<TermsDocument>?
    ): NavDirections = ActionShareNamingCodeFragmentToCreateInviteSuccessFragment(keyTagDetails,
        keyInviteDetails, guestName, month, year, isFromPersonSharing, keyTermsList)

    /**
     * Only isFromPersonSharing has a default, false. For example, actionToEnterAgeFragment(tag, 1,
     * name) sends type 1 and isFromPersonSharing false.
     */
    public fun actionToEnterAgeFragment(
      selectedTagDetail: TagDeviceDetail?,
      type: Int,
      guestName: String,
      isFromPersonSharing: Boolean = false
    ): NavDirections = ActionShareNamingCodeFragmentToEnterAgeFragment(selectedTagDetail, type,
        guestName, isFromPersonSharing)
  }
}
