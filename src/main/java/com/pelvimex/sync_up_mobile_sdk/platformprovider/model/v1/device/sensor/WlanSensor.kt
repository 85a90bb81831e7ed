/*
 * Holds one WLAN reading for a device, with a list of Result entries each giving rssi, bssid and
 * channel, plus the same ids, dates and dataSource as TemperatureSensor. Result fields are
 * private, so outside code sees them only through equals, toString or serialization.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * WlanSensor data model object
 */
@Parcelize
data class WlanSensor(

    val id: String,
    val deviceId: String,
    val hardwareId: String,
    @JsonAdapter(ISO8601DateAdapter::class)
    val timestamp: Date,
    @JsonAdapter(ISO8601DateAdapter::class)
    val updateDate: Date,
    val dataSource: DataSource,
    private val results: List<Result>,

    ) : Sensor(), Parcelable {

    /**
     * Because it is not a constructor parameter, Parcelize skips it and it takes no part in
     * equals, hashCode or copy.
     */
    private val type: Type = Type.WLAN

    /**
     * Nested class for wlan sensor details.
     */
    @Parcelize
    data class Result(

        private val rssi: Int,
        private val bssid: String,
        private val channel: Int

    ) : Parcelable
}
