/*
 * Describes a tracker update as an UpdateThing subtype, keyed by thingId, with every other setting
 * optional.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Preferences
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker

/**
 * thingType defaults to TRACKER and is JVM-transient, so serializers that honor that flag skip it;
 * every field after it defaults to null, so a caller can name only the settings it changes, e.g.
 * UpdateTracker(id, enableTrackMode = true).
 */
data class UpdateTracker(
    override val thingId: String,
    @Transient val thingType: Thing.Type = Thing.Type.TRACKER,
    val notes: String? = null,
    val name: String? = null,
    val localAvatarImageName: String? = null,
    val thingTypeDisplayName: String? = null,
    val trackerType: Tracker.Type? = null,
    val locationRateProfile: Tracker.LocationRateProfile? = null,
    val locationRateValueInSeconds: Long? = null,
    val locationRateType: Tracker.LocationRateType? = null,
    val enableLightSensor: Boolean? = null,
    val enableTrackMode: Boolean? = null,
    val liveLocationRateValue: Long? = null,
    val preferences: Preferences? = null,
    val ultraPowerSavingMode: Tracker.PowerSavingMode? = null,
    val quickTrackingModeEnabled: Boolean? = null,
    val backoffDuration: Long? = null
) : UpdateThing()
