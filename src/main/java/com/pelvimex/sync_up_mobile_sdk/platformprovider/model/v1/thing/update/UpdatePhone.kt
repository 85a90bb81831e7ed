package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing

/**
 * Model of the update thing object for a phone.
 *
 * @property thingId The thing object's ID.
 * @property thingType The thing type. Not serialized.
 * @property notes Additional descriptive information about the thing.
 * @property name The thing name.
 * @property displayName The thing display name.
 * @property lineId The ID of the line associated with the thing.
 * @property realtimeNotifications Whether realtime notifications are requested for the thing.
 */
data class UpdatePhone(
    override val thingId: String,
    @Transient val thingType: Thing.Type,
    val notes: String?,
    val name: String?,
    val displayName: String?,
    val lineId: String?,
    val realtimeNotifications: Boolean?
) : UpdateThing()
