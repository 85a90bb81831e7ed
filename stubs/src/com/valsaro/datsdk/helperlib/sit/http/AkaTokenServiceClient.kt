// Stand-in for the EAP-AKA helper library's client of the carrier's token service (no registry serves the library):
// posts a token request's JSON to the service URL and reads its answer.
package com.valsaro.datsdk.helperlib.sit.http

import java.net.HttpURLConnection
import java.net.URL

class AkaTokenServiceClient(private val url: String) {
    private var firstAttempt = true

    fun setFirstAttempt(firstAttempt: Boolean) {
        this.firstAttempt = firstAttempt
    }

    fun execute(request: AkaTokenRequestWith3GppAuth): AkaTokenResponseWith3GppAuth {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("x-aka-round", if (firstAttempt) "1" else "2")
            connection.outputStream.use { it.write(request.toJson().toByteArray()) }
            val status = connection.responseCode
            val body = (if (status < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText() ?: ""
            return AkaTokenResponseWith3GppAuth(status, body)
        } finally {
            connection.disconnect()
        }
    }
}
