/*
 * Describes an invite send request that adds an optional redeemer name and expiration date-time to
 * the entity and redemption-pattern lists, and flattens it into a Parcel by hand. writeToParcel
 * and the creator walk the same sequence: product name, role, name, counted entities, counted
 * patterns, expiration. The product field is transient, so Gson skips it and the label written by
 * SEND_INVITE_FACTORY stands in its place.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product

/**
 * The invitation send request sent to API v1.
 */
data class SendInvitePhoneLocationRequest(
    @Transient
    val product: Product,
    val accessRole: String,
    private val potentialRedeemerName: String?,
    override val entities: List<Entity>,
    private val redemptionPatterns: List<RedemptionPattern>,
    private val accessInviteExpirationDateTime: String?
) : PostInviteRequest() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendInvitePhoneLocationRequest> {
            override fun createFromParcel(parcel: Parcel): SendInvitePhoneLocationRequest {
                // Product and role are asserted non-null, so a parcel lacking them throws; a
                // product name outside the enum fails in valueOf.
                val product = Product.valueOf(parcel.readString()!!)
                val accessRole = parcel.readString()!!
                val potentialRedeemerName = parcel.readString()
                val entityCount = parcel.readInt()
                val entities = ArrayList<Entity>(entityCount)
                for (index in 0 until entityCount) {
                    // Each entity is rebuilt through the creator that parcelize exposes for
                    // Entity; the pattern count is read only after all entities, matching the
                    // write order.
                    entities.add(parcelableCreator<Entity>().createFromParcel(parcel))
                }
                val patternCount = parcel.readInt()
                val redemptionPatterns = ArrayList<RedemptionPattern>(patternCount)
                for (index in 0 until patternCount) {
                    redemptionPatterns.add(RedemptionPattern.CREATOR.createFromParcel(parcel))
                }
                return SendInvitePhoneLocationRequest(
                    product,
                    accessRole,
                    potentialRedeemerName,
                    entities,
                    redemptionPatterns,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SendInvitePhoneLocationRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product.name)
        parcel.writeString(accessRole)
        parcel.writeString(potentialRedeemerName)
        parcel.writeInt(entities.size)
        for (value in entities) {
            value.writeToParcel(parcel, flags)
        }
        parcel.writeInt(redemptionPatterns.size)
        for (value in redemptionPatterns) {
            value.writeToParcel(parcel, flags)
        }
        parcel.writeString(accessInviteExpirationDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

}
