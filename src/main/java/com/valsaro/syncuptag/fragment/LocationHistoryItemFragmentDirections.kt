/*
 * Creates the navigation action from the location history item screen. It carries one hardwareId
 * string in the argument Bundle under the key hardwareId.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class LocationHistoryItemFragmentDirections private constructor() {
  companion object {
    fun actionToCreateVbConfirmHistoryDetails(hardwareId: String): NavDirections =
        ActionLocationHistoryItemFragmentToCreateVbConfirmHistoryDetailsFragment(hardwareId)

    /**
     * The empty-string default is never used through actionToCreateVbConfirmHistoryDetails, which
     * always passes a hardwareId.
     */
    private data class ActionLocationHistoryItemFragmentToCreateVbConfirmHistoryDetailsFragment(
      val hardwareId: String = ""
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_locationHistoryItemFragment_to_createVbConfirmHistoryDetailsFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("hardwareId", hardwareId)
          return result
        }
    }
  }
}
