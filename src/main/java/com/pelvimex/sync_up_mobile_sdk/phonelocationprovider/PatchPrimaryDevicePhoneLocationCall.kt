/*
 * Wraps a JSON Patch request on one location as a function of CacheMode, holding the thingId and
 * patch list fixed and adding the cache mode and retry overrides when invoked.
 */
package com.pelvimex.sync_up_mobile_sdk.phonelocationprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.model.PhoneLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import io.reactivex.Single

class PatchPrimaryDevicePhoneLocationCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<out PhoneLocationApiService>,
    private val thingId: String,
    private val patches: List<JsonPatch>
) : (CacheMode) -> Single<PhoneLocation> {
    override operator fun invoke(cacheMode: CacheMode): Single<PhoneLocation> {
        val retryOpts: RetryOptions? = overrides?.retryOptions
        val timeoutOpts = overrides?.timeoutOptions
        // With null overrides only the cache mode reaches the options.
        val opts = ApiCallOptions(cacheMode, retryOpts, null)
        val apiService = serviceHolder.service

        // Gson serializes patches into the PATCH body in list order, so operations stay in the
        // order they were given, and the Single yields the PhoneLocation parsed from the response.
        return apiService.patchPrimaryDevicePhoneLocation(thingId, patches, opts)
    }
}
