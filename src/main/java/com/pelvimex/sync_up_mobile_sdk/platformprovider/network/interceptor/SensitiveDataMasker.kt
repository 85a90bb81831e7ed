/*
 * Rewrites NetworkLog request and response bodies so that listed keys are masked. filter reads
 * both bodies and turns application/octet-stream bodies into text through the first RequestSigner
 * that recognises them. It then runs any String body through maskJson. maskJson parses the text
 * with Gson and walks objects and arrays recursively, replacing the value of each listed key with
 * asterisks at any depth.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import logging.Logger2
import networklog.NetworkLog
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.nio.charset.StandardCharsets
import javax.inject.Inject

internal class SensitiveDataMasker @Inject constructor(
    private val protoBufLogMessages: Set<@JvmSuppressWildcards RequestSigner>,
) : NetworkLogFilter {


    // Sensitive Keys that Should use the Mask
    private val requestMaskKeys = listOf(
        "msisdn",
        "msisdns",
        "lineId",
        "consentMsisdn",
        "ConsentProviderMsisdn",
        "MobileNumber",
        "msisdnsNormalized",
    )

    private val responseMaskKeys = listOf(
        "msisdn",
        "msisdns",
        "lineId",
        "consentMsisdn",
        "ConsentProviderMsisdn",
        "MobileNumber",
        "msisdnsNormalized",
    )

    /**
     * Tries the injected RequestSigner set in its iteration order and returns the first non-null
     * text. Once one matches, later ones are not called. Falls back to a fixed placeholder when
     * none match.
     */
    private fun decodeProtoBuf(url: String, responseByte: ByteArray): String {

        val matched = protoBufLogMessages.fold<_, String?>(null) { s, matcher ->
            if (s == null) matcher.sign(url, responseByte) else s
        }

        Logger2.tag("Protobuf").debug(matched)
        Logger2.tag("Protobuf").debug(String(responseByte, StandardCharsets.UTF_8))
        return matched ?: "ProtoBuf Message Unknown"
    }


    override fun filter(
        networkLog: NetworkLog,
        originalRequest: Request?,
        originalResponse: Response?,
    ): NetworkLog {

        val requestBody = originalRequest?.body
        // peekBody copies the whole response body without consuming it, so the response stays
        // readable by its consumer.
        val responseBody = originalResponse?.peekBody(Long.MAX_VALUE)

        val requestContentType = requestBody?.contentType()
        val responseContentType = responseBody?.contentType()
        var filteredRequestBody = networkLog.requestBody

        // Binary bodies replace the logged text with the decoded form. For other types the log's
        // existing body is kept, and a null one is only reported in a debug message.
        if (requestContentType?.toString() == "application/octet-stream") {
            val buffer = Buffer()
            requestBody!!.writeTo(buffer)
            filteredRequestBody = decodeProtoBuf(networkLog.url, buffer.readByteArray())
        } else if (filteredRequestBody == null) {
            Logger2.debug(
                "Unknown Request Body " + requestContentType +
                        " request Body: " + requestBody.toString() +
                        " response Content" + responseContentType +
                        "response Body" + responseBody.toString(),
            )
        }

        // Masking runs only on String bodies, including decoded protobuf text, which maskJson
        // returns unchanged if it is not JSON.
        if (filteredRequestBody is String) {
            networkLog.requestBody = maskJson(filteredRequestBody, requestMaskKeys)
        }

        var filteredResponseBody = networkLog.responseBody
        if (responseContentType?.toString() == "application/octet-stream") {
            filteredResponseBody = decodeProtoBuf(networkLog.url, responseBody!!.bytes().copyOf())
        } else if (responseContentType != null && filteredResponseBody == null) {
            Logger2.debug(
                "Unknown Response Body " + responseContentType +
                        " request Body: " + requestBody.toString() +
                        " response Content" + responseContentType +
                        "response Body" + responseBody.toString(),
            )
        }
        if (filteredResponseBody is String) {
            networkLog.responseBody = maskJson(filteredResponseBody, responseMaskKeys)
        }
        return networkLog
    }

    companion object {

        private fun maskJson(
            data: String,
            notAllowedParamList: List<String>,
        ): String {
            // Only a top-level object or array is masked. A JSON primitive such as 42 is
            // re-serialized unchanged, and text Gson cannot parse comes back as given.
            return try {
                val element = JsonParser.parseString(data)
                when {
                    element.isJsonObject -> maskJsonObject(element.asJsonObject, notAllowedParamList)
                    element.isJsonArray -> maskJsonArray(element.asJsonArray, notAllowedParamList)
                }

                // toString re-serializes the mutated tree in compact form, so the original
                // whitespace is not kept.
                element.toString()
            } catch (e: Exception) {
                Logger2.debug("Networking Body not in JSON")
                data
            }
        }

        private fun maskJsonArray(
            array: JsonArray,
            notAllowedParamList: List<String>,
        ) {
            // Iterate through each Elements in Json Array
            for (arrayElement in array) {

                maskJsonElement(notAllowedParamList, arrayElement)
            }
        }

        private fun maskJsonElement(
            notAllowedParamList: List<String>,
            element: JsonElement,
        ) {
            when {
                // Checks if the Element is another Object
                element.isJsonObject -> maskJsonObject(element.asJsonObject, notAllowedParamList)
                // Checks member is a JSON Array
                element.isJsonArray -> maskJsonArray(element.asJsonArray, notAllowedParamList)
            }
        }

        /**
         * Keys are masked at this level before recursing, so a masked key now holds a string and
         * is not descended into. Example: {"u":{"msisdn":"1"},"msisdns":["1","2"]} becomes
         * {"u":{"msisdn":"**********"},"msisdns":"**********"}, with the whole array collapsed to
         * one string.
         */
        private fun maskJsonObject(
            jsonObject: JsonObject,
            notAllowedParamList: List<String>,
        ) {
            // Mask keys that are in the disallowed list
            maskKeys(jsonObject, notAllowedParamList)

            val elementSet =
                jsonObject.keySet()

            // Iterate through each Member in the Json Object
            for (member in elementSet) {
                maskJsonMember(jsonObject, notAllowedParamList, member)
            }

        }

        private fun maskJsonMember(
            jsonObject: JsonObject,
            notAllowedParamList: List<String>,
            member: String,
        ) {
            val element = jsonObject.get(member)
            when (element) {
                is JsonObject ->
                    maskJsonObject(element.asJsonObject, notAllowedParamList)

                is JsonArray ->
                    // Iterate through each Element in Json Array
                    maskJsonArray(element.asJsonArray, notAllowedParamList)
            }

        }

        private fun maskKeys(
            jsonObject: JsonObject,
            notAllowedParamList: List<String>?,
        ) {
            notAllowedParamList?.forEach { field ->
                maskField(jsonObject, field)
            }
        }

        private fun maskField(
            jsonObject: JsonObject,
            field: String,
        ) {

            // Matching is exact and case-sensitive, so MSISDN or msisdn_2 is left as is. Only keys
            // already present are touched, and none are added.
            if (jsonObject.has(field)) {
                jsonObject.remove(field)
                jsonObject.addProperty(field, "**********")
            }
        }

    }
}
