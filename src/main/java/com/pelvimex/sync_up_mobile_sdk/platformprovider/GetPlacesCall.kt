package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.CacheRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.place.Place
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.syncup.api.PlatformApi
import rxflow.ApiCall2

/**
 * A function that returns an [ApiCall2] that gets Places
 */
class GetPlacesCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder,
) : (CacheMode) -> ApiCall2<List<Place>> {
    /**
     * No identifier is involved, so only cacheMode and overrides shape the request.
     */
    override fun invoke(cacheMode: CacheMode): ApiCall2<List<Place>> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        // The cast throws ClassCastException if the held service is not a PlatformApi.
        return with(serviceHolder.service as PlatformApi) {
            getPlaces(callContext)
        }
    }
}
