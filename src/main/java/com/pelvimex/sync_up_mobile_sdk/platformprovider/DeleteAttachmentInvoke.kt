/*
 * Removes one attachment from one content item through the SyncUp service, as a function of the
 * cache mode that returns the service's Completable.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

class DeleteAttachmentInvoke(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val contentId: String,
    private val attachmentId: String
) : (CacheMode) -> Completable {

    override fun invoke(cacheMode: CacheMode): Completable {

        // Options are rebuilt on each call.
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        )

        // The content id goes first and the attachment id second, the same order as the
        // constructor parameters.
        return serviceHolder.service.deleteContentAttachment(contentId, attachmentId, apiCallOptions)
    }
}
