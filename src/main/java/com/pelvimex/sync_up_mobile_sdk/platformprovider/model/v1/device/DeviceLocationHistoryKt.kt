/*
 * Builds one Gson RuntimeTypeAdapterFactory that picks the LocationHistoryData subclass from the
 * JSON "state" field by matching each State constant's name to a subclass, and shares that single
 * instance through getLocationHistoryFactory.
 */
@file:JvmName("DeviceLocationHistoryKt")

package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

private val LOCATION_HISTORY_FACTORY = RuntimeTypeAdapterFactory.of(LocationHistoryData::class.java, "state")
    .registerSubtype(LocationHistoryDataInsideGeofence::class.java,LocationHistoryData.State.INSIDE_GEOFENCE.name)
    .registerSubtype(LocationHistoryDataStationary::class.java, LocationHistoryData.State.STATIONARY.name)
    .registerSubtype(LocationHistoryDataTrip::class.java, LocationHistoryData.State.TRIP.name)
    .registerSubtype(LocationHistoryDataOffline::class.java, LocationHistoryData.State.OFFLINE.name)
val getLocationHistoryFactory: RuntimeTypeAdapterFactory<LocationHistoryData>
    get() = LOCATION_HISTORY_FACTORY
