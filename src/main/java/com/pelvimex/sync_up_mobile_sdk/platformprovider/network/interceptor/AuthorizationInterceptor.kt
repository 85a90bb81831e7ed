/*
 * Adds auth and tracing headers to each outgoing OkHttp request and retries once on a 401.
 * Requests without a RequestTag get an Authorization header from AuthTokenProvider, which blocks
 * the calling thread. Tagged requests go out without one. Every request then gets a subscription
 * key chosen by path and a fresh traceparent. Token failures become an error response instead of
 * an exception.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import com.pelvimex.sync_up_mobile_sdk.loginprovider.login.AuthModel
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.AuthTokenProvider
import kotlin.random.Random
import kotlin.random.nextUBytes
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import apiannotations.RequestTag
import retrofit2.HttpException

class AuthorizationInterceptor(
    private val authModel: AuthModel,
    private val authorizer: AuthTokenProvider,
    private val subscriptionKey: String,
    private val rand: Random = Random.Default,
    private val subscriptionKey_pl: String? = null,
    private val subscriptionKey_trackerV2: String? = null
) : Interceptor {


    companion object {
        /**
         * An HttpException that carries a server response is passed on as that response, with its
         * error body, bound to the current request. Any other failure becomes a 401 whose body is
         * the exception message.
         */
        private fun buildErrorResponse(request: Request, e: Exception): Response {
            if (e is HttpException) {
                val retrofitResponse = e.response()
                if (retrofitResponse != null) {
                    return retrofitResponse.raw().newBuilder().body(retrofitResponse.errorBody()).request(request).build()
                }
            }

            return Response.Builder()
                .code(401)
                .protocol(Protocol.HTTP_1_1)
                .message("Unauthorized")
                .body(e.message?.toResponseBody())
                .request(request)
                .build()
        }
    }

    /**
     * Builds a W3C trace-context value: version 00, 16 random bytes as a 32-digit trace id, 8
     * random bytes as a 16-digit parent id, and flags 00.
     */
    private fun buildTraceparent(): String {
        val traceId = randomHexString(16)
        val parentId = randomHexString(8)
        return "00-$traceId-$parentId-00"
    }

    /**
     * Each unsigned byte is printed as two lowercase hex digits; padStart turns byte 10 into 0a
     * instead of a.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    private fun randomHexString(size: Int): String =
        rand.nextUBytes(size).joinToString("") { it.toString(16).padStart(2, '0') }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val builder = request.newBuilder()

        if (request.tag(RequestTag::class.java) == null) {
            val bearerToken = try {
                authorizer.getValidAccessToken().blockingGet()
            } catch (e: Exception) {
                return buildErrorResponse(request, e)
            }
            builder.header("Authorization", bearerToken)
        }

        val path = request.url.pathSegments
        val subKey = when {
            // Paths with a core or phonelocation segment use the optional second key. If that key
            // is null, the header is sent empty.
            path.contains("core") || path.contains("phonelocation") -> subscriptionKey_pl
            else -> subscriptionKey
        } ?: ""

        val requestWithHeaders = builder
            .header("x-subscription-key", subKey)
            .header("traceparent", buildTraceparent())
            .build()

        val response = chain.proceed(requestWithHeaders)

        if (response.code == 401) {
            response.close()
            // On 401, retry once with a token fetched from the auth model (none while signing out or signed out)
            val bearerToken = try {
                authModel.retryToken().blockingGet()
            } catch (e: Exception) {
                return buildErrorResponse(request, e)
            }
            // The retry reuses the first request's headers, including the same traceparent. Its
            // response is returned as is, even if it is another 401.
            return chain.proceed(requestWithHeaders.newBuilder().header("Authorization", bearerToken).build())
        }

        return response
    }
}
