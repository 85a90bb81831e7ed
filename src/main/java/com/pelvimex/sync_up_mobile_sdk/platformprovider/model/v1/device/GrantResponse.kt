/*
 * Models a device's answer to a grant request and passes it through Parcels. It holds an optional
 * acknowledgement flag, hardware and user ids, and an optional Message reason. The nullable
 * Boolean and the enum each get a presence int written before their value. createFromParcel must
 * read the same ints in the same sequence.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

class GrantResponse internal constructor(
    private val deviceAcknowledged: Boolean?,
    private val hardwareId: String?,
    private val userId: String?,
    private val message: Message?
):Parcelable {

    enum class Message {
        DEVICE_RECEIVED_NO_PROMPT_RESPONSE,
        DEVICE_USER_PRESSED_DENY
    }

    override fun toString(): String {
        return "GrantResponse(deviceAcknowledged=$deviceAcknowledged, hardwareId=$hardwareId, userId=$userId, message=$message)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the flag as 1 or 0; for example, false becomes 1
        // then 0, and null becomes a single 0.
        if(deviceAcknowledged == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if(deviceAcknowledged) 1 else 0)
        }
        dest.writeString(hardwareId)
        dest.writeString(userId)
        // The enum is stored as its name after a leading 1, or as a single 0 when absent, so
        // renaming a constant stops parcels written before the rename from reading back.
        if(message == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeString(message.name)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GrantResponse) return false

        if (deviceAcknowledged != other.deviceAcknowledged) return false
        if (hardwareId != other.hardwareId) return false
        if (userId != other.userId) return false
        // Enum constants are singletons, so an identity check gives the same result as equality
        // here.
        if (message !== other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceAcknowledged?.hashCode() ?: 0
        result = 31 * result + (hardwareId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR: Parcelable.Creator<GrantResponse> {

        override fun newArray(size: Int): Array<GrantResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Arguments are read left to right, and each presence int decides whether the next value
         * is read at all, so the reads match what writeToParcel wrote.
         */
        override fun createFromParcel(source: Parcel): GrantResponse {
            return GrantResponse(
                if(source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                if(source.readInt() != 0) Message.valueOf(source.readString()!!) else null
            )
        }
    }

}
