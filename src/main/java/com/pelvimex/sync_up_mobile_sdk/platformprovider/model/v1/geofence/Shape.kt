package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence

/** Outline of a geofence: a circle around a point, or a polygon. */
enum class Shape {
    CIRCLE,
    POLYGON
}
