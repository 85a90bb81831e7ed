/*
 * Holds one device status report (identifiers, clock and timezone strings, battery values, version
 * strings, error codes, mode and two optional readings) as read-only properties with
 * field-by-field equality and an Android Parcel form. Gson reads and writes the Date fields
 * through ISO8601DateAdapter. writeToParcel and Creator.createFromParcel carry every constructor
 * field across a Parcel in one fixed order. Enums travel by constant name, the error code list as
 * a count followed by names, and the two nullable readings behind a presence flag. A new
 * constructor field must be added to equals, hashCode, toString, writeToParcel and
 * createFromParcel, at the same position in both Parcel methods.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceMode

import java.util.Date

/**
 * Private fields cannot be read from outside, yet they still take part in equals, hashCode,
 * toString and both Parcel methods.
 */
class DeviceSensor(
    val id: String,
    val deviceId: String,
    val hardwareId: String,
    @JsonAdapter(ISO8601DateAdapter::class) val timestamp: Date,
    @JsonAdapter(ISO8601DateAdapter::class) val updateDate: Date,
    val dataSource: DataSource,
    private val manufacturer: String,
    private val modelNumber: String,
    private val serialNumber: String,
    @JsonAdapter(ISO8601DateAdapter::class) private val currentTime: Date,
    private val utcOffset: String,
    private val timezone: String,
    val batteryLevel: Int,
    val batteryStatus: Int,
    val firmwareVersion: String,
    val hardwareVersion: String,
    val softwareVersion: String,
    private val softwareWifiVersion: String,
    @JsonAdapter(ISO8601DateAdapter::class) private val softwareWifiVersionUpdatedDateTime: Date?,
    private val errorCodes: List<ErrorCode>,
    private val deviceMode: DeviceMode,
    private val cellularSignalStrength: Int?,
    private val photocellSensor: PhotocellSensor?,
) : Sensor(), Parcelable {
    /**
     * Not a constructor parameter, so it is left out of equals, hashCode, toString and the Parcel,
     * and every instance built here reports Type.DEVICE.
     */
    val type = Type.DEVICE

    /**
     * Compares every constructor field with ==, so Dates match by millisecond value and errorCodes
     * must hold equal codes in the same order; any object that is not a DeviceSensor is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSensor) return false

        if (id != other.id) return false
        if (deviceId != other.deviceId) return false
        if (hardwareId != other.hardwareId) return false
        if (timestamp != other.timestamp) return false
        if (updateDate != other.updateDate) return false
        if (dataSource != other.dataSource) return false
        if (manufacturer != other.manufacturer) return false
        if (modelNumber != other.modelNumber) return false
        if (serialNumber != other.serialNumber) return false
        if (currentTime != other.currentTime) return false
        if (utcOffset != other.utcOffset) return false
        if (timezone != other.timezone) return false
        if (batteryLevel != other.batteryLevel) return false
        if (batteryStatus != other.batteryStatus) return false
        if (firmwareVersion != other.firmwareVersion) return false
        if (hardwareVersion != other.hardwareVersion) return false
        if (softwareVersion != other.softwareVersion) return false
        if (softwareWifiVersion != other.softwareWifiVersion) return false
        if (softwareWifiVersionUpdatedDateTime != other.softwareWifiVersionUpdatedDateTime) return false
        if (errorCodes != other.errorCodes) return false
        if (deviceMode != other.deviceMode) return false
        if (cellularSignalStrength != other.cellularSignalStrength) return false
        return photocellSensor == other.photocellSensor
    }

    /**
     * Folds the same fields that equals compares, so equal objects hash alike; a null field adds
     * 0. Example: if id hashes to 5 and deviceId to 7, result is 31 * 5 + 7 = 162 after two steps,
     * and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + hardwareId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + updateDate.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + modelNumber.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + currentTime.hashCode()
        result = 31 * result + utcOffset.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + batteryLevel.hashCode()
        result = 31 * result + batteryStatus.hashCode()
        result = 31 * result + firmwareVersion.hashCode()
        result = 31 * result + hardwareVersion.hashCode()
        result = 31 * result + softwareVersion.hashCode()
        result = 31 * result + softwareWifiVersion.hashCode()
        result = 31 * result + (softwareWifiVersionUpdatedDateTime?.hashCode() ?: 0)
        result = 31 * result + errorCodes.hashCode()
        result = 31 * result + deviceMode.hashCode()
        result = 31 * result + (cellularSignalStrength?.hashCode() ?: 0)
        result = 31 * result + (photocellSensor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field, private ones included.
        return "DeviceSensor(id=$id, deviceId=$deviceId, hardwareId=$hardwareId, timestamp=$timestamp, updateDate=$updateDate, dataSource=$dataSource, manufacturer=$manufacturer, modelNumber=$modelNumber, serialNumber=$serialNumber, currentTime=$currentTime, utcOffset=$utcOffset, timezone=$timezone, batteryLevel=$batteryLevel, batteryStatus=$batteryStatus, firmwareVersion=$firmwareVersion, hardwareVersion=$hardwareVersion, softwareVersion=$softwareVersion, softwareWifiVersion=$softwareWifiVersion, softwareWifiVersionUpdatedDateTime=$softwareWifiVersionUpdatedDateTime, errorCodes=$errorCodes, deviceMode=$deviceMode, cellularSignalStrength=$cellularSignalStrength, photocellSensor=$photocellSensor)"
    }

    /**
     * 0 means the Parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * A Parcel stores no field names, so this write order must match createFromParcel exactly.
     * Every String written here must be non-null, because the reader applies !! and throws on
     * null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.deviceId)
        out.writeString(this.hardwareId)
        // Dates are written as Java-serialized objects and come back through readSerializable cast
        // to Date.
        out.writeSerializable(this.timestamp)
        out.writeSerializable(this.updateDate)
        // Enums are stored by constant name and rebuilt with valueOf, so renaming a constant
        // breaks reading of Parcels written under the old name.
        out.writeString(this.dataSource.name)
        out.writeString(this.manufacturer)
        out.writeString(this.modelNumber)
        out.writeString(this.serialNumber)
        out.writeSerializable(this.currentTime)
        out.writeString(this.utcOffset)
        out.writeString(this.timezone)
        out.writeInt(this.batteryLevel)
        out.writeInt(this.batteryStatus)
        out.writeString(this.firmwareVersion)
        out.writeString(this.hardwareVersion)
        out.writeString(this.softwareVersion)
        out.writeString(this.softwareWifiVersion)
        // This Date is nullable: writeSerializable accepts null and readSerializable returns it,
        // which the reader's Date? cast keeps.
        out.writeSerializable(this.softwareWifiVersionUpdatedDateTime)
        // The count comes first so the reader knows how many names follow. For example,
        // [LOW_BATTERY_POWER, SMS_FAILURE] writes 2, "LOW_BATTERY_POWER", "SMS_FAILURE", and an
        // empty list writes only 0.
        out.writeInt(this.errorCodes.size)
        this.errorCodes.forEach { errorCode ->
            out.writeString(errorCode.name)
        }
        out.writeString(deviceMode.name)
        // Nullable values are preceded by a presence flag (0 = absent, 1 = present)
        if (cellularSignalStrength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cellularSignalStrength)
        }
        if (photocellSensor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(photocellSensor.name)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DeviceSensor> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceSensor> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. A mismatch shifts every
         * later read onto the wrong value.
         */
        override fun createFromParcel(input: Parcel): DeviceSensor {
            val id = input.readString()!!
            val deviceId = input.readString()!!
            val hardwareId = input.readString()!!
            val timestamp = input.readSerializable() as Date
            val updateDate = input.readSerializable() as Date
            // valueOf throws IllegalArgumentException when the stored name is not a constant of
            // the enum.
            val dataSource = DataSource.valueOf(input.readString()!!)
            val manufacturer = input.readString()!!
            val modelNumber = input.readString()!!
            val serialNumber = input.readString()!!
            val currentTime = input.readSerializable() as Date
            val utcOffset = input.readString()!!
            val timezone = input.readString()!!
            val batteryLevel = input.readInt()
            val batteryStatus = input.readInt()
            val firmwareVersion = input.readString()!!
            val hardwareVersion = input.readString()!!
            val softwareVersion = input.readString()!!
            val softwareWifiVersion = input.readString()!!
            val softwareWifiVersionUpdatedDateTime = input.readSerializable() as Date?
            val errorCodesSize = input.readInt()
            // Sized to the stored count, then filled by reading that many names; a count of 0
            // reads nothing.
            val errorCodes = ArrayList<ErrorCode>(errorCodesSize)
            for (i in 0 until errorCodesSize) {
                errorCodes.add(ErrorCode.valueOf(input.readString()!!))
            }
            val deviceMode = DeviceMode.valueOf(input.readString()!!)
            // The flag is read first, and the value only when the flag is nonzero. Flag 1 followed
            // by 42 yields 42, while flag 0 yields null and consumes nothing further.
            val cellularSignalStrength = if (input.readInt() == 0) null else input.readInt()
            val photocellSensor = if (input.readInt() == 0) null else PhotocellSensor.valueOf(input.readString()!!)
            return DeviceSensor(
                id,
                deviceId,
                hardwareId,
                timestamp,
                updateDate,
                dataSource,
                manufacturer,
                modelNumber,
                serialNumber,
                currentTime,
                utcOffset,
                timezone,
                batteryLevel,
                batteryStatus,
                firmwareVersion,
                hardwareVersion,
                softwareVersion,
                softwareWifiVersion,
                softwareWifiVersionUpdatedDateTime,
                errorCodes,
                deviceMode,
                cellularSignalStrength,
                photocellSensor
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<DeviceSensor>(size)
    }

    /**
     * Only the constant name goes into the Parcel, never code. The codes run 0 to 8 in declaration
     * order.
     */
    enum class ErrorCode(val code: Int) {
        NO_ERROR(0),
        LOW_BATTERY_POWER(1),
        EXTERNAL_POWER_SUPPLY_OFF(2),
        GPS_MODULE_FAILURE(3),
        LOW_RECEIVED_SIGNAL_STRENGTH(4),
        OUT_OF_MEMORY(5),
        SMS_FAILURE(6),
        IP_CONNECTIVITY_FAILURE(7),
        PERIPHERAL_MALFUNCTION(8),
    }
}
