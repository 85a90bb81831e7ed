// Stand-in for the EAP-AKA helper library's token response (no registry serves the library): read from the token
// service's JSON answer, it holds the challenge (first round) or the carrier token (second round).
package com.valsaro.datsdk.helperlib.sit.http

import org.json.JSONObject

class AkaTokenResponseWith3GppAuth(private val status: Int, body: String) {
    /** The answer's payload: the EAP challenge (b()) and the carrier token (c()). */
    class Payload(private val challenge: String?, private val token: String?) {
        fun b(): String? = challenge
        fun c(): String? = token
    }

    private val json = try { JSONObject(body) } catch (e: Exception) { JSONObject() }
    private val payload = Payload(json.optString("eapChallenge").ifEmpty { null }, json.optString("carrierToken").ifEmpty { null })

    fun e(): Payload = payload

    /** Whether this answers [request] (the same message id). */
    fun d(request: AkaTokenRequestWith3GppAuth): Boolean = json.optString("messageId") == request.d()

    /** First round: the service answered with a challenge. */
    fun g(): Boolean = status == 200 && payload.b() != null

    /** Second round: the service answered with the carrier token. */
    fun f(): Boolean = status == 200 && payload.c() != null
}
