/*
 * Fetches one place by its ID as a function of cache mode, returning the service's Single of Place
 * as it is.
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
 * A function that returns an [Single] that gets Place
 *
 * @param placeId The ID of the place.
 */
class GetPlaceCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val placeId: String,
) : (CacheMode) -> Single<Place> {
    override fun invoke(cacheMode: CacheMode): Single<Place> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // A null overrides object leaves retry options null, while the cache mode is always
        // carried into the options.
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        return with(serviceHolder.service) {
            // Place ID goes first and options second, both by position.
            getPlace(placeId, callContext)
        }
    }
}
