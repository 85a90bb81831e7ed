/*
 * Fetches watch information for one device. The device id is fixed when the call is built, and
 * each invoke supplies the cache mode, which goes into the options with any override retry
 * options.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.WatchInformation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class GetWatchInformationCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val deviceId: String) : IntegerCallback<CacheMode, Single<WatchInformation>> {
    override fun invoke(cacheMode: CacheMode): Single<WatchInformation> {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        // Retry options are null when no overrides were given.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.getWatchInformation(deviceId, options)
    }
}
