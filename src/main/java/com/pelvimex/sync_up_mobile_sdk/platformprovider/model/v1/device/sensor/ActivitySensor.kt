/*
 * Holds one activity reading from a device, including a list of step intervals, and converts it to
 * and from an Android Parcel. writeToParcel writes the scalar fields in a fixed order, then the
 * interval count, then each interval through Attributes.writeToParcel. Creator reads the same
 * order back and rebuilds each interval through Attributes.CREATOR. The two dates use Java
 * serialization in the parcel and ISO8601DateAdapter under Gson.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import java.util.ArrayList
import java.util.Date

data class ActivitySensor(
        val id: String,
        val deviceId: String,
        val hardwareId: String,
        @field:JsonAdapter(ISO8601DateAdapter::class)
        val timestamp: Date,
        @field:JsonAdapter(ISO8601DateAdapter::class)
        val updateDate: Date,
        val dataSource: DataSource,
        private val activityAttributes: List<Attributes>
) : Sensor(), Parcelable {
    /**
     * This field is never written to the parcel; the constructor sets it again when Creator
     * rebuilds the object.
     */
    private val type = Type.ACTIVITY

    /**
     * One step interval, parcelled as steps (int), startTimestamp (serialized Date) and duration
     * (long) in that order.
     */
    data class Attributes(
            val steps: Int,
            @field:JsonAdapter(ISO8601DateAdapter::class)
            val startTimestamp: Date,
            val duration: Long
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(steps)
                writeSerializable(startTimestamp)
                writeLong(duration)
            }
        }

        class Creator : Parcelable.Creator<Attributes> {
            /**
             * Reads must follow the write order exactly, because a parcel carries no field names.
             */
            override fun createFromParcel(parcel: Parcel) = Attributes(
                    steps = parcel.readInt(),
                    startTimestamp = parcel.readSerializable() as Date,
                    duration = parcel.readLong()
            )

            override fun newArray(size: Int): Array<Attributes?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(deviceId)
            writeString(hardwareId)
            writeSerializable(timestamp)
            writeSerializable(updateDate)
            writeString(dataSource.name)
            // The count goes first so Creator knows how many intervals follow. For example, two
            // intervals write 2 followed by two entries, and an empty list writes 0 and reads back
            // empty.
            writeInt(activityAttributes.size)
            for (activity in activityAttributes) {
                // Entries are written inline with no per-entry marker, so Attributes.writeToParcel
                // and Attributes.Creator must stay in step with each other.
                activity.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ActivitySensor> {
        override fun createFromParcel(parcel: Parcel): ActivitySensor {
            // The `!!` operator throws if the parcel holds a null string at this position.
            val id = parcel.readString()!!
            val deviceId = parcel.readString()!!
            val hardwareId = parcel.readString()!!
            val timestamp = parcel.readSerializable() as Date
            val updateDate = parcel.readSerializable() as Date
            // The enum is stored by its name, so valueOf throws if the name matches no DataSource
            // constant.
            val dataSource = DataSource.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val data = ArrayList<Attributes>(size)
            for (i in 0 until size) {
                data.add(Attributes.CREATOR.createFromParcel(parcel))
            }
            return ActivitySensor(id, deviceId, hardwareId, timestamp, updateDate, dataSource, data)
        }

        override fun newArray(size: Int): Array<ActivitySensor?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
