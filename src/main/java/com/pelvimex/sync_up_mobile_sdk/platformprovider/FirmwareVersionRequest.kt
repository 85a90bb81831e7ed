/*
 * Checks the firmware version given at construction with the service. An instance is invoked as a
 * function with a CacheMode, and it returns the untyped Single from checkFirmwareVersion without
 * mapping it.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.firmware.CurrentFirmwareVersion
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class FirmwareVersionRequest (private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>,  currentFirmwareVersion: CurrentFirmwareVersion): (CacheMode) -> Single<Any> {

    /**
     * Kept as a private field from the constructor parameter, and it is the sole argument passed
     * to checkFirmwareVersion on every invoke.
     */
    private val currentFirmwareVersion: CurrentFirmwareVersion = currentFirmwareVersion


    override fun invoke(cacheMode: CacheMode): Single<Any> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)

        return serviceHolder.service.checkFirmwareVersion(currentFirmwareVersion)

    }
}
