package com.valsaro.datsdk.networkauthentication.model

import com.google.gson.annotations.SerializedName
import com.valsaro.commonssdk.Event
import com.valsaro.remreporting.SessionActionData
import com.valsaro.exceptionhandlersdk.exception.ASDKException

// The network-authentication model classes are those of com.valsaro.datsdk.networkauth.models.
typealias NetworkAuthToken = com.valsaro.datsdk.networkauth.models.NetworkAuthToken
typealias NetworkAuthRequestConfig = com.valsaro.datsdk.networkauth.models.NetworkAuthRequestConfig

/** The network device authentication request: the device, the app and the caller's OAuth parameters. */
internal data class NDASAuthenticateRequestV1(
    @SerializedName("device") val device: Device,
    @SerializedName("app") val app: App,
    @SerializedName("oauth_params") val oauth_params: Map<String, Any?>,
)

/** A successful network device authentication: the authorization code and the server's transaction id. */
internal data class NDASAuthenticateSuccessResponseV1(
    val authorization_code: String? = null,
    val sys_txn_id: String? = null,
)

/** A failed network device authentication, as the server describes it. */
internal data class NDASAuthenticateErrorResponseV1(
    val error: String? = null,
    val error_description: String? = null,
    val sys_error_code: String? = null,
    val sys_error_detail: String? = null,
)

/** The network token the server returns for an authorization code. */
internal data class NetworkToken(
    val access_token: String? = null,
    val access_token_type: String? = null,
    val access_token_ttl: String? = null,
    val user_id: String? = null,
    val tmobileid: String? = null,
    val id_tokens: List<Map<String, String>>? = null,
)

/** The outcome of a network authentication, sent on the operation's channel: the token, or the error. */
class NetworkAuthResponse(
    val networkAuthToken: NetworkAuthToken? = null,
    val exception: ASDKException? = null,
    val sessionActions: List<SessionActionData>? = null,
) : Event()
