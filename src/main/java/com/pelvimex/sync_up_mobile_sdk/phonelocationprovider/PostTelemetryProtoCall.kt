/*
 * Wraps a telemetry upload of a prepared RequestBody to a caller-given URL as a function of
 * CacheMode, adding the cache mode and retry overrides as call options on each invoke.
 */
package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import okhttp3.RequestBody
import io.reactivex.Completable

class PostTelemetryProtoCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<out PhoneLocationApiService>,
    private val requestBody: RequestBody,
    private val url: String
) : (CacheMode) -> Completable {
    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOpts: RetryOptions? = overrides?.retryOptions
        val timeoutOpts = overrides?.timeoutOptions
        // Null overrides give options with only the cache mode.
        val opts = ApiCallOptions(cacheMode, retryOpts, null)
        val apiService = serviceHolder.service

        // requestBody goes out unchanged to url, which may lie outside the provider's base URL,
        // and the Completable reports only success or failure.
        return apiService.postTelemetryProto(requestBody, url, opts)
    }
}
