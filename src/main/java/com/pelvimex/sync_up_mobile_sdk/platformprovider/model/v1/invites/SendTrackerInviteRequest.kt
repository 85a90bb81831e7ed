/*
 * Carries an invite-send request and lets Android move it between components as a Parcel.
 * writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads them back in
 * that same order, so adding, removing or reordering a field means changing both sides together.
 * Nested lists and the optional COPPA block use their own parcel code.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing

/**
 * The product field's backing field is marked transient, yet writeToParcel still writes it by
 * name.
 */
data class SendTrackerInviteRequest(
    @Transient val product: Product,
    val accessRole: String,
    val potentialRedeemerName: String?,
    override val entities: List<Entity>,
    val redemptionPatterns: List<RedemptionPattern>,
    val accessInviteExpirationDateTime: String?,
    val deviceType: Thing.Type?,
    val trackerCoppa: TrackerCoppa?
) : PostInviteRequest(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are written as their constant name and rebuilt with valueOf, so renaming a
        // constant breaks the round trip, and an unknown name makes valueOf throw.
        parcel.writeString(product.name)
        parcel.writeString(accessRole)
        parcel.writeString(potentialRedeemerName)
        // Each list is written as its size and then its elements, e.g. two entities give the int 2
        // and then two entity records, and the reader repeats that many reads.
        parcel.writeInt(entities.size)
        entities.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(redemptionPatterns.size)
        redemptionPatterns.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(accessInviteExpirationDateTime)
        // An int flag marks presence: 0 alone means null and 1 is followed by the value, so the
        // reader reads the value only when it was written.
        if (deviceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(deviceType.name)
        }
        if (trackerCoppa == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trackerCoppa.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendTrackerInviteRequest> {
        override fun createFromParcel(parcel: Parcel): SendTrackerInviteRequest {
            return SendTrackerInviteRequest(
                Product.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                mutableListOf<Entity>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<Entity>().createFromParcel(parcel))
                    }
                },
                mutableListOf<RedemptionPattern>().apply {
                    repeat(parcel.readInt()) {
                        add(RedemptionPattern.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else Thing.Type.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else TrackerCoppa.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SendTrackerInviteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
