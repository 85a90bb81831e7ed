/*
 * Rebuilds the resend screen's single Invitation argument from a Bundle. The key must be present,
 * though its value may be null. The code checks that Invitation can be stored in a Bundle before
 * casting the stored value back.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import java.io.Serializable

data class ShareInviteCodeResendFragmentArgs(
  val keyInviteDetails: Invitation?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShareInviteCodeResendFragmentArgs {
      // The class loader is set before any read so the Bundle can find the Invitation class when
      // it unpacks the value.
      bundle.classLoader = ShareInviteCodeResendFragmentArgs::class.java.classLoader
      val __keyInviteDetails : Invitation?
      if (bundle.containsKey("key_invite_details")) {
        // The check looks only at the declared class, so its outcome is the same on every call.
        if (Parcelable::class.java.isAssignableFrom(Invitation::class.java) ||
            Serializable::class.java.isAssignableFrom(Invitation::class.java)) {
          // The key "key_invite_details" differs from the property name, so senders must write
          // exactly this key.
          __keyInviteDetails = bundle.get("key_invite_details") as Invitation?
        } else {
          throw UnsupportedOperationException(Invitation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key throws, while a present key holding null gives args whose keyInviteDetails
        // is null.
        throw IllegalArgumentException("Required argument \"key_invite_details\" is missing and does not have an android:defaultValue")
      }
      return ShareInviteCodeResendFragmentArgs(__keyInviteDetails)
    }
  }
}
