/*
 * Starts a video call by sending a prepared initiation request to the service and returning its
 * Single of the initiation response. The request is fixed at construction, and each invoke
 * combines the supplied cache mode with the override retry options, if any.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.videocalling.VideoCallInitiationRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.videocalling.VideoCallInitiationResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class InitiateVideoCallCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val request: VideoCallInitiationRequest) : IntegerCallback<CacheMode, Single<VideoCallInitiationResponse>> {
    override fun invoke(cacheMode: CacheMode): Single<VideoCallInitiationResponse> {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        // No overrides means the retry options are null here.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.initiateVideoCall(request,options)
    }
}
