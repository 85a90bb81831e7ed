package com.valsaro.ras.sdk.models.accesstoken

import com.google.gson.annotations.SerializedName

/** A token answer that carries required actions instead of a token. */
data class ActionTokenResponse(
    @SerializedName("actions") val actions: List<Action>? = null,
    @SerializedName("sso_session_id") val sessionId: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("trans_id") val transactionId: String? = null
)
