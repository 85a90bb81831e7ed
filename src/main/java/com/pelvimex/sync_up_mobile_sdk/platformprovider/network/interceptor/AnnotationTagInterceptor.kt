/*
 * Copies the RequestTag annotation of the Retrofit service method onto the outgoing request as a
 * tag keyed by RequestTag, so later interceptors can read it with request.tag. Requests without an
 * Invocation tag or without the annotation pass through unchanged.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import apiannotations.RequestTag
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class  AnnotationTagInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder: Request.Builder = request.newBuilder()
        (request.tag(Invocation::class.java))?.let { invocation ->
            invocation.method().getAnnotation(RequestTag::class.java)
                ?.let { newRequestBuilder.tag(RequestTag::class.java, it) }
        }

        return chain.proceed(newRequestBuilder.build())
    }
}
