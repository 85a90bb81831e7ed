/*
 * A tagged entity of three required strings, written to and read from a Parcel in the order kind,
 * id, display name.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import android.os.Parcel
import android.os.Parcelable

data class TagEntity(
    val entityKind: String,
    val entityId: String,
    val entityDisplayName: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TagEntity> {
        override fun createFromParcel(parcel: Parcel): TagEntity {
            // Each readString is asserted non-null, so a null in any slot throws instead of
            // building a TagEntity.
            return TagEntity(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TagEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityKind)
        parcel.writeString(entityId)
        parcel.writeString(entityDisplayName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
