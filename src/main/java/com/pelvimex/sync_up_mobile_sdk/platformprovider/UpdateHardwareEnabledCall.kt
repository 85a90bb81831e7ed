/*
 * Sends a device's hardware-enabled update through the service held by serviceHolder, packaged as
 * a function from CacheMode to a Single so the caller picks the cache mode at call time. The
 * constructor fixes the device id, request body and optional overrides; invoke combines the
 * overrides' retry options with that cache mode into ApiCallOptions.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.HardwareEnabledResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.UpdateHardwareEnabledRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdateHardwareEnabledCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val deviceId: String,
    private val request: UpdateHardwareEnabledRequest
) : Function1<CacheMode, Single<HardwareEnabledResponse>> {
    override fun invoke(cacheMode: CacheMode): Single<HardwareEnabledResponse> {
        // With overrides null, retryOptions is null too, so the options built below carry only
        // cacheMode.
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        val opts = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        return serviceHolder.service.updateHardwareEnabled(deviceId, request, opts)
    }
}
