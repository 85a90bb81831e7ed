/*
 * Issues deleteTimeline for the stored id each time it is invoked with a CacheMode, returning the
 * service's Completable directly without extra mapping or error handling.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

class DeleteTimelineLambda(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val id: String,
) : (CacheMode) -> Completable {

    override fun invoke(cacheMode: CacheMode): Completable {
        // With no overrides the retry options are null, and only the cache mode shapes the request
        // options.
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // the timeout override is read but not forwarded
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.deleteTimeline(id, options)
    }
}
