package com.valsaro.ras.sdk.models.accesstoken

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.ras.sdk.models.AccessToken

/**
 * The body of a ras/v3/token answer, read as one of three kinds: a redirect (statusCode 303), a
 * list of required actions, or an access token. An answer that is not a JSON object, or that
 * carries "error", is not valid, and exception says why.
 */
class V3TokenRequestResponse(json: String) {
    private val body: JsonObject? = try {
        JsonParser.parseString(json).takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: RuntimeException) {
        null
    }

    val exception: Exception? = when {
        body == null -> ASDKException(ExceptionCode.TMO_UNKNOWN_ERROR.errorCode, "The token answer is not a JSON object")
        body.has("error") -> ASDKException(
            ExceptionCode.TMO_UNKNOWN_ERROR.errorCode,
            (body.get("error_description") ?: body.get("error")).let { if (it.isJsonPrimitive) it.asString else it.toString() }
        )
        else -> null
    }

    fun isValid(): Boolean = exception == null

    fun isRebellion(): Boolean =
        body?.get("statusCode")?.takeIf { it.isJsonPrimitive }?.asString == "303"

    fun actionTokenResponse(): ActionTokenResponse? =
        body?.takeIf { it.has("actions") && !it.get("actions").isJsonNull }
            ?.let { JsonUtils.gson.fromJson(it, ActionTokenResponse::class.java) }

    fun accessTokenResponse(): AccessToken? =
        body?.takeIf { it.has("access_token") }
            ?.let { JsonUtils.gson.fromJson(it, AccessToken::class.java) }
}
