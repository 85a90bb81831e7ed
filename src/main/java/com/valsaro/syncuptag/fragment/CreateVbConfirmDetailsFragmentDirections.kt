/*
 * Builds the two argument-free navigation actions that leave the confirm-details screen, each
 * wrapping one fixed action id.
 */
package com.valsaro.syncuptag.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class CreateVbConfirmDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle for these actions.
     */
    fun toLocationInfoPadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createVbConfirmDetailsFragment_to_locationInfoPadFragment)

    fun toTagListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createVbConfirmDetailsFragment_to_tagListFragment)
  }
}
