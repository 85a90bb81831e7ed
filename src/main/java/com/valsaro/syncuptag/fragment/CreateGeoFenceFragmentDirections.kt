/*
 * Builds the navigation request for the single action that leaves the geo-fence creation screen,
 * and it carries no arguments.
 */
package com.valsaro.syncuptag.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class CreateGeoFenceFragmentDirections {
  companion object {
    fun actionToCreateVbConfirmDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createGeoFenceFragment_to_createVbConfirmDetailsFragment)
  }
}
