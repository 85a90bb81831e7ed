package com.valsaro.ras.sdk.models.accesstoken

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * One step the identity server still requires before it hands out a token (step-up: a security
 * question, a code by SMS or e-mail ...), as it appears in the token answer's "actions" list.
 */
data class Action(
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("data") val data: JsonElement? = null
)
