/*
 * Fetches the parental-control settings of one thing as a function of cache mode. Each invoke
 * reads retry settings from the optional overrides, combines them with the mode into fresh request
 * options, and returns the service's Single without transforming it.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.ParentalControlSettings
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets Parental controls
 *
 * @param thingId The ID of the thing.
 */
class GetParentalControlsCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thingId: String
) : (CacheMode) -> Single<ParentalControlSettings> {
    override fun invoke(cacheMode: CacheMode): Single<ParentalControlSettings> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // Built per invoke, so calling the same instance with another cache mode does not reuse
        // earlier options.
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        // Named arguments guard the parameter order.
        return with(serviceHolder.service) {
            getParentalControls(
                thingId = thingId,
                apiCallOptions = callContext
            )
        }
    }
}
