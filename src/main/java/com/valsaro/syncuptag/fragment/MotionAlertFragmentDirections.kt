/*
 * Supplies the single navigation action from the motion alert screen to its info screen,
 * identified by action id only.
 */
package com.valsaro.syncuptag.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class MotionAlertFragmentDirections private constructor() {
    companion object {
        fun actionMotionAlertFragmentToMotionAlertInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_motionAlertFragment_to_motionAlertInfoFragment)
    }
}
