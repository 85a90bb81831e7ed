/*
 * Registers a device by IMEI. Invoke wraps the stored imei in a RegisterDeviceRequest, sends it to
 * SyncUpApi.registerDevice and emits an untyped list. The CacheMode chosen by the caller and any
 * retry overrides form the ApiCallOptions; with null overrides the retry options are null.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.RegisterDeviceRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Single
import syncup.api.SyncUpApi

class RegisterDeviceCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val imei: String
) : (CacheMode) -> Single<List<Any>> {
    override fun invoke(cacheMode: CacheMode): Single<List<Any>> {
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)

        // The request body carries only the IMEI string.
        return serviceHolder.service.registerDevice(RegisterDeviceRequest(
            imei
        ), options)
    }
}
