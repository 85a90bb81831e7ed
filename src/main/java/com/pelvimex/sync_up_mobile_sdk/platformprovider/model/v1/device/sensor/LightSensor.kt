/*
 * LightSensor records one light reading for a device: on/off state, a dimmer integer and an
 * on-time count. It extends Sensor and is Parcelable. Every constructor field is non-null, and the
 * two Date fields are parceled as Serializable objects. For Gson they are handled by
 * ISO8601DateAdapter. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter

import java.util.Date

data class LightSensor(
    val id: String,
    val deviceId: String,
    val hardwareId: String,
    @JsonAdapter(ISO8601DateAdapter::class) val timestamp: Date,
    @JsonAdapter(ISO8601DateAdapter::class) val updateDate: Date,
    val dataSource: DataSource,
    val onOff: OnOff,
    val dimmer: Int,
    val onTime: Long
) : Sensor(), Parcelable {
    /**
     * type is not a constructor parameter, so it is never parceled and is set to Type.LIGHT again
     * whenever an instance is built. equals, hashCode and toString leave it out because it never
     * differs between instances.
     */
    val type = Type.LIGHT

    /**
     * The `!!` on each readString throws a NullPointerException if the parcel held null. valueOf
     * throws if the enum name is not a constant of DataSource or OnOff. The Date casts rely on
     * writeToParcel having stored Date objects.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        DataSource.valueOf(parcel.readString()!!),
        OnOff.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LightSensor) return false

        if (id != other.id) return false
        if (deviceId != other.deviceId) return false
        if (hardwareId != other.hardwareId) return false
        if (timestamp != other.timestamp) return false
        if (updateDate != other.updateDate) return false
        if (dataSource != other.dataSource) return false
        if (onOff != other.onOff) return false
        if (dimmer != other.dimmer) return false
        if (onTime != other.onTime) return false

        return true
    }

    /**
     * Long.hashCode folds the high and low 32 bits together. Int.hashCode is the value itself, so
     * dimmer 50 adds exactly 50 at its step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + hardwareId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + updateDate.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + onOff.hashCode()
        result = 31 * result + dimmer.hashCode()
        result = 31 * result + onTime.hashCode()
        return result
    }

    /**
     * Enums are written by name, not ordinal, so reordering constants in DataSource or OnOff does
     * not corrupt a parcel. Renaming a constant does.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(deviceId)
        out.writeString(hardwareId)
        out.writeSerializable(timestamp)
        out.writeSerializable(updateDate)
        out.writeString(dataSource.name)
        out.writeString(onOff.name)
        out.writeInt(dimmer)
        out.writeLong(onTime)
    }

    companion object CREATOR : Parcelable.Creator<LightSensor> {
        override fun createFromParcel(parcel: Parcel): LightSensor {
            return LightSensor(parcel)
        }

        override fun newArray(size: Int): Array<LightSensor?> {
            return arrayOfNulls(size)
        }
    }
    override fun toString(): String {
        return "LightSensor(id=$id, deviceId=$deviceId, hardwareId=$hardwareId, timestamp=$timestamp, updateDate=$updateDate, dataSource=$dataSource, onOff=$onOff, dimmer=$dimmer, onTime=$onTime)"
    }
}
