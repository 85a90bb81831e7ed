package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.CacheRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.syncup.api.PlatformApi
import rxflow.ApiCall2

/**
 * A function that returns an [ApiCall2] that gets IMEI rate plan check
 */
class GetIMEIRatePlanStatusCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder,
    private val hardwareId: String,
) : (CacheMode) -> ApiCall2<Any> {
    /**
     * Each invocation builds a fresh CacheRequest from the given cacheMode, so one instance can be
     * reused with different cache modes.
     */
    override fun invoke(cacheMode: CacheMode): ApiCall2<Any> {
        // When overrides is null, retryOptions is null and goes into the request as null.
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        // The cast throws ClassCastException if the holder's service is not a PlatformApi.
        return with(serviceHolder.service as PlatformApi) {
            getRatePlanCheck(hardwareId = hardwareId, cacheRequest = callContext)
        }


    }
}
