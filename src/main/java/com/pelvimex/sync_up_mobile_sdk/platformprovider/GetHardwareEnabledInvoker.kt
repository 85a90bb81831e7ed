/*
 * Asks the service whether hardware is enabled for a device. The device id is held from
 * construction. Each invoke builds ApiCallOptions from the cache mode and the overrides' retry
 * options, then returns the Single<HardwareEnabledResponse> from getHardwareEnabled unchanged.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.HardwareEnabledResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class GetHardwareEnabledInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val deviceId: String
) : IntegerCallback<CacheMode, Single<HardwareEnabledResponse>> {
    override fun invoke(cacheMode: CacheMode): Single<HardwareEnabledResponse> {
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        // serviceHolder.service is read when invoke runs, not at construction, so the call goes to
        // whatever service the holder exposes at that moment.
        return serviceHolder.service.getHardwareEnabled(
            deviceId = deviceId,
            apiCallOptions = apiCallOptions
        )
    }
}
