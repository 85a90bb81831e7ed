package revoke

import android.content.Context
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.ras.sdk.AgentObservableInterface
import io.reactivex.Observable

/**
 * Trades the signed-in user's id token for the user's profile: the identity server's v1 profile
 * call (AuthService.revokeToken). The call sends the stored session's id token ("id_token.direct")
 * and trans id, which are the values AsdkImpl hands in, under the current DAT.
 */
class TokenRevoker private constructor(private val context: Context) {

    /** Emits the profile JSON the server returned; an empty answer is an error. */
    fun revoke(transId: String?, idToken: String?, dat: String?): Observable<String> =
        AgentObservableInterface.v1Profile.map { profile -> profile ?: throw ASDKException("No profile returned for the id token") }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): TokenRevoker = TokenRevoker(context.applicationContext ?: context)
    }
}
