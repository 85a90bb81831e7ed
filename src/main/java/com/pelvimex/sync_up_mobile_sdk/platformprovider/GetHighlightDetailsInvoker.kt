/*
 * Fetches highlights with no id argument, so only the cache mode and the overrides' retry options
 * shape the request. The Single<Highlights> from getHighlights is returned without mapping.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.Highlights
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

/**
 * Like the other invokers here, it keeps no per-call state, so one instance can be invoked
 * repeatedly, each time with its own cache mode.
 */
internal class GetHighlightDetailsInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>
) : IntegerCallback<CacheMode, Single<Highlights>> {
    override fun invoke(cacheMode: CacheMode): Single<Highlights> {
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        return serviceHolder.service.getHighlights(
            apiCallOptions = apiCallOptions
        )
    }
}
