/*
 * Defines the two navigation actions leaving the tag sharing screen: one carries no arguments, the
 * other packs the selected tag detail into a Bundle.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class ShareTagFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections supplies just the action id and an empty argument Bundle.
     */
    fun actionToShareInfoPadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shareTagFragment_to_shareInfoPadFragment)

    fun actionToGuestAgeConfirmationFragment(selectedTagDetail: TagDeviceDetail?): NavDirections =
        ActionShareTagFragmentToGuestAgeConfirmationFragment(selectedTagDetail)
  }

  private data class ActionShareTagFragmentToGuestAgeConfirmationFragment(
    val selectedTagDetail: TagDeviceDetail?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_shareTagFragment_to_guestAgeConfirmationFragment

    /**
     * The tag detail is stored under "selectedTagDetail" as a Parcelable if its class implements
     * that interface, otherwise as a Serializable, and a null detail is still written under the
     * key; a class implementing neither throws.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
