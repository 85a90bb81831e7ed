package passwordmodel

import androidx.annotation.Keep

/** The signed-in session a password change is made in: the identity token and the SSO session id. */
@Keep
data class SessionInfo(val iamToken: String, val sessionId: String)
