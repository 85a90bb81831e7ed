package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1

import android.os.Parcel
import android.os.Parcelable

/** Carried through the parcel and the API as the platform sends it; no caller reads its fields. */
class TaskHighlights() : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaskHighlights> {
        override fun createFromParcel(parcel: Parcel): TaskHighlights = TaskHighlights()

        override fun newArray(size: Int): Array<TaskHighlights?> = arrayOfNulls(size)
    }
}
