/*
 * Holds one NBIOT sensor record and moves it across Android Parcels. The record carries three
 * identifiers, two dates that Gson reads and writes through ISO8601DateAdapter, a DataSource and a
 * list of position results. writeToParcel writes the fields in a fixed order, and the nested
 * Creator reads them back in that same order, so the two must always change together. Each Result
 * is written inline after a count and rebuilt through Result.CREATOR.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import java.util.Date

data class NbiotSensor(
    val id: String,
    val deviceId: String,
    val hardwareId: String,
    @JsonAdapter(ISO8601DateAdapter::class)
    val timestamp: Date,
    @JsonAdapter(ISO8601DateAdapter::class)
    val updateDate: Date,
    val dataSource: DataSource,
    val results: List<Result>
) : Sensor(), Parcelable {
    /**
     * type is not a constructor parameter, so it is left out of equals, hashCode, copy and the
     * parcel; a rebuilt instance gets NBIOT again from this initializer.
     */
    private val type: Type = Type.NBIOT

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(deviceId)
        parcel.writeString(hardwareId)
        // Dates go through Java serialization, and the Creator casts them back with as Date, which
        // throws if the slot holds null or another type.
        parcel.writeSerializable(timestamp)
        parcel.writeSerializable(updateDate)
        // Only the constant's name is written, and the reader turns it back with
        // DataSource.valueOf, so a name unknown on the reading side throws
        // IllegalArgumentException.
        parcel.writeString(dataSource.name)
        // The count comes before the results so the Creator knows how many Result blocks follow.
        // With 2 results this writes 2, then two blocks of double, double, float and Date.
        parcel.writeInt(results.size)
        for (result in results) {
            result.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<NbiotSensor> {
        override fun createFromParcel(parcel: Parcel): NbiotSensor {
            // readString can return null, and !! turns that into a NullPointerException; the
            // writer never writes null here because the fields are non-null.
            val id = parcel.readString()!!
            val deviceId = parcel.readString()!!
            val hardwareId = parcel.readString()!!
            val timestamp = parcel.readSerializable() as Date
            val updateDate = parcel.readSerializable() as Date
            val dataSource = DataSource.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            // The list is pre-sized to the count read just before, and the loop reads exactly that
            // many Result blocks in their written order.
            val results = ArrayList<Result>(size)
            for (i in 0 until size) {
                results.add(Result.CREATOR.createFromParcel(parcel))
            }
            return NbiotSensor(id, deviceId, hardwareId, timestamp, updateDate, dataSource, results)
        }

        override fun newArray(size: Int): Array<NbiotSensor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NbiotSensor> = Creator()
    }

    /**
     * One position fix: latitude and longitude, a radius and the time it was taken.
     */
    data class Result(
        val latitude: Double,
        val longitude: Double,
        val radius: Float,
        @JsonAdapter(ISO8601DateAdapter::class)
        val time: Date
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            parcel.writeFloat(radius)
            parcel.writeSerializable(time)
        }

        class Creator : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                // Kotlin evaluates the arguments left to right, so they are read in the write
                // order of latitude, longitude, radius and time. Swapping the two readDouble calls
                // would silently swap the coordinates.
                return Result(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readFloat(),
                    parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = Creator()
        }
    }
}
