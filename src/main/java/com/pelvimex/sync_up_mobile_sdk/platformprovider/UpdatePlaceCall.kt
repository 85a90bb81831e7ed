/*
 * Sends a PlaceRequest to update the place with placeId and yields the resulting Place, wrapped as
 * a function from CacheMode to a Single. Construction only stores the inputs; each invoke builds
 * ApiCallOptions from the cache mode it receives plus any overriding retry options and calls the
 * service.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.place.Place
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.place.PlaceRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdatePlaceCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val placeId: String,
    private val request: PlaceRequest
) : Function1<CacheMode, Single<Place>> {
    override fun invoke(cacheMode: CacheMode): Single<Place> {
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        val opts = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        // Calling invoke twice makes two separate updatePlace calls on the service with the same
        // id and body.
        return serviceHolder.service.updatePlace(placeId, request, opts)
    }
}
