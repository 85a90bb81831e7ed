/*
 * Sends a tracker-sharing request to the SyncUp service and emits the resulting Tracker. The
 * sharing payload is fixed when the object is built, while the cache mode is chosen each time it
 * is invoked.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.PersonTrackerSharing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Single

class AddAlternateUserToTrackerCall (private val overrides: RequestOverrides?,
                               private val serviceHolder: ServiceHolder<SyncUpApi>, private val request: PersonTrackerSharing)
    : (CacheMode) -> Single<Tracker> {
    override fun invoke(
        cacheMode: CacheMode
    ): Single<Tracker> {
        // With no overrides, retryOptions is null and the request goes out without retry settings
        // of its own.
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        return serviceHolder.service.shareTracker(request, cacheRequest)
                }
}
