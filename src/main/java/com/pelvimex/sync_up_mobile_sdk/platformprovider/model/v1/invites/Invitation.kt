/*
 * Holds an invitation with its parties, dates, grants and history. The dates are read from ISO
 * 8601 JSON, and the whole object is copied through a Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the thirteen fields in one fixed order, so any change must be made
 * in both at the same position.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product
import java.util.Date

/**
 * An invitation from API v1: who sent it, to whom, what it gives access to and until when.
 */
data class Invitation(
    val inviteId: String,
    val role: Role?,
    val status: Status?,
    val owner: InvitationOwner?,
    val redeemer: InvitationOwner?,
    @JsonAdapter(ISO8601DateAdapter::class)
    val createdDateTime: Date?,
    @JsonAdapter(ISO8601DateAdapter::class)
    val modifiedDateTime: Date?,
    @JsonAdapter(ISO8601DateAdapter::class)
    val expiresAt: Date?,
    val product: Product?,
    val accessPermissions: AccessPermissions?,
    val redemptionPatterns: List<RedemptionPattern>?,
    val statusHistory: List<StatusHistory>?,
    val trackerCoppa: TrackerCoppa?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads in this order: enums by name, dates as serialized values, nested
     * objects with their own class header.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inviteId)
        // A null enum is written as a null string and read back as null. A non-null name that is
        // not a constant makes valueOf throw on read.
        parcel.writeString(role?.name)
        parcel.writeString(status?.name)
        parcel.writeParcelable(owner, flags)
        parcel.writeParcelable(redeemer, flags)
        // Dates go through Java serialization. A null Date is written as null, and
        // readSerializable returns null for it.
        parcel.writeSerializable(createdDateTime)
        parcel.writeSerializable(modifiedDateTime)
        parcel.writeSerializable(expiresAt)
        parcel.writeString(product?.name)
        parcel.writeParcelable(accessPermissions, flags)
        // For a null list, writeTypedList writes a marker, so createTypedArrayList gives back null
        // and not an empty list.
        parcel.writeTypedList(redemptionPatterns)
        parcel.writeTypedList(statusHistory)
        parcel.writeParcelable(trackerCoppa, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Invitation> {
            override fun createFromParcel(parcel: Parcel): Invitation {
                // One class loader serves all nested parcelables. readParcelable uses it to load
                // the class named in each nested header.
                val loader = Invitation::class.java.classLoader
                return Invitation(
                    parcel.readString()!!,
                    parcel.readString()?.let { Role.valueOf(it) },
                    parcel.readString()?.let { Status.valueOf(it) },
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString()?.let { Product.valueOf(it) },
                    parcel.readParcelable(loader),
                    parcel.createTypedArrayList(RedemptionPattern.CREATOR),
                    parcel.createTypedArrayList(StatusHistory.CREATOR),
                    parcel.readParcelable(loader)
                )
            }

            override fun newArray(size: Int): Array<Invitation?> = arrayOfNulls(size)
        }
    }
}
