/*
 * Builds the navigation request for the single action that leaves the birth date decline screen,
 * and it carries no arguments.
 */
package com.valsaro.syncuptag.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class DeclineDOBFragmentDirections {
  companion object {
    fun actionToDeviceDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_declineDOBFragment_to_deviceDetailFragment)
  }
}
