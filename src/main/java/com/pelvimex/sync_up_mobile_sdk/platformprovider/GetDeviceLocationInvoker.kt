/*
 * Despite the Get name, it posts a location ping for a device. Invoke forwards the device id and a
 * prebuilt DeviceLocationPingRequest to postDeviceLocationPing and returns the
 * Single<DeviceLocationPing> it gets back. The same request object, supplied at construction, is
 * sent on every invoke.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceLocationPing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLocationPingRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

/**
 * Each invoke issues a new postDeviceLocationPing call with the same device id and request. Only
 * the cache mode can differ between calls.
 */
internal class GetDeviceLocationInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val deviceId: String,
    private val request: DeviceLocationPingRequest
) : IntegerCallback<CacheMode, Single<DeviceLocationPing>> {
    override fun invoke(cacheMode: CacheMode): Single<DeviceLocationPing> {
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        // deviceId is passed as senderId.
        return serviceHolder.service.postDeviceLocationPing(
            device_id = deviceId,
            request = request,
            apiCallOptions = apiCallOptions
        )
    }
}
