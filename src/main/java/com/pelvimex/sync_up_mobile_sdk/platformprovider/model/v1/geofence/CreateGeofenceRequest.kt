package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product

/** Body of the create and update geofence calls. */
data class CreateGeofenceRequest(
    val name: String,
    val product: Product,
    val status: Status,
    val geofence: GeofenceData,
    val deviceIds: List<String>,
    val isTemporary: Boolean,
    val thingIds: List<String>,
    val description: String?,
    val address: String?,
    val startDateTime: String?,
    val endDateTime: String?,
    val userId: String?
)
