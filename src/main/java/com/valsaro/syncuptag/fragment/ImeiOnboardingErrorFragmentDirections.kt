/*
 * Offers three navigation actions from the IMEI onboarding error screen. Two have no arguments and
 * go to add-device and to customer support. The third goes to the onboarding tab screen and
 * carries a device IMEI and a tab position, both as strings.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class ImeiOnboardingErrorFragmentDirections private constructor() {
  companion object {
    fun actionToAddDevice(): NavDirections = ActionOnlyNavDirections(R.id.action_imeiOnboardingErrorFragment_to_AddDeviceFragment)

    fun actionToCustomerSupport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_imeiOnboardingErrorFragment_to_customerSupportFragment3)

    /**
     * Both arguments may be null, and the tab position stays a String rather than a number.
     */
    fun actionToOnBoardingTab(selectDeviceImei: String?, tabPosition: String?): NavDirections =
        ActionImeiOnboardingErrorFragmentToOnBoardingTabFragment(selectDeviceImei, tabPosition)
  }

  private class ActionImeiOnboardingErrorFragmentToOnBoardingTabFragment(
    private val selectDeviceImei: String?,
    private val tabPosition: String?
  ) : NavDirections {
    private val actionId: Int = R.id.action_imeiOnboardingErrorFragment_to_onBoardingTabFragment

    override fun getArguments(): Bundle {
      val __outBundle = Bundle()
      // These keys are camelCase, unlike the snake_case keys used elsewhere, and both are written
      // even when null.
      __outBundle.putString("tabPosition", this.tabPosition)
      __outBundle.putString("selectDeviceImei", this.selectDeviceImei)
      return __outBundle
    }

    override fun getActionId(): Int = actionId

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionImeiOnboardingErrorFragmentToOnBoardingTabFragment) return false
      if (this.selectDeviceImei != other.selectDeviceImei) return false
      if (this.tabPosition != other.tabPosition) return false

      return true
    }

    override fun hashCode(): Int {
      // Null fields hash as 0; with no IMEI and tabPosition "1", the result is 31*0 + 49 = 49.
      var result = selectDeviceImei?.hashCode() ?: 0
      result = 31 * result + (tabPosition?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionImeiOnboardingErrorFragmentToOnBoardingTabFragment(selectDeviceImei=${this.selectDeviceImei}, tabPosition=${this.tabPosition})"
    }
  }
}
