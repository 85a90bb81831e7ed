/*
 * Deletes one content item, using the id given at construction, through the SyncUp service,
 * wrapped as a function from cache mode to the service's Completable.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

class DeleteContentByContentIdInvoke(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val contentId: String
) : (CacheMode) -> Completable {

    override fun invoke(cacheMode: CacheMode): Completable {

        // Options come from the per-call cache mode and, when overrides exist, from their retry
        // options.
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        )

        // The holder's service is read at call time.
        return serviceHolder.service.deleteContent(contentId, apiCallOptions)
    }
}
