/*
 * Reads a token string from opData and a stored certificate JSON from preferences. When the
 * certificate is present, it is parsed into PublicCertResponse. With no stored certificate, the
 * task returns an error holding JWTVerifyResult(false).
 */
package app.ras.session

import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.ras.sdk.NoResult
import com.valsaro.ras.sdk.RasAgentInternal
import com.valsaro.ras.sdk.RasPrefsData
import com.valsaro.ras.sdk.RasResult

class JwtVerifyTask(runTimeData: AuthRunTimeData) : BaseAuthTask(NoResult(), runTimeData) {

    override suspend fun runTask(opData: HashMap<String, Any?>, inboundResult: Result<*>?): Result<out RasResult> {

        // An earlier task must have stored a String under this key. A missing or non-String value
        // makes this non-null cast throw.
        val tokenString =
            (opData["SAVE_CONFIG_RESULT_FOR_VERIFICATION_STRING"] as String)
        val certString =
            RasPrefsData.prefs().readString("brass.account.t-mobile.com/dat/v1/openid/certs", null)

        val tokenCert: PublicCertResponse? = if (certString != null) {
            JsonUtils.gson.fromJson(certString, PublicCertResponse::class.java)
        } else {
            null
        }

        // A stored certificate is not verified here; that path always fails.
        if (tokenCert != null) {
            throw NullPointerException()
        }
        return Result.Error(RasAgentInternal.JWTVerifyResult(false))
    }

}
