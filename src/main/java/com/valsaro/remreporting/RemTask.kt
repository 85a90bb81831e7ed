/*
 * Base task that records one network call as a session action and appends it to a list kept in the
 * operation data map. A subclass calls initRemAction with the route and provider before the call,
 * then updateRemAction with the status and response after it. For a non-2xx status, the request
 * JSON is copied with "password" strings masked and then attached. getSessionActions creates the
 * list on first use, so tasks sharing an opData map add to the same list.
 */
package com.valsaro.remreporting

import androidx.annotation.Keep
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.valsaro.commonssdk.Task
import com.valsaro.commonssdk.ntp.NetworkTime

@Keep
abstract class RemTask: Task() {
    private val networkSessionActionData = NetworkSessionAction()
    /**
     * Keys whose string values are masked. The match is exact and case-sensitive.
     */
    val keySet = setOf("password")
    companion object {
        @Keep
        fun getSessionActions(opData: HashMap<String, Any>): MutableList<SessionActionData> {
            // This is an unchecked cast. The first caller stores a new ArrayList under
            // "sessionActions", so later callers get that same list.
            var sessionActions = opData["sessionActions"] as MutableList<SessionActionData>?
            if(sessionActions == null) {
                sessionActions = ArrayList()
                opData["sessionActions"] = sessionActions
            }
            return sessionActions
        }
    }

    /**
     * Returns a masked copy for objects and arrays. Primitives and nulls pass through unchanged.
     */
    private fun sanitizeJson(jsonElement: JsonElement): JsonElement {
        return if (jsonElement.isJsonObject) {
            sanitizeJsonObject(jsonElement.asJsonObject)
        } else if (jsonElement.isJsonArray) {
            sanitizeJsonArray(jsonElement as JsonArray)
        } else {
            jsonElement
        }
    }

    /**
     * Builds a new array, recursing into nested arrays and objects so that masked keys are found
     * at any depth.
     */
    private fun sanitizeJsonArray(jsonArray: JsonArray): JsonArray {
        val jsonArray2 = JsonArray()
        for (i in jsonArray) {
            if (i.isJsonArray) {
                jsonArray2.add(sanitizeJsonArray(i as JsonArray))
            } else if (i.isJsonObject) {
                jsonArray2.add(sanitizeJsonObject(i as JsonObject))
            } else {
                jsonArray2.add(i)
            }
        }
        return jsonArray2
    }

    /**
     * Copies each entry into a new object. A "password" key holding a string becomes "*****", e.g.
     * {"user":"a","password":"x"} gives {"user":"a","password":"*****"}. A "password" key holding
     * a number or boolean is left out of the copy, and one holding JSON null is copied as is.
     */
    private fun sanitizeJsonObject(jsonReqBody: JsonObject): JsonObject {
        val jsonObj = JsonObject()
        for (p in jsonReqBody.keySet()) {
            val element = jsonReqBody.get(p)
            when {
                element.isJsonObject -> {
                    jsonObj.add(p, sanitizeJsonObject(element.asJsonObject))
                }
                element.isJsonArray -> {
                    jsonObj.add(p, sanitizeJsonArray(element as JsonArray))
                }
                keySet.contains(p) && element.isJsonPrimitive -> {
                    val value = element as JsonPrimitive
                    if (value.isString) {
                        jsonObj.remove(p)
                        jsonObj.addProperty(p, "*****")
                    }
                }
                else -> jsonObj.add(p, element)
            }
        }
        return jsonObj
    }

    fun addSessionActions(sessionActions: List<SessionActionData>, opData: HashMap<String, Any>) {
        getSessionActions(opData).addAll(sessionActions)
    }

    fun initRemAction(url: String, apiProvider: String) {
        networkSessionActionData.apiRoute = url
        networkSessionActionData.setApiProvider(apiProvider)
    }

    fun updateRemAction(opData: HashMap<String, Any>, responseCode: Int, response: String, request: JsonObject) {
        networkSessionActionData.setApiEndTime(NetworkTime.getInstance().getFormattedTimeStamp())
        networkSessionActionData.setApiHttpStatus(responseCode.toString())
        // Any code outside 200–299 counts as a failure. So 204 is a success, while 302 and 500
        // attach the response and the masked request.
        if (responseCode < 200 || responseCode >= 300) {//failure
            val jsonPayload = sanitizeJson(request)
            networkSessionActionData.updateFailedResponse(response, jsonPayload)
        }
        // Adds this task's single action object, so each call adds the same instance.
        getSessionActions(opData).add(networkSessionActionData)
    }
}
