/*
 * Holds a device id and an on/off sensor request and, when invoked with a cache mode, sends them
 * to the service's setSensorLost and returns that Completable. Options are rebuilt on each invoke
 * from the cache mode and the optional retry override, so one instance can be run several times
 * with different cache modes.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.OnOffSensorRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Completable
import syncup.api.SyncUpApi
import callback.IntegerCallback

class SetDeviceLostModeOnCall(private val overrides: RequestOverrides?,
                              private val serviceHolder: ServiceHolder<SyncUpApi>,
                              deviceId: String,
                              request: OnOffSensorRequest)
    :IntegerCallback<CacheMode,Completable> {
    private val request: OnOffSensorRequest = request
    private val deviceId = deviceId
    override fun invoke(cacheMode: CacheMode): Completable {
        // With null overrides the safe call yields null retry options.
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        // The holder's service is read on each invoke.
        return serviceHolder.service.setSensorLost(deviceId, request, options)
    }
}
