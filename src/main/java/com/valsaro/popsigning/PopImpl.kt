/*
 * Signs HTTP requests by reducing each one to a string map of headers, plus an optional body, and
 * handing it to the shared IAMHttpUtils builder. It then blocks on the first value of the returned
 * flow. Requests arrive either as an HttpURLConnection, whose request properties collectHeaders
 * flattens, or as a caller map. A caller map is copied before addMethodAndUri adds "http-method"
 * and "uri" entries. The Base64 paths go through buildPopWithBase64, and the others through
 * buildPopForGet or buildPopForPost. Every public signing method runs inside runBlocking, so the
 * calling thread waits for the result.
 */
package com.valsaro.popsigning

import android.net.Uri
import asdkcore.ASDKExceptionFactory
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.PrivateKey

class PopImpl : RequestSigner {

    /**
     * Set once by either constructor, so every signing call from this instance uses the same
     * builder and its TTL setting.
     */
    private var httpUtils: IAMHttpUtils

    constructor() {
        this.httpUtils = IAMHttpUtils()
    }

    constructor(popTokenTtl: Long) {
        // The TTL is passed through unchanged; this class never reads it.
        this.httpUtils = IAMHttpUtils(popTokenTtl)
    }

    // Repeated request properties are joined into one value separated by ", ".
    private fun collectHeaders(
        con: HttpURLConnection,
        isBase64: Boolean,
        addHttpMethodForBase64: Boolean,
    ): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        if (isBase64) {
            // The method and uri entries are inserted before the request properties. A property
            // that is also named "uri" or "http-method" is therefore appended as ", value" instead
            // of replacing the entry.
            addMethodAndUri(
                headers,
                if (addHttpMethodForBase64) con.requestMethod else null,
                con.url.toString(),
            )
        }
        con.requestProperties.forEach { (key, value) ->
            value.forEach { item ->
                if (headers.get(key) == null) {
                    headers[key] = item
                } else {
                    // Example: an Accept property with values ["a", "b"] ends up as "a, b".
                    headers[key] = "${headers[key]}, $item"
                }
            }
        }
        return headers
    }

    /**
     * Always adds "POST" as the method and never adds a uri entry, because signPostWithHeaders
     * passes a null URL.
     */
    override fun signRequest(headers: Map<String, String>, postBody: String): String =
        signPostWithHeaders(headers, postBody, true)

    fun addMethodAndUri(
        headers: MutableMap<String, String>,
        httpMethod: String?,
        urlStr: String?,
    ): Map<String, String> {
        // The method entry is added only when a method is given, so callers pass null to leave it
        // out. A "http-method" key already in the map is overwritten.
        httpMethod?.let {
            headers.put("http-method", it)
        }

        // With no URL the map keeps only the optional method entry. This is always the case for
        // signPostWithHeaders, signPutWithPopWithBase64 and signDeleteWithPopAndBody.
        urlStr ?: return headers

        var urlCopy: String = urlStr
        val url =
            try {
                // Decoding happens before parsing, so percent-escapes in the path or query become
                // literal characters in the "uri" value. A parse failure is logged and rethrown as
                // an ILLEGAL_STATE exception.
                urlCopy = Uri.decode(urlCopy)
                URL(urlCopy)
            } catch (e: MalformedURLException) {
                AsdkLog.e(e, "while trying to create URL object for %s", urlCopy)
                throw ASDKExceptionFactory.getInstance().createException(ExceptionCode.ILLEGAL_STATE, e.message)
            }
        val authority = url.authority
        // here we get everything after <scheme>://<authority>, i.e. the path (with its leading "/")
        // and any query of the endpoint.
        val uri = urlCopy.substring(urlCopy.indexOf(authority) + authority.length)
        headers.put("uri", uri)
        return headers
    }

    fun signDeleteWithPop(
        url: String?,
        headers: Map<String, String>,
        shouldAddHttpMethod: Boolean,
    ): String {
        // toMutableMap makes a new map, so the caller's headers are not changed.
        val updatedHeaders =
            addMethodAndUri(
                headers.toMutableMap(),
                if (shouldAddHttpMethod) "DELETE" else null,
                url,
            )
        AsdkLog.v("DELETE pop_sign url : $url")
        AsdkLog.v("DELETE pop_sign headers : $updatedHeaders")
        // first() waits for one emitted token. If the flow completes without emitting, it throws
        // NoSuchElementException.
        return runBlocking { (httpUtils.buildPopWithBase64(updatedHeaders, null)).first() }
    }

    fun signDeleteWithPopAndBody(
        headers: Map<String, String>,
        body: String?,
        shouldAddHttpMethod: Boolean,
    ): String {
        val updatedHeaders =
            addMethodAndUri(headers.toMutableMap(), if (shouldAddHttpMethod) "DELETE" else null, null)
        AsdkLog.v("DELETE pop_sign headers : $updatedHeaders")
        AsdkLog.v("DELETE pop_sign body : $body")
        return runBlocking { (httpUtils.buildPopWithBase64(updatedHeaders, body)).first() }
    }

    fun signGetWithPop(url: String?, headers: Map<String, String>?): String {
        AsdkLog.v("GET pop_sign url : $url")
        AsdkLog.v("GET pop_sign headers : $headers")
        // The URL and headers go to buildPopForGet unchanged, with no uri or method entries added.
        return runBlocking { httpUtils.buildPopForGet(url, headers).first() }
    }

    fun signGetWithConnection(client: HttpURLConnection): String =
        signGetWithPopWithBase64(client, true)

    /**
     * Passing isBase64 as true makes collectHeaders derive the uri entry from the connection's
     * URL.
     */
    fun signGetWithPopWithBase64(client: HttpURLConnection, shouldAddHttpMethod: Boolean): String =
        runBlocking {
            httpUtils.buildPopWithBase64(
                collectHeaders(client, true, shouldAddHttpMethod),
                null,
            ).first()
        }

    fun signPostWithPop(headers: Map<String, String>?, postBody: String?): String {
        AsdkLog.v("POST pop_sign headers : $headers")
        AsdkLog.v("POST pop_sign body : $postBody")
        return runBlocking { httpUtils.buildPopForPost(headers, postBody).first() }
    }

    fun signPostWithConnection(client: HttpURLConnection, postBody: String?): String =
        signPostWithPopWithBase64(client, postBody, true)

    fun signPostWithPopWithBase64(
        client: HttpURLConnection,
        postBody: String?,
        shouldAddHttpMethod: Boolean,
    ): String = runBlocking {
        httpUtils.buildPopWithBase64(
            collectHeaders(client, true, shouldAddHttpMethod),
            postBody,
        ).first()
    }

    fun signPostWithHeaders(
        headers: Map<String, String>,
        postBody: String?,
        shouldAddHttpMethod: Boolean,
    ): String {
        val updatedHeaders =
            addMethodAndUri(headers.toMutableMap(), if (shouldAddHttpMethod) "POST" else null, null)
        AsdkLog.v("POST pop_sign headers : $updatedHeaders")
        AsdkLog.v("POST pop_sign body : $postBody")
        return runBlocking { (httpUtils.buildPopWithBase64(updatedHeaders, postBody)).first() }
    }

    fun signPutWithPopWithBase64(
        headers: Map<String, String>,
        body: String?,
        shouldAddHttpMethod: Boolean,
    ): String {
        val updatedHeaders =
            addMethodAndUri(headers.toMutableMap(), if (shouldAddHttpMethod) "PUT" else null, null)
        AsdkLog.v("PUT pop_sign headers : $updatedHeaders")
        AsdkLog.v("PUT pop_sign body : $body")
        return runBlocking { (httpUtils.buildPopWithBase64(updatedHeaders, body)).first() }
    }

    private fun signGetWithPopClient(client: HttpURLConnection): String = runBlocking {
        // With both flags false, only the connection's request properties are collected, and the
        // URL is passed to the builder separately.
        httpUtils.buildPopForGet(client.url.toString(), collectHeaders(client, false, false)).first()
    }

    private fun signGetWithPopKey(url: String, headers: Map<String, String>, key: PrivateKey): String =
        runBlocking {
            // Passes an explicit PrivateKey to the builder along with the URL and headers.
            httpUtils.buildPopForGet(url, headers, key).first()
        }

    private fun signGetWithPopHeadersBase64(updatedHeaders: Map<String, String>): String =
        runBlocking {
            httpUtils.buildPopWithBase64(updatedHeaders, null).first()
        }

    private fun signPostWithPopClient(client: HttpURLConnection, postBody: String?): String =
        runBlocking {
            // Like signPostWithPopClient's GET counterpart, this adds no method or uri entries.
            httpUtils.buildPopForPost(collectHeaders(client, false, false), postBody).first()
        }

    private fun signPostWithPopKey(headers: Map<String, String>, postBody: String?, key: PrivateKey): String =
        runBlocking {
            httpUtils.buildPopForPost(headers, postBody, key).first()
        }

    companion object
}
