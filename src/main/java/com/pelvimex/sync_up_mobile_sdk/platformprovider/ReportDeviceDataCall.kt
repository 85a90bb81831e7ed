/*
 * Reports sensor data for one device through SyncUpApi.reportHardwareSensors. Construction stores
 * the device id and the request. Each invoke combines the caller's CacheMode with any retry
 * overrides into ApiCallOptions and returns the service's Completable.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.hardware.ReportDeviceDataRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Completable
import syncup.api.SyncUpApi

/**
 * Returns a plain Completable with no typed body. deviceId selects the device whose sensor data is
 * reported.
 */
class ReportDeviceDataCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val deviceId: String,
    request: ReportDeviceDataRequest
) : (CacheMode) -> Completable {
    /**
     * The request is a plain constructor parameter copied into a private property, which has the
     * same effect as declaring it private val in the constructor.
     */
    private val request: ReportDeviceDataRequest = request
    override fun invoke(cacheMode: CacheMode): Completable {
        // Null overrides give null retry options here.
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)

        return serviceHolder.service.reportHardwareSensors(deviceId, request, options)
    }
}
