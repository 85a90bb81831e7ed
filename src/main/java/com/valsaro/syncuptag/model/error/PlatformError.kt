/*
 * Models an error response from the platform and maps its numeric error codes to a Type enum that
 * carries an analytics tag. The timestamp is parsed from ISO 8601 text by the JsonAdapter. The
 * type and errorCodeText getters read errorCodes; writeToParcel and CREATOR.createFromParcel must
 * keep the same field order. Codes with no match resolve to Type.Unknown rather than failing.
 */
package com.valsaro.syncuptag.model.error

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import com.valsaro.syncuptag.enums.AnalyticsKeys
import java.util.Date

data class PlatformError(
    @JsonAdapter(ISO8601DateAdapter::class)
    private val timestamp: Date,
    private val path: String,
    private val status: Int,
    private val error: String,
    val message: String,
    private val requestId: String,
    private val exception: String?,
    private val trace: String?,
    val errorCodes: List<ErrorCode>,
    private val additionalInformation: Any
) : Parcelable {

    /**
     * Recomputed on every read; the first code that fromCode recognises wins, so codes [9999,
     * 6071, 3003] give DeviceNotRegisteredFatal, and an empty list or all-unmapped codes give
     * Unknown.
     */
    val type: Type
        get() {
            for (errorCode in errorCodes) {
                val type = Type.fromCode(errorCode.code)
                if (type != null) {
                    return type
                }
            }
            return Type.Unknown
        }
    /**
     * Uses only the first code, so an empty errorCodes list makes first() throw
     * NoSuchElementException.
     */
    val errorCodeText: String
        get() = errorCodes.first().code.toString()

    /**
     * Several constants share one analytics tag, so the tag alone does not tell
     * DeviceNotRegistered from DeviceNotRegisteredFatal, or DeviceUnavailable from InvalidProduct.
     */
    enum class Type(val analyticsTag: String) {
        // The tag is the literal four-character string "null", not a Kotlin null.
        Unknown("null"),
        DeviceNotRegistered(AnalyticsKeys.TAG_APP_ERR_NOTREGISTERED.eventType),
        DeviceNotRegisteredFatal(AnalyticsKeys.TAG_APP_ERR_NOTREGISTERED.eventType),
        DeviceUnavailable(AnalyticsKeys.TAG_APP_ERR_INCORRECTIMEI.eventType),
        DeviceAlreadyActive(AnalyticsKeys.TAG_APP_ERR_ALREADYACTIVE.eventType),
        WrongProduct(AnalyticsKeys.TAG_APP_ERR_NOTTRACKERSUBMITTED.eventType),
        InvalidProduct(AnalyticsKeys.TAG_APP_ERR_INCORRECTIMEI.eventType),
        DeviceCannotBeUpdated(AnalyticsKeys.TAG_APP_ERR_NOUPDATE.eventType),
        InvalidRatePlan(AnalyticsKeys.TAG_APP_ERR_INVALIDRATEPLAN.eventType),
        VirtualBoundaryExists(AnalyticsKeys.TAG_APP_ERR_VBNAMEEXISTS.eventType),
        InviteCodeInvalid(AnalyticsKeys.TAG_APP_INVITECODEINVALID.eventType),
        InviteCodeExpired(AnalyticsKeys.TAG_APP_INVITECODEEXPIRED.eventType),
        InviteCodeInUse(AnalyticsKeys.TAG_APP_INVITECODEINUSE.eventType),
        MaximumVirtualBoundarysReached(AnalyticsKeys.TAG_APP_ERR_VBLIMIT25.eventType);

        companion object {

            /**
             * Returns an empty string for any unlisted code; 6071 to 6073 are named
             * Device_Iccid_Error here while fromCode maps them to DeviceNotRegisteredFatal.
             */
            fun getErrorName(code: Int): String {
                return when (code) {
                    3003 -> "Max_Num_Geofences_Reached"
                    3005 -> "Virtual_Boundary_Exists"
                    6033 -> "Invalid_Rate_Plan"
                    6060 -> "Wrong_Product"
                    6080 -> "Invalid_Device_Number"
                    6082 -> "Device_Cannot_Be_Updated"
                    6005 -> "Device_Unavailable"
                    6006 -> "Device_Already_Active"
                    5036 -> "Access_Code_Expired"
                    5037, 5038, 5040 -> "Invalid_Access_Code"
                    5039 -> "Access_Code_Already_In_Use"
                    6070 -> "Device_Not_Registered"
                    6071, 6072, 6073 -> "Device_Iccid_Error"
                    else -> ""
                }
            }

            /**
             * Returning null lets the type getter skip an unmapped code and keep scanning the
             * list.
             */
            fun fromCode(code: Int): Type? {
                return when (code) {
                    3003 -> MaximumVirtualBoundarysReached
                    3005 -> VirtualBoundaryExists
                    6033 -> InvalidRatePlan
                    6060 -> WrongProduct
                    6080 -> InvalidProduct
                    6082 -> DeviceCannotBeUpdated
                    6005 -> DeviceUnavailable
                    6006 -> DeviceAlreadyActive
                    6070 -> DeviceNotRegistered
                    6071, 6072, 6073 -> DeviceNotRegisteredFatal
                    5036 -> InviteCodeExpired
                    5037, 5038, 5040 -> InviteCodeInvalid
                    5039 -> InviteCodeInUse
                    else -> null
                }
            }
        }
    }

    /**
     * Parcels only the int code, so its parcel form is exactly one int.
     */
    data class ErrorCode(val code: Int) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
        }

        companion object CREATOR : Parcelable.Creator<ErrorCode> {
            override fun createFromParcel(parcel: Parcel): ErrorCode {
                return ErrorCode(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ErrorCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Field order here is the wire format; createFromParcel reads in the same order, so adding or
     * reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(timestamp)
        parcel.writeString(path)
        parcel.writeInt(status)
        parcel.writeString(error)
        parcel.writeString(message)
        parcel.writeString(requestId)
        parcel.writeString(exception)
        parcel.writeString(trace)
        // The count is written before the codes so the reader knows how many ErrorCode records
        // follow, including zero.
        parcel.writeInt(errorCodes.size)
        for (errorCode in errorCodes) {
            errorCode.writeToParcel(parcel, flags)
        }
        // writeValue also records the value's kind, which readValue needs in order to rebuild it
        // with a class loader.
        parcel.writeValue(additionalInformation)
    }

    companion object CREATOR : Parcelable.Creator<PlatformError> {
        override fun createFromParcel(parcel: Parcel): PlatformError {
            // The timestamp was written with writeSerializable, so it is read back as a
            // Serializable and cast to Date.
            val timestamp = parcel.readSerializable() as Date
            val path = parcel.readString()!!
            val status = parcel.readInt()
            val error = parcel.readString()!!
            // `!!` throws if a string that writeToParcel got as non-null comes back null;
            // exception and trace may be null.
            val message = parcel.readString()!!
            val requestId = parcel.readString()!!
            val exception = parcel.readString()
            val trace = parcel.readString()
            val errorCodesSize = parcel.readInt()
            // Presized to the count written ahead of the codes; each ErrorCode then consumes
            // exactly one int.
            val errorCodes = ArrayList<ErrorCode>(errorCodesSize)
            for (i in 0 until errorCodesSize) {
                errorCodes.add(ErrorCode.CREATOR.createFromParcel(parcel))
            }
            // Passes this class's loader so readValue can build the stored type, and `!!` rejects
            // a null because the constructor needs a non-null value.
            val additionalInformation = parcel.readValue(PlatformError::class.java.classLoader)!!
            return PlatformError(timestamp, path, status, error, message, requestId, exception, trace, errorCodes, additionalInformation)
        }

        override fun newArray(size: Int): Array<PlatformError?> {
            return arrayOfNulls(size)
        }
    }
}
