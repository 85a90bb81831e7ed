/*
 * Holds a device's list of seen Wi-Fi access points and moves it between Android components as a
 * Parcel. Every field of KnownAPs and its nested AccessPoints may be null. Each nullable enum,
 * list or number is written as a presence int (0 for null, 1 for present) followed by its value.
 * The Parcel constructors must read fields in exactly the order writeToParcel writes them. Enums
 * travel by constant name and are restored with valueOf.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import android.os.Parcel
import android.os.Parcelable

/**
 * The equals, hashCode and toString written in the body are used instead of the ones Kotlin would
 * generate for this data class, so a new field must be added to each of them by hand.
 */
data class KnownAPs(
    val id: String?,
    val deviceId: String?,
    val hardwareId: String?,
    val timestamp: String?,
    val updateDate: String?,
    val type: Sensor.Type?,
    val dataSource: DataSource?,
    val accessPoints: List<AccessPoints>?
) : Parcelable {

    /**
     * Reads values in writeToParcel's order; the string fields come back as written, including
     * null. For type and dataSource a 0 flag gives null and skips the name, while 1 is followed by
     * a name that valueOf must find in the enum or the read throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Sensor.Type.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else DataSource.valueOf(parcel.readString()!!),

        if (parcel.readInt() == 0) null else {
            // The size follows the presence flag, so a written empty list comes back as an empty
            // list, not null. Each entry is read through AccessPoints.CREATOR, which takes exactly
            // the fields that AccessPoints.writeToParcel wrote for it.
            val size = parcel.readInt()
            val entries = ArrayList<AccessPoints>(size)
            for (idx in 0 until size) {
                entries.add(AccessPoints.CREATOR.createFromParcel(parcel))
            }
            entries
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The `other == null` test is already covered by `!is`, which is also false for null.
        if (other == null || other !is KnownAPs) return false

        if (id != other.id) return false
        if (deviceId != other.deviceId) return false
        if (hardwareId != other.hardwareId) return false
        if (timestamp != other.timestamp) return false
        if (updateDate != other.updateDate) return false
        if (type != other.type) return false
        if (dataSource != other.dataSource) return false
        // List equality compares size and then each pair in order with AccessPoints.equals, so the
        // same access points in a different order are not equal.
        if (accessPoints != other.accessPoints) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 before the running total is multiplied by 31, so the position of
        // a field changes the result even when values repeat.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (hardwareId?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (updateDate?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (dataSource?.hashCode() ?: 0)
        result = 31 * result + (accessPoints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KnownAPs(id=$id, deviceId=$deviceId, hardwareId=$hardwareId, timestamp=$timestamp, " +
                "updateDate=$updateDate, type=$type, dataSource=$dataSource, accessPoints=$accessPoints)"
    }

    /**
     * The layout must mirror the Parcel constructor. For example, type null, dataSource set and
     * one access point with a null signal write five strings, then 0, then 1 and the name, then 1
     * and size 1, then the entry's two strings and 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(deviceId)
        out.writeString(hardwareId)
        out.writeString(timestamp)
        out.writeString(updateDate)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }

        if (dataSource == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(dataSource.name)
        }

        if (accessPoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(accessPoints.size)
            for (entry in accessPoints) {
                // Entries are written inline without a class header, so the reader must know they
                // are AccessPoints and must create them through its CREATOR directly.
                entry.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Describes one access point: two free-form strings and an optional signal strength. It is
     * parceled inline inside KnownAPs and can also be parceled on its own.
     */
    data class AccessPoints(
        val accessPointName: String?,
        val connectionType: String?,
        val signalStrength: Int?
    ) : Parcelable {
        /**
         * A 0 flag means signalStrength was null and no further int follows. Otherwise the next
         * int is the value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is AccessPoints) return false

            if (accessPointName != other.accessPointName) return false
            if (connectionType != other.connectionType) return false
            if (signalStrength != other.signalStrength) return false

            return true
        }

        override fun hashCode(): Int {
            var result = accessPointName?.hashCode() ?: 0
            result = 31 * result + (connectionType?.hashCode() ?: 0)
            // Int hashCode is the value itself, so with both strings null and a signal of 5, the
            // result goes 0, then 31*0+0=0, then 31*0+5=5.
            result = 31 * result + (signalStrength?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AccessPoints(accessPointName=$accessPointName, connectionType=$connectionType, " +
                    "signalStrength=$signalStrength)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(accessPointName)
            out.writeString(connectionType)

            // The flag keeps a null signal apart from a real 0 reading. Null writes only 0, while
            // -60 writes 1 and then -60.
            if (signalStrength == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(signalStrength)
            }
        }

        companion object CREATOR : Parcelable.Creator<AccessPoints> {
            override fun createFromParcel(parcel: Parcel): AccessPoints {
                return AccessPoints(parcel)
            }

            override fun newArray(size: Int): Array<AccessPoints?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android looks up this CREATOR object when a Parcel holding KnownAPs is unmarshalled.
     * newArray only allocates an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<KnownAPs> {
        override fun createFromParcel(parcel: Parcel): KnownAPs {
            return KnownAPs(parcel)
        }

        override fun newArray(size: Int): Array<KnownAPs?> {
            return arrayOfNulls(size)
        }
    }
}
