/*
 * Rebuilds the sharing screen's single argument, an Invites value, from a navigation Bundle
 * through fromBundle. equals, hashCode and toString depend only on that value.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invites
import java.io.Serializable

class DeviceSharingFragmentArgs(
  val inviteList: Invites?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceSharingFragmentArgs) return false

    if (inviteList != other.inviteList) return false
    return true
  }

  override fun hashCode(): Int {
    // A null inviteList hashes to 0, which matches equals treating two null lists as equal.
    var result = inviteList?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "DeviceSharingFragmentArgs(inviteList=$inviteList)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceSharingFragmentArgs {
      // The class loader is set before reading so that a parcelled Invites can be rebuilt with the
      // app's classes.
      bundle.setClassLoader(DeviceSharingFragmentArgs::class.java.classLoader)
      val __inviteList : Invites?
      if (bundle.containsKey("invite_list")) {
        if (Parcelable::class.java.isAssignableFrom(Invites::class.java) ||
            Serializable::class.java.isAssignableFrom(Invites::class.java)) {
          // A key present with a null value gives a null inviteList, while a missing key throws
          // instead.
          __inviteList = bundle.get("invite_list") as Invites?
        } else {
          throw UnsupportedOperationException(Invites::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"invite_list\" is missing and does not have an android:defaultValue")
      }
      return DeviceSharingFragmentArgs(__inviteList)
    }
  }
}
