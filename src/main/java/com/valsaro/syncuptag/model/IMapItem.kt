/*
 * Declares what a map item exposes beyond its avatar data: identity, position, status flags and
 * SOS state. loadAvatarIcon reads sosMode and isSosEnabled to choose an SOS icon.
 */
package com.valsaro.syncuptag.model

import com.google.android.gms.maps.model.LatLng
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.SosMode

/**
 * An item that is shown on a map
 */
interface IMapItem : IAvatarItem {
    val id: String
    val name: String?
    val location: LatLng?
    val accuracy: Double?
    val isMoving: Boolean
    val isFavorite: Boolean?
    val isOnline: Boolean
    val isSelected: Boolean
    val isSosEnabled: Boolean
    val sosMode: SosMode?
}
