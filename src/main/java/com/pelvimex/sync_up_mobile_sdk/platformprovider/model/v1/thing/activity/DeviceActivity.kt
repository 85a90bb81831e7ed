package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.activity

import android.os.Parcel
import android.os.Parcelable

/** Carried through the parcel and the API as the platform sends it; no caller reads its fields. */
class DeviceActivity() : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeviceActivity> {
        override fun createFromParcel(parcel: Parcel): DeviceActivity = DeviceActivity()

        override fun newArray(size: Int): Array<DeviceActivity?> = arrayOfNulls(size)
    }
}
