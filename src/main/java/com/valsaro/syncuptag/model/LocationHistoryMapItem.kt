/*
 * Wraps an SDK location-history record, together with a shared-tracker flag and an icon, so it can
 * be used as an IMapItem and an IAvatarItem. The id and location come from the record, the image
 * URL and placeholder come from the icon, and the status flags, radius and SOS mode come from
 * private fields set once at construction.
 */
package com.valsaro.syncuptag.model

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataStationary
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.SosMode

class LocationHistoryMapItem(
    private val locationHistoryData: LocationHistoryDataStationary,
    private val isSharedTracker: Boolean,
    private val icon: IAvatarItem
) : IMapItem, IAvatarItem  {

    /**
     * None of these private fields is reassigned in this class, so each property that reads them
     * keeps its initial value: false, 0.0 or a new SosMode.
     */
    private val isSOSEnabled = SosMode()
    private var isOffline = false
    private var isInMotion = false
    private var isQuickTrackingModeEnabled = false
    private var isMotionTriggered = false
    private var radius = 0.0
    override val name: String = ""
    override val accuracy: Double?
        get() = radius

    override fun getPlaceholderResId(context: Context?): Int? = icon.getPlaceholderResId(context)

    override val imageUrl: String?
         get() = icon.imageUrl

    override val isOnline: Boolean
        get() = isOffline

    override val isMoving: Boolean
        get() = isInMotion

    override val isFavorite: Boolean?
        get() = isQuickTrackingModeEnabled

    override val isSelected: Boolean
        get() = isMotionTriggered

    /**
     * Uses the record's address as the id; !! throws NullPointerException when the record has no
     * address.
     */
    override val id: String
        get() = locationHistoryData.address!!
    override val location: LatLng?
        get() = locationHistoryData.latLng

    override val sosMode: SosMode?
        get() = isSOSEnabled

    override val isSosEnabled: Boolean
        get() = isSharedTracker

    /**
     * Only the three constructor values take part in equality, which is enough because the other
     * fields hold the same values in every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationHistoryMapItem) return false
        if (locationHistoryData != other.locationHistoryData) return false
        if (isSharedTracker != other.isSharedTracker) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = locationHistoryData.hashCode()
        result = 31 * result + (if (isSharedTracker) 1 else 0)
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationHistoryMapItem(locationHistoryData=$locationHistoryData, isSharedTracker=$isSharedTracker, icon=$icon)"
    }

}
