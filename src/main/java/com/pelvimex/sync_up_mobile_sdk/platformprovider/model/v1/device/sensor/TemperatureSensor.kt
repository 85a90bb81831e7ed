/*
 * Holds one temperature reading for a device as an immutable data class that Gson reads with both
 * dates converted by ISO8601DateAdapter, and that Parcelize can pass between Android components.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * TemperatureSensor data model object
 */
@Parcelize
data class TemperatureSensor(

    val id: String,
    val deviceId: String,
    val hardwareId: String,
    @JsonAdapter(ISO8601DateAdapter::class)
    val timestamp: Date,
    @JsonAdapter(ISO8601DateAdapter::class)
    val updateDate: Date,
    val dataSource: DataSource,
    val sensorValue: Double,
    private val sensorUnits: TemperatureUnit,

) : Sensor(), Parcelable {

    /**
     * Set on construction, not passed in, so Parcelize leaves it out of the parcel and equals
     * ignores it.
     */
    private val type: Type = Type.TEMPERATURE

    /**
     * Enum describes Temperature Units.
     */
    enum class TemperatureUnit {
        /**
         * These only label sensorValue, which is never converted here.
         */
        CELSIUS, FAHRENHEIT, KELVIN
    }
}
