package changepassword

import androidx.annotation.Keep
import passwordmodel.PasswordPayload
import passwordmodel.SessionInfo
import ym.PublicKeyInfo

/**
 * Body of the identity service's change-password call (API_UPDATE_PASSWORD): the caller's OAuth parameters, the
 * signed-in session and the payload with the passwords. The data source rewrites [params] to camel-case keys and adds
 * the device's [publicKey] before it sends the request.
 */
@Keep
class ChangePasswordRequest(
    oauthParams: Map<String, String>,
    val sessionInfo: SessionInfo,
    val payload: PasswordPayload
) {
    var params: Map<String, String> = oauthParams
    var publicKey: PublicKeyInfo? = null
}
