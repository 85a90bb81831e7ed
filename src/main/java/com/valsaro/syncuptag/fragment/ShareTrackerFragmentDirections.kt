/*
 * Builds directions for two hops. The first goes from a tracker-sharing screen to an email invite,
 * carrying the selected device detail and a person name. The second goes from an age-gate
 * selection screen to age-range validation, carrying the device detail, a type code, a guest name
 * and a person-sharing flag. Companion factories wrap these in private NavDirections data classes,
 * and each getArguments call writes a new Bundle. Device-detail storage is chosen by checking at
 * runtime whether TagDeviceDetail is Parcelable or Serializable, with an exception if it is
 * neither.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class ShareTrackerFragmentDirections private constructor() {
  private data class ActionShareTrackerWithNameFragmentToInviteInviteThroughEmailFragment(
    val selectedTagDetail: TagDeviceDetail?,
    val personName: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_shareTrackerWithNameFragment_to_inviteInviteThroughEmailFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type check ignores the value, so a null selectedTagDetail is still written, as a
        // null entry under this key.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // personName is nullable, and a null value is stored as a null string entry.
        result.putString("personName", this.personName)
        return result
      }
  }

  /**
   * Lives in this holder although its action starts from the age-gate selection screen; callers
   * reach it through actionAgeGateSelectionToAgeRangeValidation.
   */
  private data class ActionAgeGateSelectionFragmentToAgeRangeValidationFragment(
    val selectedTagDetail: TagDeviceDetail?,
    val type: Int,
    val guestName: String,
    val isFromPersonSharing: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ageGateSelectionFragment_to_ageRangeValidationFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          // Uses the same key as the email route, so both destinations read the device detail
          // under selectedTagDetail.
          result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // type is written as a plain Int with no range check.
        result.putInt("type", this.type)
        result.putString("guestName", this.guestName)
        result.putBoolean("isFromPersonSharing", this.isFromPersonSharing)
        return result
      }
  }

  companion object {
    fun actionShareTrackerToInviteEmail(selectedTagDetail: TagDeviceDetail?, personName: String?):
        NavDirections = ActionShareTrackerWithNameFragmentToInviteInviteThroughEmailFragment(selectedTagDetail, personName)

    fun actionAgeGateSelectionToAgeRangeValidation(
      selectedTagDetail: TagDeviceDetail?,
      type: Int,
      guestName: String,
      isFromPersonSharing: Boolean
    ): NavDirections = ActionAgeGateSelectionFragmentToAgeRangeValidationFragment(selectedTagDetail, type,
        guestName, isFromPersonSharing)
  }
}
