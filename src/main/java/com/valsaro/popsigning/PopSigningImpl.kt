/*
 * Produces proof-of-possession signature strings for HTTP requests. Headers come either from an
 * HttpURLConnection or from a caller-supplied map, and are handed with the optional body to
 * IAMHttpUtils. Each signing method suspends and returns the first value that IAMHttpUtils' flow
 * emits. The Base64 variants also add an "http-method" header when asked, and a "uri" header
 * holding the decoded URL's path and query when a URL is available.
 */
package com.valsaro.popsigning

import android.net.Uri

import androidx.annotation.Keep

import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkLog

import asdkcore.ASDKExceptionFactory

import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.PrivateKey

import kotlinx.coroutines.flow.first

@Keep
class PopSigningImpl(popTokenTTL: Long = 60 * 60 * 24) : PopSigning {
    /**
     * The constructor's TTL, by default 60 * 60 * 24 = 86400, is passed unchanged to this helper,
     * which builds every token this class returns.
     */
    private val iamHttpUtils: IAMHttpUtils = IAMHttpUtils(popTokenTTL)

    /**
     * Mutates the map it is given and returns that same map, so callers may ignore the return
     * value or use it.
     */
    private fun addExtraHeadersForBase64(headers: MutableMap<String, String>, httpMethod: String?, urlString: String?): MutableMap<String, String> {
        if (httpMethod != null) {
            headers["http-method"] = httpMethod
        }
        if (urlString == null) {
            return headers
        }
        var decodedUrl = urlString
        // Uri.decode runs before parsing, so percent-escapes are already decoded in both the
        // parsed URL and the "uri" value taken from decodedUrl.
        val uri: URL = try {
            decodedUrl = Uri.decode(urlString)
            URL(decodedUrl)
        } catch (e: MalformedURLException) {
            // A URL that cannot be parsed is logged and rethrown as an ILLEGAL_STATE SDK
            // exception, so signing stops instead of going ahead without a "uri" header.
            AsdkLog.e(e, "while trying to create URL object for %s", decodedUrl)
            throw ASDKExceptionFactory.get().buildException(ExceptionCode.ILLEGAL_STATE, e.message)
        }
        val authority = uri.authority
        val uriString = decodedUrl!!.substring(decodedUrl.indexOf(authority) + authority.length)
        headers["uri"] = uriString
        return headers
    }

