/*
 * Sets a UserAgent header of the form Android/ followed by the version name, or just Android/ when
 * none is given, replacing any existing value.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val versionName: String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        if (versionName != null) {
            request.header(
                "UserAgent", "Android/" + versionName
            )
        } else {
            request.header(
                "UserAgent", "Android/"
            )
        }
        return chain.proceed(request.build())
    }
}
