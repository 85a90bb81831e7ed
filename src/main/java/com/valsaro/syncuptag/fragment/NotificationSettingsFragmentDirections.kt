/*
 * Builds the navigation directions that leave the notification settings screen. Two actions carry
 * no arguments, and one passes a string naming the screen that sent it.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

class NotificationSettingsFragmentDirections private constructor() {
  /**
   * The Bundle holds one string under "FROM_FRAGMENT"; calling actionToVbNotification() with no
   * argument stores "notificationSettingFragment" there.
   */
  private data class ActionMoreFragmentToVbNotification(
    private val FROMFRAGMENT: String = "notificationSettingFragment"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_more_fragment_to_vb_notification

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("FROM_FRAGMENT", this.FROMFRAGMENT)
        return result
      }
  }

  companion object {
    public fun actionToDeviceOfflineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notification_fragment_to_device_offline_fragment)

    public fun actionToLowBatteryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notification_fragment_to_low_battery_fragment)

    public fun actionToVbNotification(FROMFRAGMENT: String = "notificationSettingFragment"):
        NavDirections = ActionMoreFragmentToVbNotification(FROMFRAGMENT)
  }
}
