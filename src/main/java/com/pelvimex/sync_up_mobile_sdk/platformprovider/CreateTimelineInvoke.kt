/*
 * Creates a timeline through the SyncUp service, packaged as a function of the cache mode. The
 * caller picks the caching at run time, while the timeline request and overrides stay fixed for
 * the instance.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline.CreateTimelineRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline.Timeline
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

class CreateTimelineInvoke(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val timelineRequest: CreateTimelineRequest,
) : (CacheMode) -> Single<Timeline> {

    override fun invoke(cacheMode: CacheMode): Single<Timeline> {

        // A new options object is made for every call, and null overrides leave the retry options
        // null.
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        )

        // Returns the service's Single<Timeline> directly.
        return serviceHolder.service.createTimeline(timelineRequest, apiCallOptions)
    }
}
