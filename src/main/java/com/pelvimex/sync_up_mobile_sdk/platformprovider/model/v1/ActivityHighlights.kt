/*
 * Holds two optional numeric totals and copies them to and from a Parcel. Each is written as an
 * int presence flag followed by the double only when the value is non-null.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1

import android.os.Parcel
import android.os.Parcelable

data class ActivityHighlights(
    private val totalStepCount: Double?,
    private val totalGoalAchievementDays: Double?
) : Parcelable {

    class Creator : Parcelable.Creator<ActivityHighlights> {
        override fun createFromParcel(parcel: Parcel): ActivityHighlights {
            // Values are read in the order writeToParcel writes them. A flag of 0 yields null and
            // no double is read, so swapping these two lines would mix up the totals.
            return ActivityHighlights(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<ActivityHighlights?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (totalStepCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(totalStepCount)
        }
        if (totalGoalAchievementDays == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(totalGoalAchievementDays)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityHighlights> = Creator()
    }
}
