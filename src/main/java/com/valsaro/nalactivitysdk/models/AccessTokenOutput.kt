/*
 * Holds the result of an access-token request as a Parcelable: a success flag, an optional
 * response and an optional error. All three can be set only from inside the module and are
 * parcelled in that order.
 */
package com.valsaro.nalactivitysdk.models

import android.os.Parcel
import android.os.Parcelable
import com.valsaro.commonssdk.models.AccessTokenResponse
import com.valsaro.exceptionhandlersdk.exception.ASDKException

class AccessTokenOutput() : Parcelable {
    var response: AccessTokenResponse? = null
        private set
    var error: ASDKException? = null
        private set
    /**
     * Defaults to true, so an output on which setSuccess is never called reports success.
     */
    var success: Boolean = true
        private set

    internal fun setResponse(response: AccessTokenResponse?) {

        this.response = response
    }


    internal fun setError(error: ASDKException?) {
        this.error = error
    }

    internal fun setSuccess(success: Boolean) {
        this.success = success
    }

    /**
     * Reads must mirror writeToParcel: the success byte, then response, then error text. Any
     * nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this() {
        success = parcel.readByte() != 0.toByte()
        response = parcel.readParcelable(AccessTokenResponse::class.java.classLoader)
        (parcel.readString())?.let {
            error = ASDKException(it)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeParcelable(response, flags)
        parcel.writeString(error?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessTokenOutput> {
        override fun createFromParcel(parcel: Parcel): AccessTokenOutput {
            return AccessTokenOutput(parcel)
        }

        override fun newArray(size: Int): Array<AccessTokenOutput?> {
            return arrayOfNulls(size)
        }
    }
}
