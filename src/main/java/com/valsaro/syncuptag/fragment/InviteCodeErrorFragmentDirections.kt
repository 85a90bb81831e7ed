/*
 * Builds the navigation request for the single action that leaves the invite code error screen,
 * and it carries no arguments.
 */
package com.valsaro.syncuptag.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class InviteCodeErrorFragmentDirections {
  companion object {
    fun actionToCustomerSupportFragment3(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inviteCodeErrorFragment_to_customerSupportFragment3)
  }
}
