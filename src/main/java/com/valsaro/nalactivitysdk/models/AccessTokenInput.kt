/*
 * Carries an access token and an optional NalView as a Parcelable. Only accessToken and then view
 * cross the parcel, in that order.
 */
package com.valsaro.nalactivitysdk.models

import android.os.Parcel
import android.os.Parcelable
import com.valsaro.environmentsdk.Environment

class AccessTokenInput() : Parcelable {
    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always has PROD here.
     */
    var environment: Environment = Environment.PROD
    var accessToken: String? = ""
    var view: NalView? = null

    constructor(parcel: Parcel) : this() {
        accessToken = parcel.readString()
        view = parcel.readParcelable(NalView::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeParcelable(view, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessTokenInput> {
        override fun createFromParcel(parcel: Parcel): AccessTokenInput {
            return AccessTokenInput(parcel)
        }

        override fun newArray(size: Int): Array<AccessTokenInput?> {
            return arrayOfNulls(size)
        }
    }
}
