/*
 * Bundles an inside flag, a circle given by latitude, longitude and radius, and a thing id and
 * type into an immutable Parcelable value. Every field is nullable and passes through its getter
 * unchanged, so callers must handle null for each one.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceGroupMemberToggleStatus(private val isInside: Boolean?,
                                        private val latitude: Double?,
                                        private val longitude: Double?,
                                        private val radius: Double?,
                                        private val thingId: String?,
                                        private val thingType: String?
                                        ): Parcelable{
    /**
     * Has three possible results: true, false or null, which is returned as stored.
     */
    fun getInsideStatus(): Boolean?{
        return isInside
    }
    fun getLatitude(): Double? {
        return latitude
    }
    fun getLongitude(): Double? {
        return longitude
    }
    fun getRadius(): Double? {
        return radius
    }
    fun getThingId(): String? {
        return thingId
    }
    fun getThingType(): String? {
        return thingType
    }
}
