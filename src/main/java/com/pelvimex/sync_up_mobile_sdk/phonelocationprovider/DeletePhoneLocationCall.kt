/*
 * Wraps the delete of one location, keyed by thingId, as a function of CacheMode that builds call
 * options on every invoke and passes them to the service.
 */
package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable

/**
 * Produces the delete call for [thingId] as a plain Completable, with no typed result like the other
 * calls here.
 */
class DeletePhoneLocationCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<out PhoneLocationApiService>,
    private val thingId: String
) : (CacheMode) -> Completable {
    override operator fun invoke(cacheMode: CacheMode): Completable {
        val retryOpts: RetryOptions? = overrides?.retryOptions
        val timeoutOpts = overrides?.timeoutOptions
        // Null overrides leave retryOpts null, so the options then carry only cacheMode.
        val opts = ApiCallOptions(cacheMode, retryOpts, null)
        val apiService = serviceHolder.service

        // The Completable only reports success or error, and, like other Retrofit Rx calls, sends
        // nothing until it is subscribed; each subscription sends a new request.
        return apiService.deletePhoneLocation(thingId, opts)
    }
}
