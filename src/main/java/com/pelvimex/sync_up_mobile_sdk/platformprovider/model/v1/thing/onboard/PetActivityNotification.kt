/*
 * Holds a Locale and two long values and passes them across Android Parcel boundaries.
 * writeToParcel writes the locale through its own writer and then the two longs, and
 * Creator.createFromParcel reads them back in exactly that order. equals and hashCode both use all
 * three fields.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Locale

class PetActivityNotification(
    private val locale: Locale,
    private val lastGoalHitDateTime: Long,
    private val nextGoalHitDateTimeThreshold: Long
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PetActivityNotification) return false

        if (locale != other.locale) return false
        if (lastGoalHitDateTime != other.lastGoalHitDateTime) return false
        return nextGoalHitDateTimeThreshold == other.nextGoalHitDateTimeThreshold
    }

    override fun hashCode(): Int {
        var result = locale.hashCode()
        result = 31 * result + lastGoalHitDateTime.hashCode()
        result = 31 * result + nextGoalHitDateTimeThreshold.hashCode()
        return result
    }

    override fun toString(): String {
        return "PetActivityNotification(locale=$locale, lastGoalHitDateTime=$lastGoalHitDateTime, nextGoalHitDateTimeThreshold=$nextGoalHitDateTimeThreshold)"
    }

    class Creator : Parcelable.Creator<PetActivityNotification> {
        override fun createFromParcel(parcel: Parcel): PetActivityNotification {
            return PetActivityNotification(
                Locale.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PetActivityNotification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PetActivityNotification> = Creator()
    }

    @Suppress("unused")
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        locale.writeToParcel(parcel, flags)
        parcel.writeLong(lastGoalHitDateTime)
        parcel.writeLong(nextGoalHitDateTimeThreshold)
    }
}
