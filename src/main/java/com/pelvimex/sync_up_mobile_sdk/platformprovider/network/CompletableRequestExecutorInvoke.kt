package com.pelvimex.sync_up_mobile_sdk.platformprovider.network

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable as ApiCall

/**
 * Adapts a service call to a function of the cache mode alone, so each invocation picks its own
 * cache mode while the overrides stay fixed.
 */
private class CompletableRequestExecutorInvoke(
    private val overrides: RequestOverrides?,
    private val call: (Any, ApiCallOptions) -> ApiCall,
    private val serviceHolder: ServiceHolder<Any>
) : (CacheMode) -> ApiCall {
    override fun invoke(cacheMode: CacheMode): ApiCall {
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
