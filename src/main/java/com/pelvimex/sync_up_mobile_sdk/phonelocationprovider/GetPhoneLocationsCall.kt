/*
 * Wraps a fetch of every phone location as a function of CacheMode, with no id or body, building
 * call options from the overrides on each invoke.
 */
package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.model.PhoneLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class GetPhoneLocationsCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<out PhoneLocationApiService>
) : (CacheMode) -> Single<List<PhoneLocation>> {
    override operator fun invoke(cacheMode: CacheMode): Single<List<PhoneLocation>> {
        val retryOpts: RetryOptions? = overrides?.retryOptions
        val timeoutOpts = overrides?.timeoutOptions
        // Null overrides leave retryOpts null.
        val opts = ApiCallOptions(cacheMode, retryOpts, null)
        val apiService = serviceHolder.service

        // The Gson converter parses the response's JSON array into the list; an empty array gives
        // an empty list.
        return apiService.getPhoneLocations(opts)
    }
}
