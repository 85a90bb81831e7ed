/*
 * Parcels a nullable registration status as a 0/1 presence marker, followed by the enum constant's
 * name when the status is present.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

data class RegistrationInfo(private var status: RegistrationInfo.Status?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { notNull ->
            if (notNull == 0) null else Status.valueOf(parcel.readString()!!)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val status = this.status
        if (status == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Writing the name rather than the ordinal means reordering the Status constants does
            // not change how written parcels decode.
            parcel.writeString((status as Enum<*>).name)
        }
    }

    enum class Status {
        AVAILABLE_TO_REGISTER,
        NOT_AVAILABLE_TO_REGISTER,
        NOT_AVAILABLE_TO_REGISTER_ASSOCIATED_TO_ANOTHER_USER,
        NOT_AVAILABLE_TO_REGISTER_ASSOCIATED_TO_CURRENT_USER
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationInfo> {
        override fun createFromParcel(parcel: Parcel): RegistrationInfo {
            return RegistrationInfo(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
