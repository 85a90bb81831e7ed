/*
 * Carries a single daily activity goal across Android Parcel boundaries, writing it as one long
 * and rebuilding it through the nested Creator that CREATOR exposes.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard

import android.os.Parcel
import android.os.Parcelable

data class EditablePetGoals(private val dailyActivityGoal: Long) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(dailyActivityGoal)
    }

    class Creator : Parcelable.Creator<EditablePetGoals> {
        /**
         * Reads back exactly the one long that writeToParcel writes, so the two must change
         * together.
         */
        override fun createFromParcel(parcel: Parcel) = EditablePetGoals(
                parcel.readLong())
        override fun newArray(size: Int) = arrayOfNulls<EditablePetGoals>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditablePetGoals> = Creator()
    }

}
