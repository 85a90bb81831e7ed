/*
 * Applies a list of JSON patches to the timeline named by timelineId through
 * SyncUpApi.updateTimeline and emits the updated Timeline. The arguments are fixed at
 * construction, and the object is invoked with a CacheMode. That mode and any retry overrides
 * become the ApiCallOptions for that single request.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline.Timeline
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Single
import syncup.api.SyncUpApi

class PatchTimelineByIdCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val timelineId: String,
    private val patches: List<JsonPatch>
) : (CacheMode) -> Single<Timeline> {
    override fun invoke(cacheMode: CacheMode): Single<Timeline> {
        // Null overrides yield null retry options here, which go straight into the options below.
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)

        return serviceHolder.service.updateTimeline(timelineId, patches, options)
    }
}
