/*
 * Provides navigation requests that carry no arguments from the geofence editing screen. Each
 * factory wraps one action id in ActionOnlyNavDirections.
 */
package com.valsaro.syncuptag.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class EditGeoFenceFragmentDirections private constructor() {
  companion object {
    fun toEditAddressDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editGeoFenceFragment_to_editAddressDetailsFragment)

    fun toTagList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editGeoFenceFragment_to_tagListFragment)

    /**
     * Navigates through a graph action id like the others, so any pop behaviour comes from that
     * action's definition.
     */
    fun toPop(): NavDirections = ActionOnlyNavDirections(R.id.action_editGeoFenceFragment_pop)

    fun toLocationInfoPad(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editGeoFenceFragment_to_locationInfoPadFragment)
  }
}
