/*
 * Exposes two navigation actions without arguments as ActionOnlyNavDirections, each carrying just
 * an action id and an empty argument bundle. The private constructor leaves only the companion
 * factories as entry points.
 */
package com.valsaro.syncuptag.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class ShareTrackerStepThreeFragmentDirections private constructor() {
    companion object {
        fun toPreviousScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_to_previous_screen)

        fun toDeviceEditProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_shareTrackerStepThreeFragment_to_deviceEditProfileFragment)
    }
}
