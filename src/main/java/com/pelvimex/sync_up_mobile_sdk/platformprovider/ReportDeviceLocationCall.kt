/*
 * Adapts one device sensor location report into a call that can be run for a given cache mode. The
 * device id and request are fixed at construction. Each invoke builds fresh ApiCallOptions from
 * the cache mode and any retry override, then posts through the service the holder has at that
 * moment and returns its Completable.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceSensorLocationRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Completable
import syncup.api.SyncUpApi
import callback.IntegerCallback

class ReportDeviceLocationCall(private val overrides: RequestOverrides?,
                               private val serviceHolder: ServiceHolder<SyncUpApi>,
                               deviceId: String,
                               request: DeviceSensorLocationRequest)
    :IntegerCallback<CacheMode, Completable> {
    private val deviceId = deviceId
    private val request = request
    override fun invoke(cacheMode: CacheMode): Completable {
        // A null overrides gives null retry options here, so the service call then gets no retry
        // override.
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        // The service is read on every invoke.
        return serviceHolder.service.postDeviceSensorLocation(
            deviceId,
            request,
            options)
    }
}
