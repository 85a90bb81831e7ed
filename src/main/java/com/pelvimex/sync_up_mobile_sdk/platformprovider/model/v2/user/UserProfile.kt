/*
 * Holds a user's profile as parsed by Gson, with both timestamps mapped through
 * ISO8601DateAdapter, and makes it Parcelable. writeToParcel and createFromParcel walk the twelve
 * fields in identical order. Adding or reordering a field therefore means changing both together,
 * or every later field is read from the wrong slot.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import java.util.Date

@Suppress("unused")
data class UserProfile(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val msisdns: List<String>,
    private val countryCode: String?,
    private val demoUser: Boolean,
    @JsonAdapter( ISO8601DateAdapter::class)
    private val createdDateTime: Date,
    @JsonAdapter( ISO8601DateAdapter::class)
    private val modifiedDateTime: Date?,
    private val avatarUrl: String?,
    private val inviteId: String?,
    private val groupId: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        // writeStringList pairs with createStringArrayList on the read side, and each handles the
        // list length itself.
        dest.writeStringList(msisdns)
        dest.writeString(countryCode)
        // demoUser travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (demoUser) 1 else 0)
        dest.writeSerializable(createdDateTime)
        // modifiedDateTime may be null; writeSerializable accepts null, and the reader's cast to
        // Date? lets it through.
        dest.writeSerializable(modifiedDateTime)
        dest.writeString(avatarUrl)
        dest.writeString(inviteId)
        dest.writeString(groupId)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserProfile> {
            override fun createFromParcel(source: Parcel): UserProfile {
                return UserProfile(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.createStringArrayList()!!,
                    source.readString(),
                    source.readInt() != 0,
                    source.readSerializable() as Date,
                    source.readSerializable() as Date?,
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<UserProfile>(size)
        }
    }
}
