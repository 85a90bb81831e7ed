/*
 * Holds a device precheck result and moves it through a Parcel: hardware and user ids, a ready
 * flag, three nested info records and optional sync info. Each nested record writes and reads
 * itself at the current parcel position. The sequence in writeToParcel and the Parcel constructor
 * must therefore match field by field, or every later value is misread.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

data class PrecheckResponse(
    private val hardwareId: String,
    private val ready: Boolean,
    private val userId: String,
    private val deviceProvisionedInfo: DeviceProvisionedInfo,
    private val ratePlanInfo: RatePlanInfo,
    private val registrationInfo: RegistrationInfo,
    private val deviceSyncInfo: DeviceSyncInfo?
) : Parcelable {
    /**
     * The !! on the two id reads depends on writeToParcel having written non-null strings, which
     * the non-null field types guarantee.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        DeviceProvisionedInfo.CREATOR.createFromParcel(parcel),
        RatePlanInfo.CREATOR.createFromParcel(parcel),
        RegistrationInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { notNull ->
            if (notNull == 0) null else DeviceSyncInfo.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hardwareId)
        parcel.writeInt(if (ready) 1 else 0)
        parcel.writeString(userId)
        deviceProvisionedInfo.writeToParcel(parcel, flags)
        ratePlanInfo.writeToParcel(parcel, flags)
        registrationInfo.writeToParcel(parcel, flags)
        if (deviceSyncInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deviceSyncInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrecheckResponse> {
        override fun createFromParcel(parcel: Parcel): PrecheckResponse {
            return PrecheckResponse(parcel)
        }

        override fun newArray(size: Int): Array<PrecheckResponse?> {
            return arrayOfNulls(size)
        }
    }
}
