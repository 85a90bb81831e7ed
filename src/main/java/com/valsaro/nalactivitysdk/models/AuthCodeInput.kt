/*
 * Carries an optional NalView for an auth-code request as a Parcelable. view is the only field
 * written to the parcel.
 */
package com.valsaro.nalactivitysdk.models

import android.os.Parcel
import android.os.Parcelable
import com.valsaro.environmentsdk.Environment

class AuthCodeInput() : Parcelable {
    /**
     * Not parcelled, so a copy built from a Parcel always has PPD, the default here.
     */
    var environment: Environment = Environment.PPD
    var view: NalView? = null

    constructor(parcel: Parcel) : this() {
        view = parcel.readParcelable(NalView::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(view, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthCodeInput> {
        override fun createFromParcel(parcel: Parcel): AuthCodeInput {
            return AuthCodeInput(parcel)
        }

        override fun newArray(size: Int): Array<AuthCodeInput?> {
            return arrayOfNulls(size)
        }
    }
}
