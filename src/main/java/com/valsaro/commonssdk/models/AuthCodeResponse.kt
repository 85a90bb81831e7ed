/*
 * Carries an auth-code result between components as a hand-written Parcelable. Its layout is that
 * of AccessTokenResponse without the leading AccessToken, and the error fields are assigned after
 * construction.
 */
package com.valsaro.commonssdk.models

import android.os.Parcel
import android.os.Parcelable
import com.valsaro.commonssdk.sessionaction.SessionAction

/**
 * Outcome of an auth-code request: the code, the server actions still required, and on failure
 * the error and HTTP status. The session actions recorded on the way stay in this process (they
 * are not parcelled).
 */
class AuthCodeResponse @JvmOverloads constructor(
    var authCode: AuthCode? = null,
    var sessionActions: List<SessionAction>? = null,
    var action: String? = null
) : Parcelable {

    var errorMessage: String? = null
    var errorDescription: String? = null
    var responseCode: Int = 0
    var sprintUserCallBackData: SprintUserCallBackData? = null

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads back in exactly this order: code, action, error message, description,
     * status, callback data. Any change here must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(authCode, flags)
        out.writeString(action)
        out.writeString(errorMessage)
        out.writeString(errorDescription)
        out.writeInt(responseCode)
        out.writeParcelable(sprintUserCallBackData, flags)
    }

    /**
     * hasCode tests authCode?.code, so it is false both when authCode is null and when it holds no
     * code; the code value itself is never printed.
     */
    override fun toString(): String =
        "AuthCodeResponse(responseCode=$responseCode, hasCode=${authCode?.code != null}, action=$action, " +
            "errorMessage=$errorMessage, errorDescription=$errorDescription)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthCodeResponse> = object : Parcelable.Creator<AuthCodeResponse> {
            override fun createFromParcel(source: Parcel): AuthCodeResponse {
                val loader = AuthCodeResponse::class.java.classLoader
                // A rebuilt copy always has null sessionActions, since they are not written.
                val response = AuthCodeResponse(source.readParcelable(loader), null, source.readString())
                response.errorMessage = source.readString()
                response.errorDescription = source.readString()
                response.responseCode = source.readInt()
                response.sprintUserCallBackData = source.readParcelable(loader)
                return response
            }

            override fun newArray(size: Int): Array<AuthCodeResponse?> = arrayOfNulls(size)
        }
    }
}
