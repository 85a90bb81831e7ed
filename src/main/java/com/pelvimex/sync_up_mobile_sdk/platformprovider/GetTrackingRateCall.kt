/*
 * Fetches the tracking rate of one device from the service. The device id is fixed at construction
 * and the cache mode comes with each invoke, so one instance can be invoked under different cache
 * modes.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.TrackingRateResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class GetTrackingRateCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val deviceId: String) : IntegerCallback<CacheMode, Single<TrackingRateResponse>> {
    override fun invoke(cacheMode: CacheMode): Single<TrackingRateResponse> {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        // Null overrides leave the retry options null, and the cache mode is passed through as
        // given.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.getTrackingRate(deviceId, options)
    }
}
