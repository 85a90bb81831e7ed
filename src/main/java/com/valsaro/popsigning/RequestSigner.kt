/*
 * Declares one call mapping headers and a body to a string, which may throw any exception.
 */
package com.valsaro.popsigning

interface RequestSigner {

    @Throws(Exception::class)
    fun signRequest(headers: Map<String, String>, postBody: String): String
}
