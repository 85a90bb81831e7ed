/*
 * Holds the authorization-code reply on top of RasResponse.
 */
package app.ras.session

import com.valsaro.ras.sdk.models.RasResponse

/**
 * Every field defaults to null, so a key missing from the reply stays null; actions is left
 * untyped.
 */
data class AuthCodeResponse(
    val actions: Any? = null,
    val session_number: String? = null,
    val sso_session_id: String? = null,
    val sso_session_ttl: String? = null,
    val user_id: String? = null,
    val web_view_url: String? = null,
    val code: String? = null
) : RasResponse()
