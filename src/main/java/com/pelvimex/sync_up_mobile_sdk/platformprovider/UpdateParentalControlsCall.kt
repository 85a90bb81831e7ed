/*
 * Updates parental control settings for the thing identified by thingId, exposed as a function
 * from CacheMode to a Single of the resulting settings. invoke pairs the caller's cache mode with
 * retry options from overrides, when present, and sends both with the id and settings to the
 * service.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.ParentalControlSettings
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdateParentalControlsCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thingId: String,
    private val parentalControlSettings: ParentalControlSettings
) : Function1<CacheMode, Single<ParentalControlSettings>> {
    override fun invoke(cacheMode: CacheMode): Single<ParentalControlSettings> {
        // A null overrides leaves retryOptions null, so only the cache mode is set in the options
        // built below.
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        return serviceHolder.service.updateParentalControls(
            thingId,
            parentalControlSettings,
            ApiCallOptions(cacheMode, retryOptions, null)
        )
    }
}
