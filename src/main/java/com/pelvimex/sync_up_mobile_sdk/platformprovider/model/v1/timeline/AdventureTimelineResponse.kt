/*
 * Wraps a list of AdventureTimeline records and parcels it as a count followed by each record,
 * which the CREATOR reads back with a matching loop.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline

import android.os.Parcel
import android.os.Parcelable

open class AdventureTimelineResponse(
    private val data: List<AdventureTimeline>
) : Parcelable {

    //<editor-fold desc="Parcelable implementation">
    companion object CREATOR : Parcelable.Creator<AdventureTimelineResponse> {
        override fun createFromParcel(parcel: Parcel): AdventureTimelineResponse {
            // The leading count sizes the list and sets how many records are read; a count of zero
            // gives an empty list.
            val recordsCount = parcel.readInt()
            val entries = ArrayList<AdventureTimeline>(recordsCount)
            repeat(recordsCount) {
                entries.add(
                    parcel.readParcelable<AdventureTimeline>(
                        AdventureTimelineResponse::class.java.classLoader
                    )!!
                )
            }
            return AdventureTimelineResponse(entries)
        }

        override fun newArray(size: Int): Array<AdventureTimelineResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(data.size)
        data.forEach {
            // writeParcelable stores each record's class along with its data, so readParcelable
            // needs a class loader that can find AdventureTimeline.
            writeParcelable(it, flags)
        }
    }
    //</editor-fold>
}
