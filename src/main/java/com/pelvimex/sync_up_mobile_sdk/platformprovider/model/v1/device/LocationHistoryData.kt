/*
 * Sealed Parcelable base for location history entries, each with an optional address, optional
 * start and end times and a required State.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcelable
import java.util.Date

/**
 * Location history data
 */
sealed class LocationHistoryData: Parcelable {

    enum class State {
        INSIDE_GEOFENCE, STATIONARY, TRIP, OFFLINE
    }

    abstract val address: String?
    abstract val endTime: Date?
    abstract val startTime: Date?
    abstract val state: State
}
