/*
 * Fetches the preset messages of one thing as a function of cache mode, with the thing ID fixed at
 * construction and the mode supplied on each invoke.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.presetmessage.PresetMessagesResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets PresetMessages
 *
 * @param thingId The ID of the thing.
 */
class GetPresetMessagesCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thingId: String,
) : (CacheMode) -> Single<PresetMessagesResponse> {

    override fun invoke(cacheMode: CacheMode): Single<PresetMessagesResponse> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // Retry settings come from overrides when present and are null otherwise; the options are
        // rebuilt on every call.
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        return with(serviceHolder.service) {
            // The result is the service's PresetMessagesResponse Single, returned without mapping.
            getPresetMessages(thingId, callContext)
        }
    }
}
