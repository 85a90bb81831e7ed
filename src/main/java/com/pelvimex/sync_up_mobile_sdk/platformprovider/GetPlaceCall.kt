package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.CacheRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.place.Place
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.syncup.api.PlatformApi
import rxflow.ApiCall2

/**
 * A function that returns an [ApiCall2] that gets Place
 *
 * @param placeId The ID of the place.
 */
class GetPlaceCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder,
    private val placeId: String,
) : (CacheMode) -> ApiCall2<Place> {
    /**
     * A new request is built per invocation. When overrides is null, retryOptions is null.
     */
    override fun invoke(cacheMode: CacheMode): ApiCall2<Place> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        // The cast throws ClassCastException if the held service is not a PlatformApi.
        return with(serviceHolder.service as PlatformApi) {
            // Positional: placeId first, request second.
            getPlace(placeId, callContext)
        }
    }
}
