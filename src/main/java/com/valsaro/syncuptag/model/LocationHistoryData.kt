/*
 * Sealed Parcelable base for location history entries, plus a three-value State enum.
 */
package com.valsaro.syncuptag.model

import android.os.Parcelable

sealed class LocationHistoryData : Parcelable {

    enum class State {
        INSIDE_GEOFENCE,
        STATIONARY,
        TRIP
    }
}