    /**
     * Convert all of the HttpConnection headers into a map
     * @param con HttpURLConnection to pull the request headers from - headers should already be set
     */
    private suspend fun getHeaders(con: HttpURLConnection, building64: Boolean, shouldAddHttpMethod: Boolean): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        // The method and uri entries go in before the connection's own properties, so a request
        // property with the same key is appended after them rather than replacing them.
        if (building64) {
            val method = if (shouldAddHttpMethod) con.requestMethod else null
            addExtraHeadersForBase64(headers, method, con.url.toString())
        }
        // HttpURLConnection throws IllegalStateException when reading request properties after it
        // has connected, so signing must happen before connect.
        val inMap = con.requestProperties
        for ((key, list) in inMap) {
            // Repeated values under one key are joined with ", ". For example, Accept ["a", "b"]
            // becomes "a, b".
            for (item in list) {
                val existing = headers[key]
                if (existing == null) {
                    headers.put(key, item)
                } else {
                    headers[key] = "$existing, $item"
                }
            }
        }
        return headers
    }

    override fun getDevicePublicKeyString(): String {
        return RsaKeyPairHelper.getDevicePublicKeyString()
    }

    override suspend fun signDeleteWithPopWithBase64(headers: Map<String, String>, body: String, shouldAddHttpMethod: Boolean): String {
        // Overloads that take a map and a body pass no URL, so they add no "uri" header, only the
        // method name when asked.
        val method = if (shouldAddHttpMethod) METHOD_DELETE else null
        val finalHeaders = addExtraHeadersForBase64(headers.toMutableMap(), method, null)
        // first() suspends until the flow emits, then returns that single value.
        return iamHttpUtils.buildPopWithBase64(finalHeaders, body).first()
    }

    override suspend fun signGetWithPop(client: HttpURLConnection): String {
        // Non-Base64 signing passes the URL separately and never adds "http-method" or "uri"
        // headers.
        return iamHttpUtils.buildPopForGet(client.url.toString(), getHeaders(client, false, false)).first()
    }

    override suspend fun signGetWithPopWithBase64(client: HttpURLConnection, shouldAddHttpMethod: Boolean): String {
        val autoMap = getHeaders(client, true, shouldAddHttpMethod)
        return iamHttpUtils.buildPopWithBase64(autoMap, null).first()
    }

    override suspend fun signPostWithPop(client: HttpURLConnection, postBody: String): String {
        val autoMap = getHeaders(client, false, false)
        return iamHttpUtils.buildPopForPost(autoMap, postBody).first()
    }

    override suspend fun signPostWithPopWithBase64(client: HttpURLConnection, postBody: String, shouldAddHttpMethod: Boolean): String {
        val finalHeaders = getHeaders(client, true, shouldAddHttpMethod)
        return iamHttpUtils.buildPopWithBase64(finalHeaders, postBody).first()
    }

    override suspend fun signPutWithPopWithBase64(headers: Map<String, String>, body: String, shouldAddHttpMethod: Boolean): String {
        val method = if (shouldAddHttpMethod) METHOD_PUT else null
        val finalHeaders = addExtraHeadersForBase64(headers.toMutableMap(), method, null)
        return iamHttpUtils.buildPopWithBase64(finalHeaders, body).first()
    }

    /**
     * URL-taking Base64 overloads sign with a null body.
     */
    override suspend fun signDeleteWithPopWithBase64(url: String, headers: Map<String, String>, shouldAddHttpMethod: Boolean): String {
        val method = if (shouldAddHttpMethod) METHOD_DELETE else null
        val finalHeaders = addExtraHeadersForBase64(headers.toMutableMap(), method, url)
        return iamHttpUtils.buildPopWithBase64(finalHeaders, null).first()
    }

    /**
     * The optional key is forwarded as is; IAMHttpUtils decides what a null key means.
     */
    override suspend fun signGetWithPop(url: String, headers: Map<String, String>, key: PrivateKey?): String {
        return iamHttpUtils.buildPopForGet(url, headers, key).first()
    }

    override suspend fun signGetWithPopWithBase64(url: String, headers: Map<String, String>, shouldAddHttpMethod: Boolean): String {
        val method = if (shouldAddHttpMethod) METHOD_GET else null
        val finalHeaders = addExtraHeadersForBase64(headers.toMutableMap(), method, url)
        return iamHttpUtils.buildPopWithBase64(finalHeaders, null).first()
    }

    override suspend fun signPostWithPop(headers: Map<String, String>, postBody: String, key: PrivateKey?): String {
        // Headers and body are written to the verbose log before signing.
        AsdkLog.v(POST_POP_SIGN_HEADER + headers)
        AsdkLog.v(POST_POP_SIGN_BODY + postBody)
        return iamHttpUtils.buildPopForPost(headers, postBody, key).first()
    }

    override suspend fun signPostWithPopWithBase64(headers: Map<String, String>, postBody: String, shouldAddHttpMethod: Boolean): String {
        val method = if (shouldAddHttpMethod) METHOD_POST else null
        val finalHeaders = addExtraHeadersForBase64(headers.toMutableMap(), method, null)
        return iamHttpUtils.buildPopWithBase64(finalHeaders, postBody).first()
    }

    companion object {
        private const val METHOD_GET = "GET"
        private const val METHOD_DELETE = "DELETE"
        private const val METHOD_POST = "POST"
        private const val METHOD_PUT = "PUT"
        private const val POST_POP_SIGN_HEADER = "POST pop_sign headers : "
        private const val GET_POP_SIGN_HEADER = "GET pop_sign headers : "
        private const val POST_POP_SIGN_BODY = "POST pop_sign body : "
    }
}
