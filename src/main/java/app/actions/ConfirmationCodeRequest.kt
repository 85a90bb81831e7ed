/*
 * Payload for confirming a code: OAuth parameters with nullable values, the code, and the
 * remember-device choice.
 */
package app.actions

data class ConfirmationCodeRequest(
    val oauthParams: Map<String, String?>,
    val code: String,
    val rememberDevice: Boolean
)
