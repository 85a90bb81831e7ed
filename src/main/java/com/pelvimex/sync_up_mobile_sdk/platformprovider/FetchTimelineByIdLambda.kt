package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline.Timeline
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single as ApiCall2
import syncup.api.SyncUpApi

/**
 * Fetches one timeline by id and returns a typed ApiCall2, unlike the delete lambdas, which return
 * a plain ApiCall.
 */
class FetchTimelineByIdLambda(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val timelineId: String,
) : (CacheMode) -> ApiCall2<Timeline> {

    override fun invoke(cacheMode: CacheMode): ApiCall2<Timeline> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // the timeout override is read but not forwarded
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // Throws ClassCastException unless the held service is a SyncUpApi.
        return (serviceHolder.service as SyncUpApi).getTimeline(timelineId, options)
    }
}
