package com.valsaro.syncuptag.util.notification

/**
 * Kinds of tracker event, parsed from event-type strings and mapped to icons by NotificationIcons.
 * UNKNOWN covers any name that is not recognised.
 */
enum class NotificationType {
  GEOFENCE_BREACH, GEOFENCE_REENTRY,
  GEOFENCE_ASSIGNED_OUTSIDE, GEOFENCE_ASSIGNED_INSIDE,

  LOW_BATTERY,

  SOS_TRACKER_NOTIFICATION,

  DEVICE_FIRMWARE_UPDATE_REQUIRED,
  DEVICE_FIRMWARE_UPDATE_SUCCEEDED,

  LIGHT_SENSOR_CHANGE, LIGHT_SENSOR_CHANGE_LTD, LIGHT_SENSOR_CHANGE_DTL,
  DEVICE_MOTION_NOTIFICATION, DEVICE_MOTION_START, DEVICE_MOTION_STOP,

  DEVICE_OFFLINE_ALERT,

  UNKNOWN;

  companion object {
    /**
     * valueOf needs an exact, case-sensitive match, so callers uppercase the string first. A name
     * with no matching constant gives UNKNOWN instead of throwing.
     */
    fun parse(value: String): NotificationType {
      return try {
        valueOf(value)
      } catch (ignore: Exception) {
        UNKNOWN
      }
    }
  }
}
