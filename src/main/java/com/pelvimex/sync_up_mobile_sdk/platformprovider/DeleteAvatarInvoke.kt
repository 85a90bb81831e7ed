/*
 * Deletes a thing's avatar through the SyncUp service, as a function of the cache mode that
 * returns the service's Completable.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

/**
 * petId is the only identifier sent to deleteThingAvatar.
 */
class DeleteAvatarInvoke(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val petId: String,
) : (CacheMode) -> Completable {

    override fun invoke(cacheMode: CacheMode): Completable {

        // With null overrides the retry options are null, and a new options object is made on
        // every call.
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        )

        return serviceHolder.service.deleteThingAvatar(petId, apiCallOptions)
    }
}
