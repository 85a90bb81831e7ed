/*
 * Uploads a ContentDocument through the SyncUp service and emits the ContentDocument that the
 * service returns.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.content.ContentDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Single

/**
 * invoke still takes a CacheMode so that this class has the same (CacheMode) -> Single shape as
 * the other calls. That lets the same callers run it.
 */
class CreateDocumentCall (private val overrides: RequestOverrides?,
                          private val serviceHolder: ServiceHolder<SyncUpApi>, private val document: ContentDocument)
    : (CacheMode) -> Single<ContentDocument> {
    override fun invoke(
        cacheMode: CacheMode
    ): Single<ContentDocument> {
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        // built but not passed on: the document call takes no cache options
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        return serviceHolder.service.createContent(document)
                }
}
