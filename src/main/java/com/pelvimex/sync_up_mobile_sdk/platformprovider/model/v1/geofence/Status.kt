package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence

/** Whether a geofence raises notifications (ACTIVE), is muted (INACTIVE) or was removed (DELETED). */
enum class Status {
    ACTIVE,
    INACTIVE,
    DELETED
}
