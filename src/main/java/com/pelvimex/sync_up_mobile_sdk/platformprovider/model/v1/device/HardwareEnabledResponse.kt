/*
 * Reports a device's force-silent-mode and camera states as enums, each in two fields: one is
 * decoded through Gson by NumericEnumAdapter, and its Text twin has no adapter. writeToParcel
 * writes the id and then each enum's name in field order. createFromParcel reads them back in that
 * order and turns each name into a constant with valueOf. equals compares the enums by identity,
 * which matches equality for enum constants.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.NumericEnumAdapter

/**
 * Hardware enabled response
 */
class HardwareEnabledResponse internal constructor(
    private val deviceId: String,
    @JsonAdapter(NumericEnumAdapter::class) private val forceSilentModeStatus: AsyncStatus,
    private val forceSilentModeStatusText: AsyncStatus,
    @JsonAdapter(NumericEnumAdapter::class) private val cameraEnabled: BooleanStatus,
    private val cameraEnabledText: BooleanStatus
):Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Every field is non-null, so no presence markers are needed; each enum is stored as its name,
     * and renaming a constant would stop older parcels from reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeString(forceSilentModeStatus.name)
        dest.writeString(forceSilentModeStatusText.name)
        dest.writeString(cameraEnabled.name)
        dest.writeString(cameraEnabledText.name)
    }

    enum class AsyncStatus {
        FALSE, TRUE, WAITING_FOR_DEVICE_TO_REPORT_FALSE, WAITING_FOR_DEVICE_TO_REPORT_TRUE
    }

    enum class BooleanStatus {
        FALSE, TRUE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HardwareEnabledResponse) return false

        if (deviceId != other.deviceId) return false
        if (forceSilentModeStatus !== other.forceSilentModeStatus) return false
        if (forceSilentModeStatusText !== other.forceSilentModeStatusText) return false
        if (cameraEnabled !== other.cameraEnabled) return false
        if (cameraEnabledText !== other.cameraEnabledText) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier mix over the id and the four enums, so objects that are equal
     * under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + forceSilentModeStatus.hashCode()
        result = 31 * result + forceSilentModeStatusText.hashCode()
        result = 31 * result + cameraEnabled.hashCode()
        result = 31 * result + cameraEnabledText.hashCode()
        return result
    }

    override fun toString(): String {
        return "HardwareEnabledResponse(deviceId=$deviceId, forceSilentModeStatus=$forceSilentModeStatus, forceSilentModeStatusText=$forceSilentModeStatusText, cameraEnabled=$cameraEnabled, cameraEnabledText=$cameraEnabledText)"
    }

    companion object CREATOR: Parcelable.Creator<HardwareEnabledResponse> {
        override fun createFromParcel(parcel: Parcel): HardwareEnabledResponse {
            // valueOf throws IllegalArgumentException for a name the enum lacks, and each !!
            // throws if a string reads as null, so the parcel must have been written by
            // writeToParcel.
            return HardwareEnabledResponse(parcel.readString()!!, AsyncStatus.valueOf(parcel.readString()!!), AsyncStatus.valueOf(parcel.readString()!!), BooleanStatus.valueOf(parcel.readString()!!), BooleanStatus.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<HardwareEnabledResponse?> {
            return arrayOfNulls(size)
        }
    }
}
