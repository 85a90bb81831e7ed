/*
 * Describes the basic invite send request: product, access role, target entities and redemption
 * patterns, parcelled by hand in that order with each list prefixed by its size. The product field
 * is transient for Gson, while the type factory in SendInviteRequestKt picks this class for the
 * KIDSWATCH label.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product

/**
 * The invitation send request sent to API v1.
 */
data class SendInviteRequest(
    @Transient
    val product: Product,
    val accessRole: String,
    override val entities: List<Entity>,
    private val redemptionPatterns: List<RedemptionPattern>
): PostInviteRequest() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendInviteRequest> {
            override fun createFromParcel(parcel: Parcel): SendInviteRequest {
                val product = Product.valueOf(parcel.readString()!!)
                val accessRole = parcel.readString()!!
                val entityCount = parcel.readInt()
                val entities = ArrayList<Entity>(entityCount)
                for (index in 0 until entityCount) {
                    // Entities come back one at a time through Entity's parcelize creator; a
                    // negative count from a damaged parcel would make the ArrayList constructor
                    // throw before any are read.
                    entities.add(parcelableCreator<Entity>().createFromParcel(parcel))
                }
                val patternCount = parcel.readInt()
                val redemptionPatterns = ArrayList<RedemptionPattern>(patternCount)
                for (index in 0 until patternCount) {
                    redemptionPatterns.add(RedemptionPattern.CREATOR.createFromParcel(parcel))
                }
                return SendInviteRequest(
                    product,
                    accessRole,
                    entities,
                    redemptionPatterns
                )
            }

            override fun newArray(size: Int): Array<SendInviteRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product.name)
        parcel.writeString(accessRole)
        parcel.writeInt(entities.size)
        for (value in entities) {
            value.writeToParcel(parcel, flags)
        }
        // The pattern list follows the entities with its own size prefix; with no patterns only
        // the 0 is written and the creator skips its loop.
        parcel.writeInt(redemptionPatterns.size)
        for (value in redemptionPatterns) {
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
