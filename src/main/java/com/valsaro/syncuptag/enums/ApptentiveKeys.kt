/*
 * Pairs event and screen identifiers with the exact event names sent for them.
 */
package com.valsaro.syncuptag.enums

enum class ApptentiveKeys(val eventType: String) {
  /* general */
  ONBOARD_STARTED("onboardstart"),
  USER_CREATED_VB("usercreatevb"),
  VB_NOTIFICATION("vbnotification"),
  TRACKER_TYPE("trackerType"),

  DEVICE_SETTINGS_TAP("DeviceSettings"),
  SOUND_BUTTON_PRESS("PlaySound"),

  /* Screens */
  SPLASH_SCREEN("Splashscreen"),
  HOME_PAGE("Homepage"),
  /**
   * Values such as this one contain spaces and mixed case and are carried verbatim in eventType.
   */
  HELP_CENTER("Help Center"),
  CUSTOMER_SUPPORT("Customer Support"),
  NOTIFICATIONS("Notifications"),
  LOCATION_HISTORY(
    "Location History"
  ),
  INVITE_REDEMPTION_SUCCESS("Invite Redemption-Success"),
  INVITE_CREATION_SUCCESS("Invite Creation-Success"),

  SOS_DISMISS("SoSDismiss")
}
