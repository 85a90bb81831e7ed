/*
 * Builds every navigation request leaving the COPPA terms screen: a bare move to age entry, a move
 * back to the same screen carrying terms and guest details, a move to the invite-success screen,
 * and a bare move to device profile editing. Callers get these only as NavDirections from the
 * companion factories, because both argument-carrying classes are private. Each class turns its
 * fields into a Bundle in getArguments and overrides equality so that terms arrays compare by
 * contents, not by reference.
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

class TermsCoppaFragmentDirections private constructor() {
  /**
   * Carries the whole terms screen state into a new instance of the same screen; here the terms
   * array and the three strings are non-null, unlike in the invite-success move.
   */
  private data class ActionTermsCoppaFragmentSelf(
    val termsList: Array<TermsDocument>,
    val keyTagDetails: TagDeviceDetail?,
    val guestName: String,
    val month: String,
    val year: String,
    val termsIndex: Int,
    val isFromCreateInvite: Boolean,
    val isFromPersonSharing: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_termsCoppaFragment_self

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Passing the typed array straight to putParcelableArray compiles only because TermsDocument
      // is Parcelable, so no class test is needed for it.
      result.putParcelableArray("termsList", this.termsList)
      result.putInt("termsIndex", this.termsIndex)
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        // The bundle key is key_tag_details, not the property name, and any reader of this bundle
        // has to use that exact key.
        result.putParcelable("key_tag_details", this.keyTagDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("key_tag_details", this.keyTagDetails as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isFromCreateInvite", this.isFromCreateInvite)
      result.putString("guestName", this.guestName)
      result.putString("month", this.month)
      result.putString("year", this.year)
      result.putBoolean("isFromPersonSharing", this.isFromPersonSharing)
      return result
    }

    /**
     * Overridden because a data class compares array properties by reference; with contentEquals,
     * two moves built from different arrays holding equal documents in the same order are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionTermsCoppaFragmentSelf) return false
      if (!this.termsList.contentEquals(other.termsList)) return false
      if (this.keyTagDetails != other.keyTagDetails) return false
      if (this.guestName != other.guestName) return false
      if (this.month != other.month) return false
      if (this.year != other.year) return false
      if (this.termsIndex != other.termsIndex) return false
      if (this.isFromCreateInvite != other.isFromCreateInvite) return false
      if (this.isFromPersonSharing != other.isFromPersonSharing) return false
      return true
    }

    override fun hashCode(): Int {
      // Arrays.hashCode hashes the elements, which keeps the hash consistent with the
      // content-based equals above; later fields fold in with factor 31.
      var result = java.util.Arrays.hashCode(termsList)
      result = 31 * result + (keyTagDetails?.hashCode() ?: 0)
      result = 31 * result + guestName.hashCode()
      result = 31 * result + month.hashCode()
      result = 31 * result + year.hashCode()
      result = 31 * result + termsIndex.hashCode()
      result = 31 * result + (if (isFromCreateInvite) 1 else 0)
      result = 31 * result + (if (isFromPersonSharing) 1 else 0)
      return result
    }

    override fun toString(): String {
      // Arrays.toString prints each document instead of the array's identity string.
      return "ActionTermsCoppaFragmentSelf(termsList=" + java.util.Arrays.toString(termsList) +
          ", keyTagDetails=" + keyTagDetails +
          ", guestName=" + guestName +
          ", month=" + month +
          ", year=" + year +
          ", termsIndex=" + termsIndex +
          ", isFromCreateInvite=" + isFromCreateInvite +
          ", isFromPersonSharing=" + isFromPersonSharing + ")"
    }
  }

  /**
   * Carries the tag, invitation, guest details and terms to the invite-success screen; every
   * object field and string here may be null, and only the sharing flag is required.
   */
  private data class ActionTermsCoppaFragmentToCreateInviteSuccessFragment(
    val keyTagDetails: TagDeviceDetail?,
    val keyInviteDetails: Invitation?,
    val guestName: String?,
    val month: String?,
    val year: String?,
    val isFromPersonSharing: Boolean,
    val keyTermsList: Array<TermsDocument>?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_termsCoppaFragment_to_createInviteSuccessFragment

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
      // Uses the same class test as the tag detail; a null invitation is stored as a null value
      // under key_invite_details.
      if (Parcelable::class.java.isAssignableFrom(Invitation::class.java)) {
        result.putParcelable("key_invite_details", this.keyInviteDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Invitation::class.java)) {
        result.putSerializable("key_invite_details", this.keyInviteDetails as Serializable?)
      } else {
        throw UnsupportedOperationException(Invitation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isFromPersonSharing", this.isFromPersonSharing)
      // A null terms array is written as null under key_terms_list, so the key exists even when no
      // terms were passed.
      result.putParcelableArray("key_terms_list", this.keyTermsList)
      result.putString("guestName", this.guestName)
      result.putString("month", this.month)
      result.putString("year", this.year)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionTermsCoppaFragmentToCreateInviteSuccessFragment) return false
      if (this.keyTagDetails != other.keyTagDetails) return false
      if (this.keyInviteDetails != other.keyInviteDetails) return false
      if (this.guestName != other.guestName) return false
      if (this.month != other.month) return false
      if (this.year != other.year) return false
      if (this.isFromPersonSharing != other.isFromPersonSharing) return false
      // contentEquals accepts null on either side: two null term lists are equal, and a null list
      // never equals a non-null one.
      if (!this.keyTermsList.contentEquals(other.keyTermsList)) return false
      return true
    }

    override fun hashCode(): Int {
      var result = keyTagDetails?.hashCode() ?: 0
      result = 31 * result + (keyInviteDetails?.hashCode() ?: 0)
      result = 31 * result + (guestName?.hashCode() ?: 0)
      result = 31 * result + (month?.hashCode() ?: 0)
      result = 31 * result + (year?.hashCode() ?: 0)
      result = 31 * result + (if (isFromPersonSharing) 1 else 0)
      // Arrays.hashCode gives 0 for a null array, the same contribution a null object field makes
      // above.
      result = 31 * result + java.util.Arrays.hashCode(keyTermsList)
      return result
    }

    override fun toString(): String {
      return "ActionTermsCoppaFragmentToCreateInviteSuccessFragment(keyTagDetails=" + keyTagDetails +
          ", keyInviteDetails=" + keyInviteDetails +
          ", guestName=" + guestName +
          ", month=" + month +
          ", year=" + year +
          ", isFromPersonSharing=" + isFromPersonSharing +
          ", keyTermsList=" + java.util.Arrays.toString(keyTermsList) + ")"
    }
  }

  companion object {
    /**
     * Moves without arguments, so the age entry screen receives an empty bundle.
     */
    fun actionTermsCoppaFragmentToEnterAgeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_TermsCoppaFragment_to_enterAgeFragment)

    /**
     * Passes the arguments in the same order to the private class; nothing is checked here,
     * including termsIndex against the length of termsList.
     */
    fun actionTermsCoppaFragmentSelf(
      termsList: Array<TermsDocument>,
      keyTagDetails: TagDeviceDetail?,
      guestName: String,
      month: String,
      year: String,
      termsIndex: Int,
      isFromCreateInvite: Boolean,
      isFromPersonSharing: Boolean
    ): NavDirections = ActionTermsCoppaFragmentSelf(termsList, keyTagDetails,
        guestName, month, year, termsIndex, isFromCreateInvite, isFromPersonSharing)

    /**
     * Nullable parameters are kept as given, so a caller may leave out any object or string, and
     * the success screen then receives null for it.
     */
    fun actionTermsCoppaFragmentToCreateInviteSuccessFragment(
      keyTagDetails: TagDeviceDetail?,
      keyInviteDetails: Invitation?,
      guestName: String?,
      month: String?,
      year: String?,
      isFromPersonSharing: Boolean,
      keyTermsList: Array<TermsDocument>?
    ): NavDirections =
        ActionTermsCoppaFragmentToCreateInviteSuccessFragment(keyTagDetails, keyInviteDetails,
        guestName, month, year, isFromPersonSharing, keyTermsList)

    fun actionTermsCoppaFragmentSelfToDeviceEditProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createInviteSuccessFragment_to_deviceEditProfileFragment)
  }
}
