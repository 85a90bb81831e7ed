/*
 * Builds the navigation request from the share tracker name screen to the age gate selection
 * screen. It carries the selected tag detail and the person name. The companion factory returns
 * the private action type as NavDirections. Its getArguments fills a new Bundle on each call, and
 * equals, hashCode and toString cover both values.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class ShareTrackerWithNameFragmentDirections {
  companion object {
    fun actionToShareTrackerAgeGateSelectionFragment(selectedTagDetail: TagDeviceDetail?, personName: String?):
        NavDirections = ActionShareTrackerWithNameFragmentToShareTrackerAgeGateSelectionFragment(selectedTagDetail,
        personName)
  }

  private class ActionShareTrackerWithNameFragmentToShareTrackerAgeGateSelectionFragment(
    public val selectedTagDetail: TagDeviceDetail?,
    public val personName: String?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_shareTrackerWithNameFragment_to_shareTrackerAgeGateSelectionFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The storage call is chosen by testing TagDeviceDetail's class, checking Parcelable before
      // Serializable. If the class is neither, this throws even for a null detail.
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null name is still stored under its key as null rather than being left out.
      result.putString("personName", this.personName)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null ||
          other !is ShareTrackerWithNameFragmentDirections.ActionShareTrackerWithNameFragmentToShareTrackerAgeGateSelectionFragment) {
        return false
      }
      if (this.selectedTagDetail != other.selectedTagDetail) {
        return false
      }
      if (this.personName != other.personName) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      // Uses the same multiplier-31 fold as equals' two fields, with null contributing 0. Example:
      // a null detail and a name hashing to 7 give 7.
      result = 31 * result + (this.selectedTagDetail?.hashCode() ?: 0)
      result = 31 * result + (this.personName?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      return "ActionShareTrackerWithNameFragmentToShareTrackerAgeGateSelectionFragment(selectedTagDetail=${selectedTagDetail}, personName=${personName})"
    }
  }
}
