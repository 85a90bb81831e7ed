package com.valsaro.commonssdk.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A part of [UserInfoDetails]. No caller reads its fields: the whole user info stays readable
 * through UserInfoDetails.userInfoMap, so it parcels as an empty record.
 */
@Keep
class ExtendedLinesItem : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<ExtendedLinesItem> {
        override fun createFromParcel(parcel: Parcel): ExtendedLinesItem = ExtendedLinesItem()

        override fun newArray(size: Int): Array<ExtendedLinesItem?> = arrayOfNulls(size)
    }
}
