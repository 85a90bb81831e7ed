/*
 * Turns a navigation argument Bundle into a typed, immutable argument holder for a destination
 * that shows an invitation result. fromBundle reads each key in turn. The keys key_tag_details,
 * key_invite_details, guestName, month and year must be present. isFromPersonSharing falls back to
 * false and key_terms_list falls back to null. A missing required key stops the read with
 * IllegalArgumentException, and a declared type that can't travel in a Bundle raises
 * UnsupportedOperationException.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

data class CreateInviteSuccessFragmentArgs(
  val keyTagDetails: TagDeviceDetail?,
  val keyInviteDetails: Invitation?,
  val guestName: String?,
  val month: String?,
  val year: String?,
  val isFromPersonSharing: Boolean = false,
  val keyTermsList: Array<TermsDocument>? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateInviteSuccessFragmentArgs {
      // Points the Bundle at this class's loader so app and SDK Parcelable classes can be
      // unmarshalled; otherwise reading a custom object may fail to find its class.
      bundle.classLoader = CreateInviteSuccessFragmentArgs::class.java.classLoader
      val __keyTagDetails : TagDeviceDetail?
      if (bundle.containsKey("key_tag_details")) {
        // Checks the declared class, not the stored value, so for a given build this either always
        // passes or always throws, before any value is read.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          // A present key holding null yields null, which the nullable type allows; a value of
          // another class fails the cast with ClassCastException.
          __keyTagDetails = bundle.get("key_tag_details") as TagDeviceDetail?
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only the key's presence is required; its value may be null.
        throw IllegalArgumentException("Required argument \"key_tag_details\" is missing and does not have an android:defaultValue")
      }
      val __keyInviteDetails : Invitation?
      if (bundle.containsKey("key_invite_details")) {
        if (Parcelable::class.java.isAssignableFrom(Invitation::class.java) ||
            Serializable::class.java.isAssignableFrom(Invitation::class.java)) {
          __keyInviteDetails = bundle.get("key_invite_details") as Invitation?
        } else {
          throw UnsupportedOperationException(Invitation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_invite_details\" is missing and does not have an android:defaultValue")
      }
      val __isFromPersonSharing : Boolean
      // Optional key: when it is absent the value is false, matching the constructor default.
      if (bundle.containsKey("isFromPersonSharing")) {
        __isFromPersonSharing = bundle.getBoolean("isFromPersonSharing")
      } else {
        __isFromPersonSharing = false
      }

      val __keyTermsList : Array<TermsDocument>?
      if (bundle.containsKey("key_terms_list")) {
        // The array comes back typed as Parcelable, so each element is cast one by one; a stored
        // null array stays null through the safe calls, and any non-TermsDocument element throws
        // ClassCastException.
        __keyTermsList = bundle.getParcelableArray("key_terms_list")?.map{
            it as TermsDocument}?.toTypedArray()
      } else {
        __keyTermsList = null
      }
      // Required like the object keys, yet getString may still return null if the key maps to
      // null.
      val __guestName : String?
      if (bundle.containsKey("guestName")) {
        __guestName = bundle.getString("guestName")
      } else {
        throw IllegalArgumentException("Required argument \"guestName\" is missing and does not have an android:defaultValue")
      }
      val __month : String?
      if (bundle.containsKey("month")) {
        __month = bundle.getString("month")
      } else {
        throw IllegalArgumentException("Required argument \"month\" is missing and does not have an android:defaultValue")
      }
      val __year : String?
      if (bundle.containsKey("year")) {
        __year = bundle.getString("year")
      } else {
        throw IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue")
      }
      // Arguments are positional and follow the declared field order, not the order in which the
      // keys were read above.
      return CreateInviteSuccessFragmentArgs(__keyTagDetails, __keyInviteDetails, __guestName,
          __month, __year, __isFromPersonSharing, __keyTermsList)
    }
  }
}
