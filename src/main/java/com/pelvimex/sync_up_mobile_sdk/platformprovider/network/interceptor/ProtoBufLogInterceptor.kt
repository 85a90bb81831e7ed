package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import logging.Logger2
import networklog.NetworkLog
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/**
 * Logs every call as a NetworkLog after [filter] has run over it, so protobuf bodies are decoded
 * and sensitive values masked (SensitiveDataMasker) before anything is written.
 */
internal class ProtoBufLogInterceptor(private val filter: NetworkLogFilter) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val body = request.body
        // One-shot and duplex bodies cannot be written a second time, so they are not logged.
        val requestText = if (body != null && isText(body.contentType()) && !body.isOneShot() && !body.isDuplex()) {
            Buffer().also { body.writeTo(it) }.readUtf8()
        } else {
            null
        }
        val peeked = response.peekBody(Long.MAX_VALUE)
        val responseText = if (isText(peeked.contentType())) peeked.string() else null

        val log = filter.filter(NetworkLog(request.url.toString(), requestText, responseText), request, response)
        Logger2.tag("Network").debug("%s %s\nrequest: %s\nresponse %d: %s", request.method, log.url, log.requestBody, response.code, log.responseBody)
        return response
    }

    private fun isText(type: MediaType?): Boolean =
        type != null && (type.type == "text" || type.subtype.contains("json") || type.subtype.contains("xml"))
}
