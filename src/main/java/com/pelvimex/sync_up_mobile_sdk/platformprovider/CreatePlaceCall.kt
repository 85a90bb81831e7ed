/*
 * Creates a place through the SyncUp service from a PlaceRequest and emits the Place that the
 * service returns.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.place.Place
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.place.PlaceRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Single

class CreatePlaceCall (private val overrides: RequestOverrides?,
                        private val serviceHolder: ServiceHolder<SyncUpApi>, private val request: PlaceRequest)
    : (CacheMode) -> Single<Place> {
    override fun invoke(cacheMode: CacheMode): Single<Place> {
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        // A new options object is made on every invoke, so changing cacheMode between calls needs
        // no new CreatePlaceCall.
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        return serviceHolder.service.createPlace(request, cacheRequest)
    }
}
