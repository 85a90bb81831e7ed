/*
 * Reports each HTTP call to an AnalyticsTracker as a request event, then either a response event
 * or an error event, all keyed by one Http.Info built from the traceparent header, the method and
 * the encoded path. Before the call is sent, it looks for a hardware id in two places. The first
 * is the JSON body, tried against several request models. The second is the Retrofit service
 * method's path template, whose placeholders are matched against the real URL segments. Device and
 * thing ids found this way are resolved through the shared RegisteredThings registry. Error bodies
 * of unsuccessful responses are decoded as ErrorResponse so their fields reach the tracker.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import com.google.gson.Gson
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker
import com.pelvimex.sync_up_analytics_sdk.Scope
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.ErrorResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLinkOperation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.GrantRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.PrecheckRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.PostInviteRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnBoardThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateThing
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import retrofit2.Invocation
import java.nio.charset.StandardCharsets

internal class AnalyticsInterceptor(private val analytics: AnalyticsTracker) : Interceptor {

    /**
     * One Gson instance serves both error-body decoding and request-body probing.
     */
    private val gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // A request without a traceparent header is still tracked, with an empty id.
        val httpInfo = Scope.Platform.Http.Info(
            id = originalRequest.header("traceparent") ?: "",
            method = originalRequest.method,
            path = originalRequest.url.encodedPath,
        )
        val httpInfoPathId = extractPathId(originalRequest)
        val httpInfoBodyId = extractBodyId(originalRequest)
        // Both lookups always run, and the body result takes precedence, so a request whose body
        // and path both yield ids reports the body one.
        val hardwareId = httpInfoBodyId ?: httpInfoPathId

        analytics.trackRequest(httpInfo, hardwareId = hardwareId)

        val response: Response

        // A transport failure is reported with its exception and then rethrown, so callers see the
        // same failure and no response event is sent.
        try {
            response = chain.proceed(originalRequest)
        } catch (e: Exception) {
            analytics.trackError(httpInfo, e, hardwareId = hardwareId)
            throw e
        }

        // Non-2xx responses are reported as errors carrying the decoded server error fields, while
        // success reports only the request info.
        if (!response.isSuccessful) {
            try {
                // peekBody copies the body without consuming it, so the caller can still read the
                // error body from the returned response.
                val responseBodyStr: String = response.peekBody(Long.MAX_VALUE).string()
                val errorResponseBody: ErrorResponse= gson.fromJson(responseBodyStr, ErrorResponse::class.java)
                // Only the numeric code of each error code entry is forwarded.
                val acsOrTmoErrorCodes: List<Int> = errorResponseBody.errorCodes.map { e -> e.code }
                analytics.trackError(
                    httpInfo,
                    error = null,
                    errorResponseError = errorResponseBody.error,
                    errorResponseStatus = errorResponseBody.status,
                    errorResponseMessage = errorResponseBody.message,
                    errorResponseErrorCodes = acsOrTmoErrorCodes,
                    errorResponseException = errorResponseBody.exception,
                    hardwareId = hardwareId,
                )
            } catch (e: Exception) {
                // If the error body cannot be read or decoded, the parsing exception is reported
                // instead, and the response is still returned unchanged.
                analytics.trackError(httpInfo, e, hardwareId = hardwareId)
            }
        } else {
            analytics.trackResponse(httpInfo, hardwareId = hardwareId)
        }

        return response
    }

    /**
     * Tries each request model in a fixed order and returns the id from the first one that parses
     * and carries one. Thing and device ids are mapped to hardware ids through the registry of
     * registered things.
     */
    private fun extractBodyId(originalRequest: Request): String? {
        // Requests without a body skip the lookup and return null.
        val requestBody: RequestBody? = originalRequest.body
        if (requestBody != null) {
            val requestBodyString: String = readBodyString(requestBody)
            // Every model is parsed before any branch is checked, and parseJson turns a parse
            // failure into null so the matching branch simply falls through.
            val onBoardThing = parseJson(requestBodyString, OnBoardThing::class.java)
            val updateThing = parseJson(requestBodyString, UpdateThing::class.java)
            val postInviteRequest = parseJson(requestBodyString, PostInviteRequest::class.java)
            val precheckRequest = parseJson(requestBodyString, PrecheckRequest::class.java)
            val grantRequest = parseJson(requestBodyString, GrantRequest::class.java)
            val deviceLinkOperation = parseJson(requestBodyString, DeviceLinkOperation::class.java)
            // Only the onboarding and thing-id branches consult the registry. Precheck and grant
            // hardware ids, and a bare device link identifier, are returned as found, without
            // mapping.
            when {
                (onBoardThing != null && onBoardThing.deviceLinkOperation?.identifier != null) -> {
                    return onBoardThing.deviceLinkOperation?.identifier?.let { deviceId ->
                        AnalyticsTracker.RegisteredThings.instance.findHardwareIdByDeviceId(deviceId)
                    }
                }

                (updateThing != null && updateThing.thingId != null) ->
                    return AnalyticsTracker.RegisteredThings.instance.findHardwareIdByThingId(updateThing.thingId)

                (postInviteRequest != null && postInviteRequest.entities?.firstOrNull()?.id != null) ->
                    return AnalyticsTracker.RegisteredThings.instance.findHardwareIdByThingId(postInviteRequest.entities[0].id)

                (precheckRequest != null && precheckRequest.hardwareId != null) -> return precheckRequest.hardwareId
                (grantRequest != null && grantRequest.hardwareId != null) -> return grantRequest.hardwareId
                (deviceLinkOperation != null && deviceLinkOperation.identifier != null) -> return deviceLinkOperation.identifier

                else -> return null
            }
        }

        return null
    }

    /**
     * Finds the HTTP method annotation on the Retrofit service method and reads the path template
     * between its parentheses. For the first template naming a device or thing id placeholder, it
     * takes the matching URL segment and resolves it to a hardware id. Returns null when the
     * request has no Invocation tag or no template matches.
     */
    private fun extractPathId(originalRequest: Request): String? {
        // Get the Invocation instance from the original request's tags
        val invocation = originalRequest.tag(Invocation::class.java)

        // Check if the Invocation instance is not null
        if (invocation != null) {
            // Get the annotations declared on the service method
            val methodAnnotations = invocation.method().declaredAnnotations
            // Annotations without a recognised placeholder do not end the loop, but the first one
            // that has one returns, even when the registry lookup yields null.
            for (methodAnnotation in methodAnnotations) {
                val methodAnnotationStr = methodAnnotation.toString()
                // See if the annotation is a GET, PUT or POST annotation
                val namesOfPathSegments = if (methodAnnotationStr.contains("GET", ignoreCase = true) ||
                    methodAnnotationStr.contains("PUT", ignoreCase = true) ||
                    methodAnnotationStr.contains("POST", ignoreCase = true)
                ) {
                    // Extract the value between the parentheses
                    methodAnnotationStr.substring(
                        methodAnnotationStr.indexOf("(") + 1,
                        methodAnnotationStr.indexOf(")"),
                    )
                } else {
                    null
                }

                // See if the namesOfPathSegments string contains the name of the path segments
                val pathUriSegmentDeviceId = "{device-id}"
                // Hyphenated and camel-case spellings of each placeholder are handled the same
                // way.
                val pathUriSegmentDeviceIdZero = "{deviceId}"
                val pathUriSegmentThingId = "{thing-id}"
                val pathUriSegmentThingIdZero = "{thingId}"

                // Device placeholders are tried before thing placeholders, so a template naming
                // both resolves through the device id.
                when {
                    (namesOfPathSegments?.contains(pathUriSegmentDeviceId, true) == true) -> {
                        return findPathSegment(
                            namesOfPathSegments,
                            pathUriSegmentDeviceId,
                            originalRequest,
                        )?.let { deviceId ->
                            AnalyticsTracker.RegisteredThings.instance.findHardwareIdByDeviceId(deviceId)
                        }
                    }

                    (namesOfPathSegments?.contains(pathUriSegmentDeviceIdZero, true) == true) -> {
                        return findPathSegment(
                            namesOfPathSegments,
                            pathUriSegmentDeviceIdZero,
                            originalRequest,
                        )?.let { deviceId ->
                            AnalyticsTracker.RegisteredThings.instance.findHardwareIdByDeviceId(deviceId)
                        }
                    }

                    (namesOfPathSegments?.contains(pathUriSegmentThingId, true) == true) -> {
                        return findPathSegment(
                            namesOfPathSegments,
                            pathUriSegmentThingId,
                            originalRequest,
                        )?.let { thingId ->
                            AnalyticsTracker.RegisteredThings.instance.findHardwareIdByThingId(thingId)
                        }
                    }

                    (namesOfPathSegments?.contains(pathUriSegmentThingIdZero, true) == true) -> {
                        return findPathSegment(
                            namesOfPathSegments,
                            pathUriSegmentThingIdZero,
                            originalRequest,
                        )?.let { thingId ->
                            AnalyticsTracker.RegisteredThings.instance.findHardwareIdByThingId(thingId)
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Maps a placeholder's position in the template onto the real URL path, shifted by one
     * segment. For the template things/{thing-id} the placeholder sits at index 1, so the value is
     * url.pathSegments[2], which for the URL path /api/things/abc is abc. Returns null when the
     * shifted index is past the end of the URL's segments.
     */
    private fun findPathSegment(
        namesOfPathSegments: String,
        requiredPathSegmentName: String,
        originalRequest: Request,
    ): String? {
        // Split the string by the '/' character
        val namesOfPathSegmentsSplit = namesOfPathSegments.split("/")
        // Position of the required segment name among the path segment names
        val deviceIdKeyArraySlotIndex = namesOfPathSegmentsSplit.indexOf(requiredPathSegmentName)
        // Extract the value after the deviceIdKeyArraySlotIndex
        return try {
            originalRequest.url.pathSegments[deviceIdKeyArraySlotIndex + 1]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Generic wrapper so that a body which does not fit the given model yields null instead of
     * aborting the interception.
     */
    private fun <T> parseJson(requestBodyString: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(requestBodyString, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes the body into a separate buffer and decodes it to text, leaving the request itself
     * unchanged.
     */
    private fun readBodyString(requestBody: RequestBody): String {
        val buffer = okio.Buffer()
        requestBody.writeTo(buffer)
        // Uses the charset named in the Content-Type header when there is one, otherwise UTF-8.
        val charset = requestBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        return buffer.readString(charset)
    }
}
