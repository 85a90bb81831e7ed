/*
 * Creates a geofence through the SyncUp service and emits the GeofenceResponse. Like the other
 * calls, it is a reusable function object: the request is fixed at construction and the cache mode
 * is given on each invocation.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.CreateGeofenceRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Single

class CreateGeofenceCall (private val overrides: RequestOverrides?,
                        private val serviceHolder: ServiceHolder<SyncUpApi>, private val request: CreateGeofenceRequest)
    : (CacheMode) -> Single<GeofenceResponse> {
    override fun invoke(cacheMode: CacheMode): Single<GeofenceResponse> {
        // Because of the safe call, a null overrides object yields null retry options instead of
        // an error.
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        return serviceHolder.service.createGeofence(request, cacheRequest)
    }
}
