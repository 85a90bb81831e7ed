package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's notification choices, under the names the /preferences/... patch paths use;
 * deviceNotifications is keyed by thing id.
 */
@Parcelize
data class Preferences(
    val smsNotificationsEnabled: Boolean? = null,
    val emailNotificationsEnabled: Boolean? = null,
    val pushNotificationsEnabled: Boolean? = null,
    val appUpdatePushNotificationsEnabled: Boolean? = null,
    val firmwareUpdatePushNotificationsEnabled: Boolean? = null,
    val batteryLevelPushNotificationsEnabled: Boolean? = null,
    val lightSensorLightToDarkPushNotificationsEnabled: Boolean? = null,
    val lightSensorDarkToLightPushNotificationsEnabled: Boolean? = null,
    val deviceOfflinePushNotificationsEnabled: Boolean? = null,
    val safeZonePushNotificationsEnabled: Boolean? = null,
    val deviceNotifications: Map<String, Boolean>? = null
) : Parcelable
