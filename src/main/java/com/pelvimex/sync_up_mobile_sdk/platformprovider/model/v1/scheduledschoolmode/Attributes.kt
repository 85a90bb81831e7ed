/*
 * Parcels three optional strings, a thing id, a primary account holder id and a product, written
 * and read back in that fixed order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode

import android.os.Parcel
import android.os.Parcelable

data class Attributes(
    private val thingId: String?,
    private val primaryAccountHolderId: String?,
    private val product: String?
) : Parcelable {
    /**
     * There is no !! here, so each field comes back null when null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * CreateScheduledTaskRequest writes these fields inline after its own presence flag, so this
     * order is shared with its reader.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(thingId)
            writeString(primaryAccountHolderId)
            writeString(product)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attributes> {
            override fun createFromParcel(parcel: Parcel) = Attributes(parcel)

            override fun newArray(size: Int): Array<Attributes?> = arrayOfNulls(size)
        }
    }
}
