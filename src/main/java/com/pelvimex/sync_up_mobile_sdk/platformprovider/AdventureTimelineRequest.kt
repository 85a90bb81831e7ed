/*
 * Fetches the adventure timeline of one thing with a given size, and an instance is called as a
 * function with a CacheMode. Each call wraps that mode and any retry override in new
 * ApiCallOptions and returns the service's Single unchanged.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline.AdventureTimelineResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class AdventureTimelineRequest (private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val thingId: String,  private val size: Int): (CacheMode) -> Single<AdventureTimelineResponse> {

    override fun invoke(cacheMode: CacheMode): Single<AdventureTimelineResponse> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)
        // size goes to the service unchecked, so zero or a negative value is not caught here.
        return serviceHolder.service.getAdventureTimeline(thingId, size, options)
    }
}
