/*
 * LocationSensor holds one location fix for a device: latitude, longitude, altitude, a radius,
 * speed, the fix's source and an optional squashedById. It extends Sensor, is Parcelable, and has
 * Gson use ISO8601DateAdapter for its two Date fields. Parceling writes strings, Serializable
 * dates, enum names and raw doubles in one fixed order, and the Parcel constructor reads them back
 * in that same order. Only squashedById may be null.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter

import java.util.Date

data class LocationSensor(
    val id: String,
    val deviceId: String,
    val hardwareId: String,
    @JsonAdapter(ISO8601DateAdapter::class) val timestamp: Date,
    @JsonAdapter(ISO8601DateAdapter::class) val updateDate: Date,
    val dataSource: DataSource,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val radius: Double,
    val speed: Double,
    val source: LocationSource,
    val squashedById: String?
) : Sensor(), Parcelable {
    /**
     * type is not a constructor parameter, so it is not parceled and is set to Type.LOCATION again
     * for every instance built, parceled or not.
     */
    val type = Type.LOCATION

    /**
     * The doubles come back in the order latitude, longitude, altitude, radius, speed, matching
     * writeToParcel. Reading them in a different order would silently swap values because all five
     * share one type. The final readString may return null for squashedById.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        DataSource.valueOf(parcel.readString()!!),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        LocationSource.valueOf(parcel.readString()!!),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LocationSensor) return false

        if (id != other.id) return false
        if (deviceId != other.deviceId) return false
        if (hardwareId != other.hardwareId) return false
        if (timestamp != other.timestamp) return false
        if (updateDate != other.updateDate) return false
        if (dataSource != other.dataSource) return false
        // Double.equals compares like the boxed Double type: NaN equals NaN and 0.0 differs from
        // -0.0. This matches Double.hashCode, so equal objects always hash alike.
        if (!latitude.equals(other.latitude)) return false
        if (!longitude.equals(other.longitude)) return false
        if (!altitude.equals(other.altitude)) return false
        if (!radius.equals(other.radius)) return false
        if (!speed.equals(other.speed)) return false
        if (source != other.source) return false
        if (squashedById != other.squashedById) return false

        return true
    }

    /**
     * Combines the hash codes of all fields, with squashedById counting as 0 when null.
     * @return An int representing the hash code of the object.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + hardwareId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + updateDate.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + altitude.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (squashedById?.hashCode() ?: 0)
        return result
    }

    /**
     * Doubles are written at full precision with no presence flags, since none of them can be
     * null. The two enums are written by name, so the receiver's LocationSource and DataSource
     * must still contain those constants.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(deviceId)
        out.writeString(hardwareId)
        out.writeSerializable(timestamp)
        out.writeSerializable(updateDate)
        out.writeString(dataSource.name)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeDouble(altitude)
        out.writeDouble(radius)
        out.writeDouble(speed)
        out.writeString(source.name)
        // Parcel.writeString accepts null and readString returns it, so no separate flag is needed
        // for squashedById.
        out.writeString(squashedById)
    }

    companion object CREATOR : Parcelable.Creator<LocationSensor> {
        override fun createFromParcel(parcel: Parcel): LocationSensor {
            return LocationSensor(parcel)
        }

        override fun newArray(size: Int): Array<LocationSensor?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "LocationSensor(id=$id, deviceId=$deviceId, hardwareId=$hardwareId, timestamp=$timestamp, " +
                "updateDate=$updateDate, dataSource=$dataSource, latitude=$latitude, longitude=$longitude, " +
                "altitude=$altitude, radius=$radius, speed=$speed, source=$source, squashedById=$squashedById)"
    }
}
