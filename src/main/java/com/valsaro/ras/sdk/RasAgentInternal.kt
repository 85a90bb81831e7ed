/*
 * Groups RasResult subtypes used within the SDK: a config result, an expired token, a JWT check, a
 * public certificate, and a Rebellion response paired with its JSON request.
 */
package com.valsaro.ras.sdk

import androidx.annotation.Keep
import app.ras.session.ConfigResponse
import app.ras.session.PublicCertResponse
import com.google.gson.JsonObject
import okhttp3.Response

class RasAgentInternal {
    @Keep
    class ConfigResult(config: ConfigResponse): RasResult() {
        fun getConfig(): ConfigResponse? {
            return null
        }
    }

    @Keep
    class AccessTokenExpired : RasResult()


    @Keep
    class JWTVerifyResult(val valid : Boolean): RasResult()


    @Keep
    class RebellionResult(val response: Response, val request: JsonObject): RasResult()

    @Keep
    class TMobilePublicCertResult(publicCert: PublicCertResponse): RasResult()
}
