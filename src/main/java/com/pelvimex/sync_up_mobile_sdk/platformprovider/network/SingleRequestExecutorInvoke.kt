package com.pelvimex.sync_up_mobile_sdk.platformprovider.network

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * Same as CompletableRequestExecutorInvoke, but for calls that return Single, so each invocation chooses
 * the cache mode.
 */
private class SingleRequestExecutorInvoke(
    private val overrides: RequestOverrides?,
    private val call: (Any, ApiCallOptions) -> Single<Any>,
    private val serviceHolder: ServiceHolder<Any>
) : (CacheMode) -> Single<Any> {
    override fun invoke(cacheMode: CacheMode): Single<Any> {
        val retryOptions = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        // With no overrides, only the cache mode is set and retry options are null.
        val options = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        return call(serviceHolder.service, options)
    }
}
