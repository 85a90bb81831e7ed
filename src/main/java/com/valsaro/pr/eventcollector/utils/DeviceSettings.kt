package com.valsaro.pr.eventcollector.utils

import android.content.Context
import android.provider.Settings

internal object DeviceSettings {

    private val simpleName = DeviceSettings::class.java.simpleName

    @JvmStatic
    fun isAutoDateTimeSettingsDisabled(context: Context): Boolean {
        // Each check reads the setting again, so the logged states and the returned result come
        // from separate reads.
        CsdkLog.d(String.format("$simpleName isAutoDateTimeSettingsDisabled: %s, autoTime: %s, autoTimeZone: %s",
                if (isAutoTimeSettingsDisabled(context) || isAutoTimeZoneSettingsDisabled(context)) "yes" else "no",
                if (isAutoTimeSettingsDisabled(context)) "disabled" else "enabled",
                if (isAutoTimeZoneSettingsDisabled(context)) "disabled" else "enabled"))
        return isAutoTimeSettingsDisabled(context) || isAutoTimeZoneSettingsDisabled(context)
    }

    /**
     * Checks if the automatic network-provided time setting is turned off.
     *
     * @param context The application context.
     * @return True if automatic network time is disabled on the device; otherwise, false.
     */
    @Synchronized
    fun isAutoTimeSettingsDisabled(context: Context): Boolean {
        var disabled = 1
        var autoTime = -1
        try {
            autoTime = Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME)
        } catch (e: Settings.SettingNotFoundException) {
            CsdkLog.e(simpleName + " isAutoTimeSettingsDisabled setting not found. " + e.message)
        }

        // Only a stored 1 means automatic time is on. Any other value, including -1 when the
        // setting is missing, counts as disabled.
        if (autoTime == disabled) disabled = 0
        return disabled == 1
    }

    /**
     * Checks if the automatic network-provided time zone setting is turned off.
     *
     * @param context The application context.
     * @return True if automatic network time zone is disabled on the device; otherwise, false.
     */
    @Synchronized
    fun isAutoTimeZoneSettingsDisabled(context: Context): Boolean {
        var disabled = 1
        var autoTimeZone = -1
        try {
            autoTimeZone = Settings.Global.getInt(
                    context.contentResolver, Settings.Global.AUTO_TIME_ZONE)
        } catch (e: Settings.SettingNotFoundException) {
            // Unlike the auto-time check, a missing setting is logged at debug level, not as an
            // error.
            CsdkLog.d(simpleName + " isAutoTimeZoneSettingsDisabled setting not found. " + e.message)
        }

        // Same rule as auto time: only 1 counts as enabled.
        if (autoTimeZone == disabled) disabled = 0
        return disabled == 1
    }
}
