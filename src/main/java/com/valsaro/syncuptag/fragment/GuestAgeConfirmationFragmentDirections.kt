/*
 * Packs the argument for the move from the guest age screen to the share naming code screen. The
 * companion factory returns a private data class as plain NavDirections. The navigation library
 * then reads its action id and a freshly built Bundle that holds the tag detail and the type.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class GuestAgeConfirmationFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal tag detail and type compare equal.
   */
  private data class ActionGuestAgeConfirmationFragmentToShareNamingCodeFragment(
    val selectedTagDetail: TagDeviceDetail?,
    val type: Int
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_guestAgeConfirmationFragment_to_shareNamingCodeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested first, so a class that implements both interfaces is stored with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // type is always written, so a receiver reads 0 as a real value, not as a missing key.
      result.putInt("type", this.type)
      return result
    }
  }

  companion object {
    /**
     * Values are held as given and are not checked until getArguments runs.
     */
    fun toShareNamingCodeFragmentAction(selectedTagDetail: TagDeviceDetail?, type: Int):
        NavDirections = ActionGuestAgeConfirmationFragmentToShareNamingCodeFragment(selectedTagDetail, type)
  }
}
