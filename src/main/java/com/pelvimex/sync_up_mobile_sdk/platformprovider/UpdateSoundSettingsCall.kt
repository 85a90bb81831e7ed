/*
 * Sends a SoundSettingsRequest for the thing identified by thingId and yields a
 * SoundSettingsResponse, wrapped as a function from CacheMode to a Single so the cache mode is
 * chosen when the call is invoked. invoke combines that mode with any retry options from overrides
 * into ApiCallOptions.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.SoundSettingsResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.SoundSettingsRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdateSoundSettingsCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thingId: String,
    private val request: SoundSettingsRequest
) : Function1<CacheMode, Single<SoundSettingsResponse>> {
    override fun invoke(cacheMode: CacheMode): Single<SoundSettingsResponse> {
        // With no overrides this is null and only cacheMode is set.
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        val opts = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        return serviceHolder.service.updateSoundSettings(thingId, request, opts)
    }
}
