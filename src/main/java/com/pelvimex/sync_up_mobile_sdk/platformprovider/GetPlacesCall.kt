/*
 * Fetches the list of places as a function of cache mode; unlike the single-place call, no ID is
 * held, so the mode is the only per-call input.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.place.Place
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets Places
 */
class GetPlacesCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
) : (CacheMode) -> Single<List<Place>> {
    override fun invoke(cacheMode: CacheMode): Single<List<Place>> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        return with(serviceHolder.service) {
            // The request options are the sole argument, and the service's Single of a list is
            // passed back unchanged.
            getPlaces(callContext)
        }
    }
}
