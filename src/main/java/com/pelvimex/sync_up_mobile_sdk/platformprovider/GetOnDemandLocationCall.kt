/*
 * Requests the on-demand location of one thing as a function of cache mode; invoke builds request
 * options from the mode and any retry overrides and returns the service's Single unchanged.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.ondemandlocation.OnDemandLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets OnDemandLocation
 *
 * @param thingId The ID of the thing.
 */
class GetOnDemandLocationCall(private val overrides: RequestOverrides?,
                              private val serviceHolder: ServiceHolder<SyncUpApi>,
                              private val thingId: String,
    ) : (CacheMode) -> Single<OnDemandLocation> {
        override fun invoke(cacheMode: CacheMode): Single<OnDemandLocation> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        return with(serviceHolder.service) {
            // Arguments are positional, thing ID first and options second, so this call must
            // follow the service method's parameter order.
            getOnDemandLocation(thingId, callContext)
        }
    }
}
