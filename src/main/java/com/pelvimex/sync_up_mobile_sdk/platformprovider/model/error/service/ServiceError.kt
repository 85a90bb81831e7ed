/*
 * Defines the parcelable error type with an integer code that the service enums implement. It also
 * holds the Unknown singleton, which DomainError.getServiceError returns when no code matches.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service

import android.os.Parcel
import android.os.Parcelable

interface ServiceError : Parcelable {
    val code: Int

    object Unknown : ServiceError {
        override val code = -1

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(source: Parcel): Unknown {
                // The int is read only to consume what writeToParcel wrote, and the same object is
                // returned whatever its value.
                source.readInt()
                return Unknown
            }

            override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
        }
    }
}
