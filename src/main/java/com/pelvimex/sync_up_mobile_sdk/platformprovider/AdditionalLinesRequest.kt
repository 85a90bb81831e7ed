/*
 * Requests additional lines with no arguments beyond call options, and an instance is invoked as a
 * function taking a CacheMode. Each call pairs that mode with the retry override, which is null
 * when overrides is null, and returns the service's untyped Single as is.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class AdditionalLinesRequest (
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>): (CacheMode) -> Single<Any> {

    override fun invoke(cacheMode: CacheMode): Single<Any> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)
        return serviceHolder.service.getAdditionalLines(options)

    }

}
