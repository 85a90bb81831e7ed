/*
 * Holds a timestamped list of error results for one device, with field-by-field equality, Gson
 * date handling through ISO8601DateAdapter and an Android Parcel form. The sensor's writeToParcel
 * writes its own fields and the list size, then passes the same Parcel to each Result's
 * writeToParcel. createFromParcel reads back in that order and rebuilds the list by calling
 * Result.CREATOR once per entry. Result holds an enum error code, a time and a raw integer code,
 * and is parcelled the same way.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter

import java.util.Date

class ErrorCodeSensor(
    val id: String,
    val deviceId: String,
    val hardwareId: String,
    @JsonAdapter(ISO8601DateAdapter::class) val timestamp: Date,
    @JsonAdapter(ISO8601DateAdapter::class) val updateDate: Date,
    val dataSource: DataSource,
    @JsonAdapter(ISO8601DateAdapter::class) private val time: Date,
    private val errorCodes: List<Result>,
) : Sensor(), Parcelable {
    /**
     * Not a constructor parameter, so it is left out of equals, hashCode, toString and the Parcel;
     * every instance reports Type.ERRORCODE.
     */
    val type = Type.ERRORCODE

    /**
     * The errorCodes comparison is List equality, so it depends on Result.equals and on element
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorCodeSensor) return false

        if (id != other.id) return false
        if (deviceId != other.deviceId) return false
        if (hardwareId != other.hardwareId) return false
        if (timestamp != other.timestamp) return false
        if (updateDate != other.updateDate) return false
        if (dataSource != other.dataSource) return false
        if (time != other.time) return false
        return errorCodes == other.errorCodes
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + hardwareId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + updateDate.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + errorCodes.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorCodeSensor(id=$id, deviceId=$deviceId, hardwareId=$hardwareId, timestamp=$timestamp, updateDate=$updateDate, dataSource=$dataSource, time=$time, errorCodes=$errorCodes)"
    }

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel, because the Parcel holds only values in
     * sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(deviceId)
        out.writeString(hardwareId)
        out.writeSerializable(timestamp)
        out.writeSerializable(updateDate)
        out.writeString(dataSource.name)
        out.writeSerializable(time)
        out.writeInt(errorCodes.size)
        // Each Result is written inline, with no class name in front, so the reader must already
        // know the type. Three results write 3, then three groups of name, date and int.
        errorCodes.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ErrorCodeSensor> = Creator()
    }

    class Creator : Parcelable.Creator<ErrorCodeSensor> {
        override fun createFromParcel(input: Parcel): ErrorCodeSensor {
            val id = input.readString()!!
            val deviceId = input.readString()!!
            val hardwareId = input.readString()!!
            val timestamp = input.readSerializable() as Date
            val updateDate = input.readSerializable() as Date
            val dataSource = DataSource.valueOf(input.readString()!!)
            val time = input.readSerializable() as Date
            // This count must be read just before the Result groups, since it says how many groups
            // follow.
            val size = input.readInt()
            return ErrorCodeSensor(
                id = id,
                deviceId = deviceId,
                hardwareId = hardwareId,
                timestamp = timestamp,
                updateDate = updateDate,
                dataSource = dataSource,
                time = time,
                errorCodes = List(size) {
                    // List(size) runs this block for indices 0 upward, so each call consumes the
                    // next Result group in the Parcel. A size of 0 gives an empty list without
                    // reading further.
                    Result.CREATOR.createFromParcel(input)
                },
            )
        }

        /**
         * Returns a null-filled array of the requested length, as the Creator contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<ErrorCodeSensor?>(size)
    }

    /**
     * Keeps the enum code and the raw integer side by side. Equality includes rawErrorCode, so two
     * Results with the same enum but different raw values are unequal.
     */
    class Result(
        private val errorCode: ErrorCode,
        @JsonAdapter(ISO8601DateAdapter::class) private val time: Date,
        private val rawErrorCode: Int,
    ) : Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (errorCode != other.errorCode) return false
            if (time != other.time) return false
            return rawErrorCode == other.rawErrorCode
        }

        override fun hashCode(): Int {
            var result = errorCode.hashCode()
            result = 31 * result + time.hashCode()
            result = 31 * result + rawErrorCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "Result(errorCode=$errorCode, time=$time, rawErrorCode=$rawErrorCode)"
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stored by constant name and rebuilt with valueOf, which throws on a name that is not
            // a constant.
            out.writeString(this.errorCode.name)
            out.writeSerializable(time)
            out.writeInt(rawErrorCode)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Result> = Creator()
        }

        class Creator : Parcelable.Creator<Result> {
            /**
             * Reads name, date and int in the order writeToParcel wrote them. The sensor's Creator
             * calls this once per list entry on the shared Parcel.
             */
            override fun createFromParcel(input: Parcel) = Result(
                errorCode = ErrorCode.valueOf(input.readString()!!),
                time = input.readSerializable() as Date,
                rawErrorCode = input.readInt(),
            )

            /**
             * Returns a null-filled array of the requested length.
             */
            override fun newArray(size: Int) = arrayOfNulls<Result?>(size)
        }
    }
}
