/*
 * Updates a geofence by id using a CreateGeofenceRequest and returns the service's
 * GeofenceResponse as a Single. The id and request are bound at construction. Invoke supplies the
 * cache mode, which together with any retry override forms the ApiCallOptions for updateGeofence,
 * so one instance can be invoked repeatedly with different cache modes.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.CreateGeofenceRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Single
import syncup.api.SyncUpApi
import callback.IntegerCallback

class UpdateGeofenceCall(private val overrides: RequestOverrides?,
                         private val serviceHolder: ServiceHolder<SyncUpApi>,
                         geofenceId:String,
                         request:CreateGeofenceRequest)
    :IntegerCallback<CacheMode, Single<GeofenceResponse>> {
    private val geofenceId = geofenceId
    private val request = request
    override fun invoke(cacheMode: CacheMode): Single<GeofenceResponse> {
        // A null overrides yields null retry options through the safe call.
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        // The service is looked up on each invoke.
        return serviceHolder.service.updateGeofence(geofenceId, request, options)
    }

}
