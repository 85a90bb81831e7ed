/*
 * Carries a user's msisdn and email, chooses one of them as the user id, and parcels both as two
 * nullable strings that are written and read in the same order.
 */
package com.valsaro.commonssdk.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserInput constructor(val msisdn: String? = null, val email: String? = null) : Parcelable {

    /**
     * With msisdnOptional true, email is preferred and msisdn is the fallback: (msisdn "123",
     * email null) gives "123". With it false, only msisdn is returned, even when it is null.
     */
    fun getUserId(msisdnOptional: Boolean): String? {
        return if (msisdnOptional) {
            email ?: msisdn
        } else {
            msisdn
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.msisdn)
        out.writeString(this.email)
    }

    companion object CREATOR : Parcelable.Creator<UserInput> {
        override fun createFromParcel(parcel: Parcel): UserInput {
            val msisdn: String? = parcel.readString()
            val email: String? = parcel.readString()
            return UserInput(
                msisdn = msisdn, email = email
            )
        }

        override fun newArray(size: Int): Array<UserInput?> {
            return arrayOfNulls(size)
        }
    }
}
