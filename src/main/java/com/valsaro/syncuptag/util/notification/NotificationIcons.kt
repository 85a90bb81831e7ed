/*
 * Picks the drawable shown beside an in-app notification for a NotificationType. Related types
 * share one icon, such as the four geofence types and the three motion types. Each call loads a
 * fresh Drawable through ContextCompat, which returns null if the resource cannot be resolved.
 */
package com.valsaro.syncuptag.util.notification

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.valsaro.syncuptag.R

object NotificationIcons {
  fun getIcon(type: NotificationType, context: Context): Drawable? {
    return when (type) {
      NotificationType.GEOFENCE_BREACH,
      NotificationType.GEOFENCE_REENTRY,
      NotificationType.GEOFENCE_ASSIGNED_INSIDE,
      NotificationType.GEOFENCE_ASSIGNED_OUTSIDE -> {
        ContextCompat.getDrawable(context, R.drawable.ic_vb_map)
      }
      NotificationType.LOW_BATTERY -> {
        ContextCompat.getDrawable(context, R.drawable.ic_battery_low)
      }
      NotificationType.SOS_TRACKER_NOTIFICATION -> {
        ContextCompat.getDrawable(context, R.drawable.ic_sos_activated)
      }
      NotificationType.DEVICE_MOTION_NOTIFICATION,
      NotificationType.DEVICE_MOTION_START,
      NotificationType.DEVICE_MOTION_STOP -> {
        ContextCompat.getDrawable(context,R.drawable.ic_motion_notification_icon)
      }
      NotificationType.DEVICE_FIRMWARE_UPDATE_REQUIRED,
      NotificationType.DEVICE_FIRMWARE_UPDATE_SUCCEEDED -> {
        ContextCompat.getDrawable(context, R.drawable.ic_firmware_icon)
      }
      // LIGHT_SENSOR_CHANGE uses the light-to-dark icon, the same one as LIGHT_SENSOR_CHANGE_LTD.
      NotificationType.LIGHT_SENSOR_CHANGE,
      NotificationType.LIGHT_SENSOR_CHANGE_LTD -> {
        ContextCompat.getDrawable(context, R.drawable.ic_light_to_dark_inapp_notification_icon)
      }
      NotificationType.LIGHT_SENSOR_CHANGE_DTL -> {
        ContextCompat.getDrawable( context, R.drawable.ic_dark_to_light )
      }
      // Every other enum value has a branch above, so the else branch below is reached only for
      // UNKNOWN.
      NotificationType.DEVICE_OFFLINE_ALERT -> {
        ContextCompat.getDrawable(context, R.drawable.ic_device_offline_icon)
      }
      else -> ContextCompat.getDrawable(context, R.drawable.ic_tag_type_other_small_icon)
    }
  }
}
