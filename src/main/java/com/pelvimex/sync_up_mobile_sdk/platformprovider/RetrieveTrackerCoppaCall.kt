package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppaHead
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Single
import syncup.api.SyncUpApi
import callback.IntegerCallback

/**
 * Retrieve the Coppa property from the access code
 */
class RetrieveTrackerCoppaCall(private val overrides: RequestOverrides?,
                               private val serviceHolder: ServiceHolder<SyncUpApi>,
                               accessCode: String)

    :IntegerCallback<CacheMode, Single<TrackerCoppaHead>> {
    private val accessCode = accessCode
    /**
     * The access code is fixed at construction, so one instance can be invoked again under another
     * cache mode.
     */
    override fun invoke(cacheMode: CacheMode): Single<TrackerCoppaHead> {
        // Null overrides yield null retry options.
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        // The service is taken from the holder at invoke time.
        return serviceHolder.service.getInviteMetadata(accessCode, options)
    }
}
