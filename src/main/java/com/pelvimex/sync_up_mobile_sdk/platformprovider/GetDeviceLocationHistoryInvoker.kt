/*
 * Fetches a device's location history, optionally for one page. The device id and the page are
 * fixed at construction. Invoke adds the cache mode and the retry options and forwards everything
 * to getDeviceLocationHistory.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceLocationHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

/**
 * page is nullable, and a null page is forwarded unchanged rather than replaced with a default.
 * deviceId is sent under the service's device_id parameter.
 */
internal class GetDeviceLocationHistoryInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val deviceId: String,
    private val page: Int?
) : IntegerCallback<CacheMode, Single<DeviceLocationHistory>> {
    override fun invoke(cacheMode: CacheMode): Single<DeviceLocationHistory> {
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        // deviceId goes in as serialNumber.
        return serviceHolder.service.getDeviceLocationHistory(
            device_id = deviceId,
            page = page,
            apiCallOptions = apiCallOptions
        )
    }

}
