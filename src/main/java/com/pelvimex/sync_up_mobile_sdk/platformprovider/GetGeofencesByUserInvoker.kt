/*
 * Fetches geofences with no id argument. By contrast, GetGeofencesInvoker scopes its call to one
 * device through getDeviceGeofences. Each invoke wraps the cache mode and the retry overrides into
 * ApiCallOptions and returns the Single<List<GeofenceResponse>> from getGeofences as is.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class GetGeofencesByUserInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>
) : IntegerCallback<CacheMode, Single<List<GeofenceResponse>>> {
    override fun invoke(cacheMode: CacheMode): Single<List<GeofenceResponse>> {
        // When overrides are absent, the call carries no retry options.
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        return serviceHolder.service.getGeofences(
            apiCallOptions = apiCallOptions
        )
    }
}
