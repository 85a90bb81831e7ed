package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.CacheRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.ParentalControlSettings
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.syncup.api.PlatformApi
import rxflow.ApiCall2

/**
 * A function that returns an [ApiCall2] that gets Parental controls
 *
 * @param thingId The ID of the thing.
 */
class GetParentalControlsCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder,
    private val thingId: String
) : (CacheMode) -> ApiCall2<ParentalControlSettings> {
    /**
     * Each invocation builds a fresh request from cacheMode. A null overrides yields null
     * retryOptions.
     */
    override fun invoke(cacheMode: CacheMode): ApiCall2<ParentalControlSettings> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        // The cast throws ClassCastException if the held service is not a PlatformApi. Named
        // arguments guard the parameter order.
        return with(serviceHolder.service as PlatformApi) {
            getParentalControls(
                thingId = thingId,
                cacheRequest = callContext
            )
        }
    }
}
