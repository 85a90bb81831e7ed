/*
 * Wraps a fetch of one location by thingId as a function of CacheMode, combining the stored id
 * with the cache mode and any retry overrides on each invoke.
 */
package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.model.PhoneLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class GetPhoneLocationCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<out PhoneLocationApiService>,
    private val thingId: String
) : (CacheMode) -> Single<PhoneLocation> {
    override operator fun invoke(cacheMode: CacheMode): Single<PhoneLocation> {
        val retryOpts: RetryOptions? = overrides?.retryOptions
        val timeoutOpts = overrides?.timeoutOptions
        // Null overrides give options holding only the cache mode.
        val opts = ApiCallOptions(cacheMode, retryOpts, null)
        val apiService = serviceHolder.service

        // thingId fills the {thingId} path segment, which Retrofit URL-encodes, so a slash in the
        // id does not add path levels.
        return apiService.getPhoneLocation(thingId, opts)
    }
}
