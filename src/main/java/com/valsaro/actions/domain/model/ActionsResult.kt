package com.valsaro.actions.domain.model

import android.os.Parcelable
import com.valsaro.commonssdk.models.AccessTokenResponse
import com.valsaro.commonssdk.models.AuthCodeResponse
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import kotlinx.parcelize.Parcelize

/**
 * What the step-up screens hand back: the auth code or the access token the sign-in can go on
 * with, or the error that ended them.
 */
@Parcelize
data class ActionsResult(
    val authCodeResponse: AuthCodeResponse? = null,
    val accessTokenResponse: AccessTokenResponse? = null,
    val exception: ASDKException? = null
) : Parcelable {
    /** A result carrying an auth code. */
    constructor(data: AuthCodeResponse) : this(authCodeResponse = data)
}
