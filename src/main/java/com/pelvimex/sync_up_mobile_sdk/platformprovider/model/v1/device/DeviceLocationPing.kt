/*
 * Holds one location ping: an optional trigger type, a location, and request and response times,
 * all nullable and private.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import java.util.Date

class DeviceLocationPing internal constructor(){

    enum class TriggerType {
        PASSIVE, ACTIVE
    }

    private var deviceTriggerType: TriggerType? = null
    private var location: LocationData? = null
    private var requestDateTime: Date? = null
    private var responseDateTime: Date? = null

    /**
     * Two pings are equal only when all four fields match, and a null field equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceLocationPing) return false

        if (deviceTriggerType != other.deviceTriggerType) return false
        if (location != other.location) return false
        if (requestDateTime != other.requestDateTime) return false
        if (responseDateTime != other.responseDateTime) return false

        return true
    }

    /**
     * Each null field adds 0 instead of a hash, so two pings that are equal under equals also hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = deviceTriggerType?.hashCode() ?: 0
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (requestDateTime?.hashCode() ?: 0)
        result = 31 * result + (responseDateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceLocationPing(deviceTriggerType=$deviceTriggerType, location=$location, requestDateTime=$requestDateTime, responseDateTime=$responseDateTime)"
    }
}
