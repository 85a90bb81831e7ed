package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

/** The position a location ping answers with. */
data class LocationData(
    val latitude: Double?,
    val longitude: Double?,
    val radius: Double?
)
