/*
 * Fetches the family location history for one thing ID as a function of cache mode, returning the
 * service's Single of a list without mapping it.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets location history
 *
 * @param thingId The ID of the thing.
 */
class GetLocationHistoryCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thingId: String,
) : (CacheMode) -> Single<List<Any>> {
    override fun invoke(cacheMode: CacheMode): Single<List<Any>> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // Options are rebuilt on every invoke, so one instance can serve several cache modes;
        // retry settings come from overrides, or are null when overrides is absent.
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        return with(serviceHolder.service)
        {
            getFamilyLocationHistory(thingId, callContext)
        }
    }
}
