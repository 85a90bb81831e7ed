/*
 * Turns the rate-plan check for one hardware ID into a function of cache mode; each invoke packs
 * the mode and any retry overrides into request options and passes them to the held service.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets IMEI rate plan check
 */
class GetIMEIRatePlanStatusCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val hardwareId: String,
) : (CacheMode) -> Single<Any> {
    override fun invoke(cacheMode: CacheMode): Single<Any> {
        // With null overrides, the safe call gives null retry options instead of throwing.
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        return with(serviceHolder.service) {
            getRatePlanCheck(hardwareId = hardwareId, apiCallOptions = callContext)
        }


    }
}
