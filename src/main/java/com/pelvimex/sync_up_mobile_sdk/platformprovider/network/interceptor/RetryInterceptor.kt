/*
 * Sends a request through the OkHttp chain again and again while it throws an IOException or
 * returns status 500 or above, pausing between tries. An ApiCallOptions tag on the request can
 * override the retry count and delay strategy given at construction.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import apioptions.ApiCallOptions
import apioptions.RetryDelayStrategy
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.DelegatingRequestBody
import logging.Logger2
import okhttp3.Interceptor
import okhttp3.Response
import app.util.DelayListener
import app.util.DelayScheduler
import java.io.IOException
import kotlin.random.Random

internal class RetryInterceptor(
    private val maxRetries: Int,
    private val retryStrategy: RetryDelayStrategy,
    private val delayer: DelayListener = DelayScheduler,
    private val rng: Random = Random,
) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val callOptions = request.tag(ApiCallOptions::class.java)
        val retryOptions = callOptions?.retryOptions
        // Tag values win. The constructor values apply only when the tag or its retry options are
        // absent.
        val strategy = retryOptions?.strategy ?: retryStrategy
        val maxCount = retryOptions?.maxCount ?: maxRetries
        val theRequest = if (retryOptions?.oneShot == true) {
            request.newBuilder().run {
                val body = request.body
                val bodyWrap = if (body != null) DelegatingRequestBody(body) else null
                method(
                    request.method,
                    bodyWrap,
                ).build()
            }
        } else {
            request
        }
        // Starting at -1 makes the first pass attempt 0, so a maxCount of 2 allows three calls.
        var attempt = -1
        var finalError: IOException? = null
        var lastResponse: Response? = null
        do {
            attempt++
            lastResponse?.close()
            val maxDelay = retryOptions?.maxDelay?.millis
            // Adds 0 to 999 ms of random jitter, so even attempt 0 usually waits before its first
            // call.
            val delay = strategy.delayWithMax(attempt, maxDelay) + rng.nextLong(1000)
            if (delay > 0) {
                delayer.onDelay(delay)
            }
            try {
                lastResponse = chain.proceed(theRequest)
                finalError = null
            } catch (ex: IOException) {
                finalError = ex
                lastResponse = null
                Logger2.logException(ex)
            }
        } while ((lastResponse == null || lastResponse.code >= 500) && attempt < maxCount)
        // If the last try threw, its exception propagates. Otherwise the last response is
        // returned, even if it is a 5xx.
        if (finalError != null) {
            throw finalError
        }
        return lastResponse!!
    }
}
