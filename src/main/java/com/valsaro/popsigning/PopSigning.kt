package com.valsaro.popsigning

import androidx.annotation.Keep
import java.net.HttpURLConnection
import java.security.PrivateKey

/**
 * Builds POP JWT tokens for HTTP requests.
 *
 * - Signing functions are suspending functions and should be called from a coroutine
 * - Each function returns the POP JWT token
 */
@Keep
interface PopSigning {
    /**
     * The plain GET and POST signers take no shouldAddHttpMethod flag, unlike the Base64 variants,
     * where it defaults to true.
     */
    suspend fun signGetWithPop(client: HttpURLConnection): String
    /**
     * key defaults to null, so callers may omit it. Only the plain GET and POST map overloads
     * accept a key.
     */
    suspend fun signGetWithPop(url: String, headers: Map<String, String>, key: PrivateKey? = null): String

    /**
     * @param url  Url of HTTP GET request
     * @param headers Map that contains all HTTP headers
     * @return POP JWT token
     */

    suspend fun signGetWithPopWithBase64(url: String, headers: Map<String, String>, shouldAddHttpMethod: Boolean = true): String
    /**
     * @param client [HttpURLConnection] of the HTTP GET request.
     * @return POP JWT token
     */
    suspend fun signGetWithPopWithBase64(client: HttpURLConnection, shouldAddHttpMethod: Boolean = true): String

    /**
     * @param client [HttpURLConnection] of the HTTP POST request.
     * @param postBody POST body for the [HttpURLConnection]
     * @return POP JWT token
     */
    suspend fun signPostWithPop(client: HttpURLConnection, postBody: String): String


    /**
     * @param headers Map that contains all HTTP headers
     * @param postBody POST body of the request
     * @return POP JWT token
     */

    suspend fun signPostWithPop(headers: Map<String, String>, postBody: String, key: PrivateKey? = null): String

        /**
     * @param client [HttpURLConnection] of the HTTP POST request.
     * @param postBody POST body for the [HttpURLConnection]
     * @return POP JWT token
     */

    suspend fun signPostWithPopWithBase64(client: HttpURLConnection, postBody: String, shouldAddHttpMethod: Boolean = true): String


        /**
    * @param headers Map that contains all HTTP headers
    * @param postBody POST body of the request
    * @return POP JWT token
    */
    suspend fun signPostWithPopWithBase64(headers: Map<String, String>, postBody: String, shouldAddHttpMethod: Boolean = true): String

      /**
     * Builds the POP JWT for a PUT request.
     *
     * @param headers HTTP headers as key-value pairs
     * @param body body of the request
     */
    suspend fun signPutWithPopWithBase64(headers: Map<String, String>, body: String, shouldAddHttpMethod: Boolean = true): String


     /**
     * Builds the POP JWT for a DELETE request.
     *
     * @param headers HTTP headers as key-value pairs
     * @param body body of the request
     */
    suspend fun signDeleteWithPopWithBase64(headers: Map<String, String>, body: String, shouldAddHttpMethod: Boolean = true): String

     /**
     * Builds the POP JWT for a DELETE request.
     *
     * @param headers HTTP headers as key-value pairs
     * @param url  Url of HTTP DELETE request
     */
    suspend fun signDeleteWithPopWithBase64(url: String, headers: Map<String, String>, shouldAddHttpMethod: Boolean = true): String


    /**
     * This is not a suspend function, unlike the signers, so it can be called outside a coroutine.
     */
    fun getDevicePublicKeyString(): String
}
