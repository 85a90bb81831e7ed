package com.valsaro.ras.sdk.models.logout

import com.google.gson.annotations.SerializedName

/** The body of the identity server's logout call (LogoutTask). */
data class LogoutRequest(
    @SerializedName("client_id") val clientId: String?,
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("trans_id") val transId: String?
)
