package com.valsaro.commonssdk.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A part of [UserInfoDetails]. No caller reads its fields: the whole user info stays readable
 * through UserInfoDetails.userInfoMap, so it parcels as an empty record.
 */
@Keep
class AssociatedLinesItem : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<AssociatedLinesItem> {
        override fun createFromParcel(parcel: Parcel): AssociatedLinesItem = AssociatedLinesItem()

        override fun newArray(size: Int): Array<AssociatedLinesItem?> = arrayOfNulls(size)
    }
}
