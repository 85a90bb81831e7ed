package com.valsaro.environmentsdk

/**
 * URLs of the identity APIs: the identity base URL followed by the API's path.
 *
 * The base URL is a setting: the system property "identity.baseUrl" (default
 * http://127.0.0.1:8089/, the local backend stand-in). Every environment name uses it.
 */
object EnvironmentSdkImpl : EnvironmentSdkAgent {

    const val BASE_URL_PROPERTY = "identity.baseUrl"
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"

    private val paths = mapOf(
        "API_DAT_TOKEN" to "dat/v2/token",
        "API_DAT_AKA_TOKEN_V3" to "dat/v3/aka/token",
        "API_DAT_AKA_TOKEN_V4" to "dat/v4/aka/token",
        "API_DAT_ENRICHMENT" to "dat/v2/enrichment",
        "API_DAT_INIT_REG" to "dat/v2/device/register",
        "API_NETWORK_DEVICE_AUTH" to "dat/v2/network/authenticate",
        "API_NETWORK_TOKEN" to "dat/v2/network/token",
        "SitSes" to "dat/v2/sit/session",
        "API_AUTH_CODE" to "ras/v3/code",
        "API_TOKEN" to "ras/v3/token",
        "API_LOGOUT" to "ras/v3/logout",
        "API_GET_PROFILE" to "ras/v3/profile",
        "PROFILE_API" to "ras/v1/profile",
        "API_CONFIGURATION_SERVICE" to "ras/v3/config",
        "API_VERIFICATION_CONFIGURATION_SERVICE" to "ras/v3/verification/config",
        "API_UPDATE_PASSWORD" to "ras/v3/password",
        "API_WEBVIEW_CODE" to "web/login?response_type=code",
        "API_WEBVIEW_TOKEN" to "web/login?response_type=token",
        "PROFILE_WEBVIEW" to "web/profile?client=sdk&token=",
        "WEBVIEW_HOST" to "web/",
        "API_REG_INIT" to "bas/v1/reg/init",
        "API_REG_FINISH" to "bas/v1/reg/finish",
        "API_REG_CODE_FINISH" to "bas/v1/reg/code/finish",
        "API_REG_DELETE" to "bas/v1/reg/delete",
        "API_AUTH_INIT" to "bas/v1/auth/init",
        "API_AUTH_FINISH" to "bas/v1/auth/finish",
        "API_AUTH_FINISH_VERIFY" to "bas/v1/auth/finish/verify",
        "API_AUTH_CODE_FINISH" to "bas/v1/auth/code/finish",
        "API_SEND_EMAIL" to "bas/v1/email",
        "API_NATIVE_PIN_VALIDATION" to "push/v1/pin/validate",
        "API_REQUESTID_VALID" to "push/v1/request/",
        "API_PUSH_MESSAGE_ACTION_UPDATE" to "push/v1/action",
        "API_REM_PAYLOAD" to "rem/v1/report"
    )

    /** The identity base URL, always ending in "/". */
    fun baseUrl(): String {
        val url = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    /** The URL of API [key]; an unknown key is an error, as there is nothing to call. */
    override fun getEnvironmentConfig(environment: String?, key: String): String {
        val path = paths[key] ?: throw IllegalArgumentException("No identity API named $key")
        return baseUrl() + path
    }
}
