/*
 * Pairs an optional GeofenceResponse with an int type and gives value equality over both fields.
 */
package com.valsaro.syncuptag.adapter

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse

class SafeZoneItem(val item: GeofenceResponse?, val type: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SafeZoneItem) return false
        if (item != other.item) return false
        return type == other.type
    }

    /**
     * A null item hashes as 0, so the result becomes 31 * 0 + type, which stays consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "SafeZoneList(item=$item, type=$type)"
    }


}
