/*
 * Holds the result of an auth-code request as a Parcelable. It has the same success, response and
 * error fields and parcel order as the access-token output.
 */
package com.valsaro.nalactivitysdk.models

import android.os.Parcel
import android.os.Parcelable
import com.valsaro.commonssdk.models.AuthCodeResponse
import com.valsaro.exceptionhandlersdk.exception.ASDKException

class AuthCodeOutput : Parcelable {

    var response: AuthCodeResponse? = null
        private set
    var error: ASDKException? = null
        private set
    /**
     * Defaults to true, so success is reported unless setSuccess(false) is called.
     */
    var success: Boolean = true
        private set

    /**
     * Internal, so outside this module instances come only from a Parcel through CREATOR.
     */
    internal constructor() {

    }

    internal fun setResponse(response: AuthCodeResponse?) {
        this.response = response
    }

    internal fun setError(error: ASDKException?) {
        this.error = error
    }

    internal fun setSuccess(success: Boolean) {
        this.success = success
    }

    /**
     * Field order must match writeToParcel: success as one byte (any nonzero is true), then
     * response, then error text.
     */
    constructor(parcel: Parcel) : this() {
        success = parcel.readByte() != 0.toByte()
        response = parcel.readParcelable(AuthCodeResponse::class.java.classLoader)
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

    companion object CREATOR : Parcelable.Creator<AuthCodeOutput> {
        override fun createFromParcel(parcel: Parcel): AuthCodeOutput {
            return AuthCodeOutput(parcel)
        }

        override fun newArray(size: Int): Array<AuthCodeOutput?> {
            return arrayOfNulls(size)
        }
    }
}
