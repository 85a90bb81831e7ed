/*
 * Wraps one update of a preset-message set as a function from CacheMode to a Single. The id, the
 * JSON patch list and the overrides are fixed when the object is built, while the caller picks the
 * cache mode each time it invokes. Each invoke builds fresh ApiCallOptions from that mode and any
 * retry overrides, then delegates to SyncUpApi.updatePresetMessages.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.presetmessage.PresetMessagesResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Single
import syncup.api.SyncUpApi

class PatchPresetMessagesCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val presetMessagesId: String,
    private val patches: List<JsonPatch>
) : (CacheMode) -> Single<PresetMessagesResponse> {
    override fun invoke(cacheMode: CacheMode): Single<PresetMessagesResponse> {
        // When overrides is null this is null, and ApiCallOptions then receives null retry
        // options.
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        // built and handed to the call
        val apiCallOptions = ApiCallOptions(cacheMode, retryOptions, null)

        // The service is read from the holder on every invoke rather than captured at
        // construction.
        return serviceHolder.service.updatePresetMessages(presetMessagesId, patches, apiCallOptions)
    }
}
