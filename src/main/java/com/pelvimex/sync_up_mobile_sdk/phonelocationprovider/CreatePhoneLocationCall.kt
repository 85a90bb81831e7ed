/*
 * Wraps one create request for a fixed PhoneLocation as a function of CacheMode, so the cache mode
 * is chosen only when the call is run. Each invoke builds fresh ApiCallOptions and returns the
 * service's Single.
 */
package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.model.PhoneLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class CreatePhoneLocationCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<out PhoneLocationApiService>,
    private val location: PhoneLocation
) : (CacheMode) -> Single<PhoneLocation> {
    override operator fun invoke(cacheMode: CacheMode): Single<PhoneLocation> {
        val retryOpts: RetryOptions? = overrides?.retryOptions
        val timeoutOpts = overrides?.timeoutOptions
        // With null overrides, retryOpts is null, so the options carry only the cache mode.
        val opts = ApiCallOptions(cacheMode, retryOpts, null)
        // The service is read from the holder on each invoke rather than stored when the call is
        // constructed.
        val apiService = serviceHolder.service

        return apiService.createPhoneLocation(location, opts)
    }
}
