/*
 * Carries an access-token result between components as a hand-written Parcelable. writeToParcel
 * and CREATOR write and read the same fields in one fixed order, and the error fields are assigned
 * after construction rather than passed in.
 */
package com.valsaro.commonssdk.models

import android.os.Parcel
import android.os.Parcelable
import com.valsaro.commonssdk.sessionaction.SessionAction

/**
 * Outcome of an access-token request: the tokens (or, for a code flow, the auth code), the
 * server actions still required, and on failure the error and HTTP status. The session actions
 * recorded on the way stay in this process (they are not parcelled).
 */
class AccessTokenResponse @JvmOverloads constructor(
    var accessToken: AccessToken? = null,
    var authCode: AuthCode? = null,
    var sessionActions: List<SessionAction>? = null,
    var action: String? = null
) : Parcelable {

    /**
     * Assigned after construction, not through the constructor; responseCode stays 0 until
     * something sets it.
     */
    var errorMessage: String? = null
    var errorDescription: String? = null
    var responseCode: Int = 0
    var sprintUserCallBackData: SprintUserCallBackData? = null

    override fun describeContents(): Int = 0

    /**
     * createFromParcel must read in exactly this order: token, code, action, both error strings,
     * status, callback data. Inserting or moving one write shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(accessToken, flags)
        out.writeParcelable(authCode, flags)
        out.writeString(action)
        out.writeString(errorMessage)
        out.writeString(errorDescription)
        out.writeInt(responseCode)
        out.writeParcelable(sprintUserCallBackData, flags)
    }

    /**
     * Prints only whether a token is present, so logging the object never writes the token value.
     */
    override fun toString(): String =
        "AccessTokenResponse(responseCode=$responseCode, hasToken=${accessToken != null}, action=$action, " +
            "errorMessage=$errorMessage, errorDescription=$errorDescription)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessTokenResponse> = object : Parcelable.Creator<AccessTokenResponse> {
            override fun createFromParcel(source: Parcel): AccessTokenResponse {
                val loader = AccessTokenResponse::class.java.classLoader
                // sessionActions is passed as null because it is never written, so a parcelled
                // copy always has null there.
                val response = AccessTokenResponse(
                    source.readParcelable(loader),
                    source.readParcelable(loader),
                    null,
                    source.readString()
                )
                response.errorMessage = source.readString()
                response.errorDescription = source.readString()
                response.responseCode = source.readInt()
                response.sprintUserCallBackData = source.readParcelable(loader)
                return response
            }

            override fun newArray(size: Int): Array<AccessTokenResponse?> = arrayOfNulls(size)
        }
    }
}
