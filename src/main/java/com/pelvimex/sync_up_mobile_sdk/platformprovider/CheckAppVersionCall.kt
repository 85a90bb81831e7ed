/*
 * Asks the SyncUp service to check a given app version and emits its AppVersionCheckResponse. The
 * class is a function from CacheMode to Single, so callers can hold it and run it with whatever
 * cache mode they need, while the version being checked stays fixed.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.AppVersionCheckResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.CurrentAppVersion
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Single

class CheckAppVersionCall (private val overrides: RequestOverrides?,
                               private val serviceHolder: ServiceHolder<SyncUpApi>, private val currentAppVersion: CurrentAppVersion)
    : (CacheMode) -> Single<AppVersionCheckResponse>{
    override fun invoke(cacheMode: CacheMode): Single<AppVersionCheckResponse> {
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        // Only cacheMode and retryOptions feed the options. The third argument is always null
        // here.
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        return serviceHolder.service.checkAppVersion(currentAppVersion, cacheRequest)
    }

}
