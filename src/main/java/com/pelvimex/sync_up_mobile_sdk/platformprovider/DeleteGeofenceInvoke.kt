package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

/**
 * This delete returns Single<GeofenceResponse> rather than Completable, so callers receive a geofence
 * response body.
 */
class DeleteGeofenceInvoke(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val geofenceId: String
) : (CacheMode) -> Single<GeofenceResponse> {

    override fun invoke(cacheMode: CacheMode): Single<GeofenceResponse> =
        ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        )
        .let { serviceHolder.service.deleteGeofence(geofenceId, it) }

}
