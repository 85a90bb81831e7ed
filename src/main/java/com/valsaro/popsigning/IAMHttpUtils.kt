/*
 * Builds proof-of-possession JWT flows for HTTP requests from a list of covered request parts and
 * a hash of their content. Each public build method joins header names with ';' into the EHTS list
 * and concatenates header values in the same map order into the MD5 source. It then extends both
 * with ";query" plus the URL's encoded query, or with ";body" plus the request body. The source
 * string is SHA-256 hashed through ShieldSignature, then passed with the EHTS list and popTokenTtl
 * to DatPop, whose JWT Flow is returned with length logging attached.
 */
package com.valsaro.popsigning

import android.net.Uri
import android.util.Pair
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import java.security.PrivateKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Defaults to 24 * 60 * 60 = 86400, passed unchanged to every DatPop built here.
 */
class IAMHttpUtils(private val popTokenTtl: Long = 24L * 60 * 60) {

    private fun buildQueryPair(
        ehts: String,
        md5Source: String,
        url: String
    ): Pair<String, String> {
        val uri = Uri.parse(url)
        val query = uri.encodedQuery
        val result = if (query != null) {
            Pair("$ehts;query", md5Source + query)
        } else {
            Pair(ehts, md5Source)
        }
        AsdkLog.d("ehts : ${result.first}")
        AsdkLog.d("md5Source : ${result.second}")
        return result
    }

    private fun buildBodyPair(
        ehts: String,
        md5Source: String,
        postBody: String,
        isBase64: Boolean
    ): Pair<String, String> {
        // Non-Base64 callers drop every backslash, so a body containing "b\/c" is hashed as "b/c".
        // The Base64 path keeps the body byte for byte.
        val body = if (!isBase64) postBody.replace("\\", "") else postBody
        val newMd5Source = md5Source + body
        val newEhts = "$ehts;body"
        AsdkLog.d("ehts : $newEhts")
        AsdkLog.d("md5Source : $newMd5Source")
        return Pair(newEhts, newMd5Source)
    }

    /**
     * Names and values must be read in the same map iteration order, or the EHTS list would not
     * match the hashed values. An empty map yields "".
     */
    fun joinHeaderNames(headers: Map<String, String>): String {
        val sb = StringBuilder()
        var first = true
        for (name in headers.keys) {
            if (!first) sb.append(';')
            sb.append(name)
            first = false
        }
        return sb.toString()
    }

    fun concatHeaderValues(headers: Map<String, String>): String {
        val sb = StringBuilder()
        for (entry in headers.entries) {
            sb.append(entry.value)
        }
        return sb.toString()
    }

    fun buildPopForGet(
        url: String?,
        headers: Map<String, String>?,
        key: PrivateKey? = null
    ): Flow<String> {
        // Null headers give empty EHTS and source, so only the query, if any, is covered.
        var ehts = headers?.let { joinHeaderNames(it) } ?: ""
        var md5Source = headers?.let { concatHeaderValues(it) } ?: ""

        if (url != null) {
            val pair = buildQueryPair(ehts, md5Source, url)
            ehts = pair.first
            md5Source = pair.second
        }

        val hash = ShieldSignature.getHash(ShieldSignature.HashAlgorithm.SHA256, md5Source)
        val datPop = DatPop(ehts, hash, popTokenTtl)
        val jwt = datPop.generateJwt(key)


        // onEach runs per emitted token, and only once the caller collects the Flow.
        return jwt.onEach {
            AsdkLog.d("jwt length : %s", it.length.toString())
        }
    }

    fun buildPopForPost(
        headers: Map<String, String>?,
        postBody: String?,
        key: PrivateKey? = null
    ): Flow<String> {
        var ehts = headers?.let { joinHeaderNames(it) } ?: ""
        var md5Source = headers?.let { concatHeaderValues(it) } ?: ""

        if (postBody != null) {
            val pair = buildBodyPair(ehts, md5Source, postBody, isBase64 = false)
            ehts = pair.first
            md5Source = pair.second
        }

        val hash = ShieldSignature.getHash(ShieldSignature.HashAlgorithm.SHA256, md5Source)
        val datPop = DatPop(ehts, hash, popTokenTtl)
        val jwt = datPop.generateJwt(key)

        return jwt.onEach {
            AsdkLog.d("jwt length : %s", it.length.toString())
        }
    }

        /**
    * Build POP JWT with a Base64 hash of the MD5 source; the body is appended unchanged.
    *
    * 1. MD5Source = concatenated header values + body
    * 2. EHTS = semicolon separated header names + ";body"
    *
    * @param headers Request headers used to build EHTS and MD5Source
    * @param body Request body, appended when not null
    * @return Flow emitting the JWT string
    */
    fun buildPopWithBase64(
        headers: Map<String, String>,
        body: String?
    ): Flow<String> {
        // This path passes no key, and it uses the Base64 hash and generateJwtBase64 instead of
        // getHash and generateJwt.
        var ehts = joinHeaderNames(headers)
        var md5Source = concatHeaderValues(headers)

        if (body != null) {
            val pair = buildBodyPair(ehts, md5Source, body, isBase64 = true)
            ehts = pair.first
            md5Source = pair.second
        }

        AsdkLog.d("ehts : $ehts")
        AsdkLog.d("md5Source : $md5Source")
        val statHash = ShieldSignature.getHashWithBase64(ShieldSignature.HashAlgorithm.SHA256, md5Source)
        val datPop = DatPop(ehts, statHash, popTokenTtl)
        return datPop.generateJwtBase64().onEach {
            AsdkLog.v("jwt length : %s", it.length.toString())
        }
    }

    companion object {
    }
}
