/*
 * Fetches the breed list and is invoked as a function with a CacheMode. Each call wraps that mode
 * and the retry override, which is null when overrides is null, into new ApiCallOptions and
 * returns the service's Single of untyped items as is.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class BreedsRequest (private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>): (CacheMode) -> Single<List<Any>> {

    override fun invoke(cacheMode: CacheMode): Single<List<Any>> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)
        return serviceHolder.service.getBreeds(options)

    }

}
