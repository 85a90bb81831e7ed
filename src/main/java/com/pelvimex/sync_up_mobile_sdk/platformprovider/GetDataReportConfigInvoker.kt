/*
 * Fetches the data report configuration, which needs no id, so only the overrides and the service
 * holder are kept. Each invoke builds options from the given cache mode and the overrides' retry
 * options, then returns the Single<Any> from getDataReportConfig unchanged.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class GetDataReportConfigInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>
) : IntegerCallback<CacheMode, Single<Any>> {
    override fun invoke(cacheMode: CacheMode): Single<Any> {
        // Null overrides give null retry options here.
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        return serviceHolder.service.getDataReportConfig(
            apiCallOptions = apiCallOptions
        )
    }
}
