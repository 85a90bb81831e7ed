/*
 * Calls reset() on the request's ApiCallOptions tag when one is attached, then passes the request
 * on unchanged and returns the chain's response.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import apioptions.ApiCallOptions
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class RetryResetInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val callOptions = request.tag(ApiCallOptions::class.java)
        callOptions?.reset()
        return chain.proceed(request)
    }

    companion object
}
