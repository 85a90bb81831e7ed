/*
 * Describes a push notification registration with a platform, a token, an optional version and a
 * modification time that Gson maps through MillisecondDateAdapter. Equality and hashing look only
 * at platform and token, so two instances that differ only in version or modifiedDateTime compare
 * equal.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.MillisecondDateAdapter
import java.util.Date

@Suppress("unused")
data class PushNotificationToken(
    private val platform: String,
    private val token: String,
    private val version: String?,
    @JsonAdapter(MillisecondDateAdapter::class)
    private val modifiedDateTime: Date
 ) : Parcelable
{

    // Combines the platform and token hashes with a 31 multiplier, which stays consistent with
    // equals ignoring version and modifiedDateTime.
    override fun hashCode(): Int {
        var result = platform.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PushNotificationToken

        if (platform != other.platform) return false
        if (token != other.token) return false

        return true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(platform)
        dest.writeString(token)
        dest.writeString(version)
        // The Date is written as a Serializable object, so the reader must cast readSerializable
        // back to Date at this same position.
        dest.writeSerializable(modifiedDateTime)
    }

    // Naming the companion object CREATOR makes Kotlin expose it as the static CREATOR field that
    // Android looks up, without @JvmField.
    companion object CREATOR : Parcelable.Creator<PushNotificationToken> {
        override fun createFromParcel(parcel: Parcel): PushNotificationToken {
            return PushNotificationToken(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date
            )
        }
        override fun newArray(size: Int): Array<PushNotificationToken?> = arrayOfNulls(size)
    }
 }
