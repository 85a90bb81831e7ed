/*
 * Defines Parcelable value types for a tag's sensor readings, grouped as classes nested in one
 * outer holder. Two aggregates, the nested SensorData and TagSensorData, each keep optional parts
 * (activity, buzzer, device, light, location, lost mode and a TemperatureSensor) and flatten them
 * into a Parcel in a fixed order. Before each nullable part an int marker is written, 0 for absent
 * and 1 for present, and then the part's own writeToParcel appends its fields. The Parcel
 * constructors read the same markers in the same order and pass the parcel to the part's CREATOR.
 * equals and hashCode compare and combine every field, and toString lists them all.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor
import java.util.Date

/**
 * Holds no state of its own and only groups the nested types. One of the nested classes shares its
 * name, so inside that nested class the bare name SensorData means the nested type, not this
 * holder.
 */
class SensorData {

    /**
     * Aggregate in which every part may be null. Its parcel layout is deviceType and imei as
     * strings, then a marker and body for each of activity, buzzer, device, light and location,
     * then temperature through writeParcelable, then a marker and body for lostMode.
     */
    class SensorData(private val deviceType: String?,
                     private val imei: String?,
                     private val activity: ActivitySensor?,
                     private val buzzer: BuzzerSensor?,
                     private val device: DeviceSensor?,
                     private val light: LightSensor?,
                     private val location: LocationSensor?,
                     private val temperature: TemperatureSensor?,
                     private val lostMode: LostMode?) : Parcelable {
        /**
         * Reads values strictly in the order writeToParcel wrote them, because a Parcel has no
         * field names. Swapping two reads here, or two writes below, would shift every later read
         * onto the wrong bytes.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ActivitySensor.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BuzzerSensor.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DeviceSensor.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LightSensor.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LocationSensor.createFromParcel(parcel),
                parcel.readParcelable(SensorData::class.java.classLoader),
                if (parcel.readInt() != 0) LostMode.createFromParcel(parcel) else null
        ) {
        }

        /**
         * Writes two strings, then five marker-plus-body parts, then temperature, then lostMode's
         * marker and body. The constructor above must keep this exact order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deviceType)
            parcel.writeString(imei)
            // Example: with activity null the parcel gets only the int 0 here. With a value it
            // gets 1 followed by ActivitySensor's three ints, two Dates and five more ints.
            if (activity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                activity.writeToParcel(parcel, flags)
            }
            if (buzzer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                buzzer.writeToParcel(parcel, flags)
            }
            if (device == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                device.writeToParcel(parcel, flags)
            }
            if (light == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                light.writeToParcel(parcel, flags)
            }
            if (location == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                location.writeToParcel(parcel, flags)
            }
            // Unlike the other parts, temperature gets no hand-written marker, because
            // writeParcelable records its own null or class information.
            parcel.writeParcelable(temperature, flags)
            if (lostMode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                lostMode.writeToParcel(parcel, flags)
            }
        }

        /**
         * Returns 0 because none of the fields are file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Structural equality over all nine fields, delegating to each part's equals. Two null
         * parts count as equal, and a null part never equals a present one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SensorData) return false

            if (deviceType != other.deviceType) return false
            if (imei != other.imei) return false
            if (activity != other.activity) return false
            if (buzzer != other.buzzer) return false
            if (device != other.device) return false
            if (light != other.light) return false
            if (location != other.location) return false
            if (temperature != other.temperature) return false
            if (lostMode != other.lostMode) return false

            return true
        }

        /**
         * Combines the fields with the usual multiply-by-31 scheme, and each null field
         * contributes 0. If every field is null the result is 0, and changing any single field
         * normally changes the hash, which keeps it consistent with equals.
         */
        override fun hashCode(): Int {
            var result = deviceType?.hashCode() ?: 0
            result = 31 * result + (imei?.hashCode() ?: 0)
            result = 31 * result + (activity?.hashCode() ?: 0)
            result = 31 * result + (buzzer?.hashCode() ?: 0)
            result = 31 * result + (device?.hashCode() ?: 0)
            result = 31 * result + (light?.hashCode() ?: 0)
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + (temperature?.hashCode() ?: 0)
            result = 31 * result + (lostMode?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists every field, including imei, in the form field=value, and the parts print through
         * their own toString.
         */
        override fun toString(): String {
            return "SensorData(deviceType=$deviceType, imei=$imei, activity=$activity, buzzer=$buzzer, device=$device, light=$light, location=$location, temperature=$temperature, lostMode=$lostMode)"
        }

        /**
         * The companion is named CREATOR, so it compiles to the static CREATOR field that Parcel
         * looks up when it rebuilds this type by reflection.
         */
        companion object CREATOR : Parcelable.Creator<SensorData> {
            override fun createFromParcel(parcel: Parcel): SensorData {
                return SensorData(parcel)
            }

            /**
             * Returns an array of the requested size filled with nulls, which Parcel then fills in
             * when it reads typed arrays.
             */
            override fun newArray(size: Int): Array<SensorData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every field is non-null, so this part has no inner markers. Its layout is four strings, two
     * serialized Dates, then two more strings.
     */
    class LostMode(
            private val id: String,
            private val deviceId: String,
            private val hardwareId: String,
            private val type: String,
            private val timestamp: Date,
            private val updateDate: Date,
            private val onOff: String,
            private val mode: String
    ) : Parcelable {
        /**
         * The !! asserts that each string is present, and the casts require each serializable to
         * be a Date. Because writeToParcel only ever writes non-null values, these hold for
         * parcels that this class produced.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!
        ) {
        }

        /**
         * Writes in the same order the constructor reads: id, deviceId, hardwareId, type,
         * timestamp, updateDate, onOff, mode.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(deviceId)
            parcel.writeString(hardwareId)
            parcel.writeString(type)
            // Dates go through Java serialization rather than a raw long, which is why the
            // constructor must cast readSerializable's result back to Date.
            parcel.writeSerializable(timestamp)
            parcel.writeSerializable(updateDate)
            parcel.writeString(onOff)
            parcel.writeString(mode)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all eight fields. The Dates compare by their millisecond instant, so two
         * LostMode values built from separate but equal Date objects are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LostMode) return false

            if (id != other.id) return false
            if (deviceId != other.deviceId) return false
            if (hardwareId != other.hardwareId) return false
            if (type != other.type) return false
            if (timestamp != other.timestamp) return false
            if (updateDate != other.updateDate) return false
            if (onOff != other.onOff) return false
            if (mode != other.mode) return false

            return true
        }

        /**
         * No field can be null, so each field's hash is used directly with no zero fallback.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + deviceId.hashCode()
            result = 31 * result + hardwareId.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + timestamp.hashCode()
            result = 31 * result + updateDate.hashCode()
            result = 31 * result + onOff.hashCode()
            result = 31 * result + mode.hashCode()
            return result
        }

        override fun toString(): String {
            return "LostMode(id=$id, deviceId=$deviceId, hardwareId=$hardwareId, type=$type, timestamp=$timestamp, updateDate=$updateDate, onOff=$onOff, mode=$mode)"
        }

        companion object CREATOR : Parcelable.Creator<LostMode> {
            override fun createFromParcel(parcel: Parcel): LostMode {
                return LostMode(parcel)
            }

            override fun newArray(size: Int): Array<LostMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only type here whose fields are public. Its parcel layout is exactly three doubles.
     */
    class LocationSensor(val latitude: Double, val longitude: Double, val radius: Double) : Parcelable {
        /**
         * The three reads give latitude, longitude and radius, in the order writeToParcel wrote
         * them.
         */
        constructor(parcel: Parcel) : this(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            parcel.writeDouble(radius)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses compareTo instead of ==, so NaN equals NaN, while 0.0 and -0.0 are not equal.
         * Double.hashCode makes the same distinctions, so equal objects still have equal hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocationSensor) return false

            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false
            if (radius.compareTo(other.radius) != 0) return false

            return true
        }

        /**
         * Each Double's hash is taken from its bit pattern, so coordinates that differ only in the
         * last bit hash differently.
         */
        override fun hashCode(): Int {
            var result = latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            result = 31 * result + radius.hashCode()
            return result
        }

        override fun toString(): String {
            return "LocationSensor(latitude=$latitude, longitude=$longitude, radius=$radius)"
        }

        companion object CREATOR : Parcelable.Creator<LocationSensor> {
            override fun createFromParcel(parcel: Parcel): LocationSensor {
                return LocationSensor(parcel)
            }

            override fun newArray(size: Int): Array<LocationSensor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Ten fields with no nulls: ints for dimmer, onTimeNano and onTimeSeconds, one Date, and six
     * booleans that are stored as ints.
     */
    class LightSensor(
            private val dimmer: Int,
            private val on: Boolean,
            private val updateDate: Date,
            private val onTimeNano: Int,
            private val onTimeNegative: Boolean,
            private val onTimeSeconds: Int,
            private val onTimeZero: Boolean,
            private val unitsDateBased: Boolean,
            private val unitsDurationEstimated: Boolean,
            private val unitsTimeBased: Boolean) : Parcelable {
        /**
         * A boolean is read as true for any non-zero int. The writer only emits 1 or 0, so the
         * round trip is exact.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0) {
        }

        /**
         * Layout is dimmer, on, updateDate, onTimeNano, onTimeNegative, onTimeSeconds, then the
         * four remaining flags. It must match the constructor position by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(dimmer)
            parcel.writeInt(if (on) 1 else 0)
            parcel.writeSerializable(updateDate)
            parcel.writeInt(onTimeNano)
            parcel.writeInt(if (onTimeNegative) 1 else 0)
            parcel.writeInt(onTimeSeconds)
            parcel.writeInt(if (onTimeZero) 1 else 0)
            parcel.writeInt(if (unitsDateBased) 1 else 0)
            parcel.writeInt(if (unitsDurationEstimated) 1 else 0)
            parcel.writeInt(if (unitsTimeBased) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all ten fields, so two readings with the same state but different updateDate
         * are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LightSensor) return false

            if (dimmer != other.dimmer) return false
            if (on != other.on) return false
            if (updateDate != other.updateDate) return false
            if (onTimeNano != other.onTimeNano) return false
            if (onTimeNegative != other.onTimeNegative) return false
            if (onTimeSeconds != other.onTimeSeconds) return false
            if (onTimeZero != other.onTimeZero) return false
            if (unitsDateBased != other.unitsDateBased) return false
            if (unitsDurationEstimated != other.unitsDurationEstimated) return false
            if (unitsTimeBased != other.unitsTimeBased) return false

            return true
        }

        /**
         * Booleans contribute 1 or 0. Example: dimmer=2 and on=true give 2, then 31*2+1=63, then
         * 31*63 plus the Date's hash, and so on through the remaining fields.
         */
        override fun hashCode(): Int {
            var result = dimmer
            result = 31 * result + (if (on) 1 else 0)
            result = 31 * result + updateDate.hashCode()
            result = 31 * result + onTimeNano
            result = 31 * result + (if (onTimeNegative) 1 else 0)
            result = 31 * result + onTimeSeconds
            result = 31 * result + (if (onTimeZero) 1 else 0)
            result = 31 * result + (if (unitsDateBased) 1 else 0)
            result = 31 * result + (if (unitsDurationEstimated) 1 else 0)
            result = 31 * result + (if (unitsTimeBased) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "LightSensor(dimmer=$dimmer, on=$on, updateDate=$updateDate, onTimeNano=$onTimeNano, onTimeNegative=$onTimeNegative, onTimeSeconds=$onTimeSeconds, onTimeZero=$onTimeZero, unitsDateBased=$unitsDateBased, unitsDurationEstimated=$unitsDurationEstimated, unitsTimeBased=$unitsTimeBased)"
        }

        companion object CREATOR : Parcelable.Creator<LightSensor> {
            override fun createFromParcel(parcel: Parcel): LightSensor {
                return LightSensor(parcel)
            }

            override fun newArray(size: Int): Array<LightSensor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Smallest part, with the layout int dimmer, int flag for on, and a serialized Date.
     */
    class BuzzerSensor(private val dimmer: Int, private val on: Boolean, private val updateDate: Date) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date) {
        }

        /**
         * Writes on as 1 or 0 between dimmer and the date, matching the three reads in the
         * constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(dimmer)
            parcel.writeInt(if (on) 1 else 0)
            parcel.writeSerializable(updateDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BuzzerSensor) return false

            if (dimmer != other.dimmer) return false
            if (on != other.on) return false
            if (updateDate != other.updateDate) return false

            return true
        }

        /**
         * Worked example: dimmer=5 and on=true give 5, then 31*5+1=156, then 31*156=4836 plus
         * updateDate's hash.
         */
        override fun hashCode(): Int {
            var result = dimmer
            result = 31 * result + (if (on) 1 else 0)
            result = 31 * result + updateDate.hashCode()
            return result
        }

        override fun toString(): String {
            return "BuzzerSensor(dimmer=$dimmer, on=$on, updateDate=$updateDate)"
        }

        companion object CREATOR : Parcelable.Creator<BuzzerSensor> {
            override fun createFromParcel(parcel: Parcel): BuzzerSensor {
                return BuzzerSensor(parcel)
            }

            override fun newArray(size: Int): Array<BuzzerSensor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mixes nullable numbers, a nullable string list, eight nullable strings and a required
     * updateDate. Only the two Int fields need hand-written markers, because strings and string
     * lists record null by themselves.
     */
    class DeviceSensor(
            private val batteryLevel: Int?,
            private val batteryStatus: Int?,
            private val errorCodes: List<String>?,
            private val manufacturer: String?,
            private val modelNumber: String?,
            private val serialNumber: String?,
            private val softwareVersion: String?,
            private val softwareWifiVersion: String?,
            private val firmwareVersion: String?,
            private val hardwareVersion: String?,
            private val timezone: String?,
            private val updateDate: Date
    ) : Parcelable {
        /**
         * Each nullable Int costs either one int (a 0 marker alone) or two ints (a marker and then
         * the value). Example: batteryLevel=80 is stored as 1, 80, and null is stored as 0.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date) {
        }

        /**
         * The Int fields are written as a marker and then the value, because writeInt cannot store
         * null. The when's else branch smart-casts the field to Int.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            when (batteryLevel) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeInt(batteryLevel)
                }
            }
            when (batteryStatus) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeInt(batteryStatus)
                }
            }
            // writeStringList stores a length and then each string, or a negative length for a
            // null list. This must stay paired with createStringArrayList in the constructor.
            out.writeStringList(errorCodes)
            out.writeString(manufacturer)
            out.writeString(modelNumber)
            out.writeString(serialNumber)
            out.writeString(softwareVersion)
            out.writeString(softwareWifiVersion)
            out.writeString(firmwareVersion)
            out.writeString(hardwareVersion)
            out.writeString(timezone)
            out.writeSerializable(updateDate)

        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * errorCodes is compared by List equality, meaning the same elements in the same order,
         * and a null list only equals another null list.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeviceSensor) return false

            if (batteryLevel != other.batteryLevel) return false
            if (batteryStatus != other.batteryStatus) return false
            if (errorCodes != other.errorCodes) return false
            if (manufacturer != other.manufacturer) return false
            if (modelNumber != other.modelNumber) return false
            if (serialNumber != other.serialNumber) return false
            if (softwareVersion != other.softwareVersion) return false
            if (softwareWifiVersion != other.softwareWifiVersion) return false
            if (firmwareVersion != other.firmwareVersion) return false
            if (hardwareVersion != other.hardwareVersion) return false
            if (timezone != other.timezone) return false
            if (updateDate != other.updateDate) return false

            return true
        }

        /**
         * Null fields contribute 0, but updateDate is non-null and always contributes its own hash
         * last.
         */
        override fun hashCode(): Int {
            var result = batteryLevel?.hashCode() ?: 0
            result = 31 * result + (batteryStatus?.hashCode() ?: 0)
            result = 31 * result + (errorCodes?.hashCode() ?: 0)
            result = 31 * result + (manufacturer?.hashCode() ?: 0)
            result = 31 * result + (modelNumber?.hashCode() ?: 0)
            result = 31 * result + (serialNumber?.hashCode() ?: 0)
            result = 31 * result + (softwareVersion?.hashCode() ?: 0)
            result = 31 * result + (softwareWifiVersion?.hashCode() ?: 0)
            result = 31 * result + (firmwareVersion?.hashCode() ?: 0)
            result = 31 * result + (hardwareVersion?.hashCode() ?: 0)
            result = 31 * result + (timezone?.hashCode() ?: 0)
            result = 31 * result + updateDate.hashCode()
            return result
        }

        override fun toString(): String {
            return "DeviceSensor(batteryLevel=$batteryLevel, batteryStatus=$batteryStatus, errorCodes=$errorCodes, manufacturer=$manufacturer, modelNumber=$modelNumber, serialNumber=$serialNumber, softwareVersion=$softwareVersion, softwareWifiVersion=$softwareWifiVersion, firmwareVersion=$firmwareVersion, hardwareVersion=$hardwareVersion, timezone=$timezone, updateDate=$updateDate)"
        }

        companion object CREATOR : Parcelable.Creator<DeviceSensor> {
            override fun createFromParcel(parcel: Parcel): DeviceSensor {
                return DeviceSensor(parcel)
            }

            override fun newArray(size: Int): Array<DeviceSensor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same shape as LightSensor except that dimmer and on are replaced by steps and an extra
     * timestamp Date. It has ten fields and none is nullable.
     */
    class ActivitySensor(
            private val steps: Int,
            private val timestamp: Date,
            private val updateDate: Date,
            private val durationNano: Int,
            private val durationNegative: Boolean,
            private val durationSeconds: Int,
            private val durationZero: Boolean,
            private val unitsDateBased: Boolean,
            private val unitsDurationEstimated: Boolean,
            private val unitsTimeBased: Boolean) : Parcelable {
        /**
         * The reads run steps, timestamp, updateDate, durationNano, durationNegative,
         * durationSeconds, then four flags. Any non-zero int becomes true.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0) {
        }

        /**
         * Both Dates are written right after steps, and the constructor relies on that position
         * when it casts the two readSerializable results.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(steps)
            parcel.writeSerializable(timestamp)
            parcel.writeSerializable(updateDate)
            parcel.writeInt(durationNano)
            parcel.writeInt(if (durationNegative) 1 else 0)
            parcel.writeInt(durationSeconds)
            parcel.writeInt(if (durationZero) 1 else 0)
            parcel.writeInt(if (unitsDateBased) 1 else 0)
            parcel.writeInt(if (unitsDurationEstimated) 1 else 0)
            parcel.writeInt(if (unitsTimeBased) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActivitySensor) return false

            if (steps != other.steps) return false
            if (timestamp != other.timestamp) return false
            if (updateDate != other.updateDate) return false
            if (durationNano != other.durationNano) return false
            if (durationNegative != other.durationNegative) return false
            if (durationSeconds != other.durationSeconds) return false
            if (durationZero != other.durationZero) return false
            if (unitsDateBased != other.unitsDateBased) return false
            if (unitsDurationEstimated != other.unitsDurationEstimated) return false
            if (unitsTimeBased != other.unitsTimeBased) return false

            return true
        }

        /**
         * The multiply-by-31 chain runs through all ten fields. Example: steps=100 gives 100, then
         * 3100 plus timestamp's hash as the next value.
         */
        override fun hashCode(): Int {
            var result = steps
            result = 31 * result + timestamp.hashCode()
            result = 31 * result + updateDate.hashCode()
            result = 31 * result + durationNano
            result = 31 * result + (if (durationNegative) 1 else 0)
            result = 31 * result + durationSeconds
            result = 31 * result + (if (durationZero) 1 else 0)
            result = 31 * result + (if (unitsDateBased) 1 else 0)
            result = 31 * result + (if (unitsDurationEstimated) 1 else 0)
            result = 31 * result + (if (unitsTimeBased) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActivitySensor(steps=$steps, timestamp=$timestamp, updateDate=$updateDate, durationNano=$durationNano, durationNegative=$durationNegative, durationSeconds=$durationSeconds, durationZero=$durationZero, unitsDateBased=$unitsDateBased, unitsDurationEstimated=$unitsDurationEstimated, unitsTimeBased=$unitsTimeBased)"
        }

        companion object CREATOR : Parcelable.Creator<ActivitySensor> {
            override fun createFromParcel(parcel: Parcel): ActivitySensor {
                return ActivitySensor(parcel)
            }

            override fun newArray(size: Int): Array<ActivitySensor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Second aggregate, with no deviceType or imei but with three free strings: wlan, nbiot and
     * errorCode. Its parts appear in a different order from the nested SensorData, so the two
     * layouts cannot be read as each other.
     */
    class TagSensorData(private val device: DeviceSensor?,
                        private val location: LocationSensor?,
                        private val temperature: TemperatureSensor?,
                        private val wlan: String?,
                        private val light: LightSensor?,
                        private val buzzer: BuzzerSensor?,
                        private val activity: ActivitySensor?,
                        private val lostMode: LostMode?, private val nbiot: String?, private val errorCode: String?) : Parcelable {

        /**
         * The order is device, location, temperature, wlan, light, buzzer, activity, lostMode,
         * nbiot, errorCode, which mirrors writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else DeviceSensor.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LocationSensor.createFromParcel(parcel),
                parcel.readParcelable(TagSensorData::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LightSensor.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BuzzerSensor.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ActivitySensor.createFromParcel(parcel),
                if (parcel.readInt() != 0) LostMode.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString())

        /**
         * Each nullable part is written as a 0 marker, or as a 1 marker followed by its body. The
         * strings and temperature are written directly because they carry their own null encoding.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            when (device) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    device.writeToParcel(out, flags)
                }
            }
            when (location) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    location.writeToParcel(out, flags)
                }
            }
            // Sits between location and wlan. Moving it would break the matching readParcelable
            // position in the constructor.
            out.writeParcelable(temperature, flags)
            out.writeString(wlan)
            when (light) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    light.writeToParcel(out, flags)
                }
            }
            when (buzzer) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    buzzer.writeToParcel(out, flags)
                }
            }
            when (activity) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    activity.writeToParcel(out, flags)
                }
            }
            // lostMode comes last among the parts and before the two trailing strings, which the
            // constructor reads with readString.
            when (lostMode) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    lostMode.writeToParcel(out, flags)
                }
            }
            out.writeString(nbiot)
            out.writeString(errorCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all ten fields, and a missing part only matches another missing part.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagSensorData) return false

            if (device != other.device) return false
            if (location != other.location) return false
            if (temperature != other.temperature) return false
            if (wlan != other.wlan) return false
            if (light != other.light) return false
            if (buzzer != other.buzzer) return false
            if (activity != other.activity) return false
            if (lostMode != other.lostMode) return false
            if (nbiot != other.nbiot) return false
            if (errorCode != other.errorCode) return false

            return true
        }

        /**
         * Each null field adds 0 to the chain. If all ten fields are null the hash is 0, the same
         * result as a SensorData whose fields are all null.
         */
        override fun hashCode(): Int {
            var result = device?.hashCode() ?: 0
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + (temperature?.hashCode() ?: 0)
            result = 31 * result + (wlan?.hashCode() ?: 0)
            result = 31 * result + (light?.hashCode() ?: 0)
            result = 31 * result + (buzzer?.hashCode() ?: 0)
            result = 31 * result + (activity?.hashCode() ?: 0)
            result = 31 * result + (lostMode?.hashCode() ?: 0)
            result = 31 * result + (nbiot?.hashCode() ?: 0)
            result = 31 * result + (errorCode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TagSensorData(device=$device, location=$location, temperature=$temperature, wlan=$wlan, light=$light, buzzer=$buzzer, activity=$activity, lostMode=$lostMode, nbiot=$nbiot, errorCode=$errorCode)"
        }

        companion object CREATOR : Parcelable.Creator<TagSensorData> {
            override fun createFromParcel(parcel: Parcel): TagSensorData {
                return TagSensorData(parcel)
            }

            override fun newArray(size: Int): Array<TagSensorData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The constants are declared in lowercase, so their name() values are lowercase too, and
     * valueOf needs an exact, case-sensitive match.
     */
    enum class BatteryStatus { normal, charging, charged, damaged, low, uninstalled, unknown }
}
