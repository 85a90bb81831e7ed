package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode

import android.os.Parcel

/** Written inline into its owner's parcel; no caller reads its fields. */
class Schedule() {

    constructor(parcel: Parcel) : this()

    fun writeToParcel(out: Parcel, flags: Int) {}
}
