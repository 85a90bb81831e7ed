/*
 * Builds directions out of the location history screen. One goes to a single history item,
 * carrying both the history entry and its device detail. The other goes to an info pad with no
 * arguments. The factory returns the private data class as NavDirections, and getArguments picks
 * Parcelable or Serializable storage for each object by checking its class at runtime.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

class LocationHistoryFragmentDirections private constructor() {
  /**
   * Both properties are non-null, so both Bundle keys receive a real value whenever getArguments
   * succeeds.
   */
  private data class ActionLocationHistoryFragmentToLocationHistoryItemFragment(
    val locationHistoryData: LocationHistoryData,
    val tagDeviceDetail: TagDeviceDetail
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_locationHistoryFragment_to_locationHistoryItemFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // LocationHistoryData is checked first; if it fails both checks, the exception is thrown
        // before tagDeviceDetail is written.
        if (Parcelable::class.java.isAssignableFrom(LocationHistoryData::class.java)) {
          result.putParcelable("locationHistoryData", this.locationHistoryData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationHistoryData::class.java)) {
          result.putSerializable("locationHistoryData", this.locationHistoryData as Serializable)
        } else {
          throw UnsupportedOperationException(LocationHistoryData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is a non-null cast, because tagDeviceDetail cannot be null here, so no null entry
        // is written under this key.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("tagDeviceDetail", this.tagDeviceDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("tagDeviceDetail", this.tagDeviceDetail as Serializable)
        } else {
          // This throws only if TagDeviceDetail is neither Parcelable nor Serializable, and the
          // Bundle already built is then discarded.
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionLocationHistoryToLocationHistoryItem(
      locationHistoryData: LocationHistoryData,
      tagDeviceDetail: TagDeviceDetail
    ): NavDirections = ActionLocationHistoryFragmentToLocationHistoryItemFragment(locationHistoryData,
        tagDeviceDetail)

    /**
     * Carries only the action id, so the info pad receives an empty argument Bundle.
     */
    fun actionLocationHistoryToInfoPad(): NavDirections = ActionOnlyNavDirections(R.id.action_locationHistroyFragment_to_locationHistoryInfoPadFragment)
  }
}
