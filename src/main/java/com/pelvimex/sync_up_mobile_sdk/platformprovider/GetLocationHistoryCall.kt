package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.CacheRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.syncup.api.PlatformApi
import rxflow.ApiCall2

/**
 * A function that returns an [ApiCall2] that gets location history
 *
 * @param thingId The ID of the thing.
 */
class GetLocationHistoryCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder,
    private val thingId: String,
) : (CacheMode) -> ApiCall2<List<Any>> {
    /**
     * A new CacheRequest is built on every invocation, so the same instance works with any cache
     * mode.
     */
    override fun invoke(cacheMode: CacheMode): ApiCall2<List<Any>> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        // The cast throws ClassCastException if the held service is not a PlatformApi.
        return with(serviceHolder.service as PlatformApi)
        {
            // The arguments are positional, so their order must match the parameters of
            // getFamilyLocationHistory.
            getFamilyLocationHistory(thingId, callContext)
        }
    }
}
