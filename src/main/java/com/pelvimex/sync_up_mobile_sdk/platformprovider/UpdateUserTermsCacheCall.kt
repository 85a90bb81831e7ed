/*
 * Holds a terms update until a cache mode is known. The constructor stores the overrides, the
 * service holder and the request. Each invocation reads the service from the holder, puts the
 * cache mode and any retry override into call options, and returns the API's Single of the user.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UpdateTermsRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Single

internal class UpdateUserTermsCacheCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val request: UpdateTermsRequest
) : (CacheMode) -> Single<User> {
    override fun invoke(cacheMode: CacheMode): Single<User> {
        val api = serviceHolder.service
        // Null when no overrides were given.
        val retryOptions = overrides?.retryOptions
        // The timeout override is read but not forwarded to the call options.
        overrides?.timeoutOptions
        val options = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        return api.updateTerms(request, options)
    }
}
