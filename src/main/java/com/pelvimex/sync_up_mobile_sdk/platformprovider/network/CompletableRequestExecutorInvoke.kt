/*
 * Adapts a stored API call into a function of the cache mode. Each invocation builds
 * ApiCallOptions from that mode and the overrides' retry options, then runs the call on the held
 * service. A null overrides object yields null retry options.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable

private class CompletableRequestExecutorInvoke(
    private val overrides: RequestOverrides?,
    private val call: (Any, ApiCallOptions) -> Completable,
    private val serviceHolder: ServiceHolder<Any>
) : (CacheMode) -> Completable {
    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        return call(serviceHolder.service, options)
    }
}
