/*
 * Holds a content attachment upload until a cache mode is supplied. Each invocation reads the
 * service from the holder and builds call options from the cache mode and any retry override. It
 * then turns the path and extension into a file part and returns the API's Single of the resulting
 * content document.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.content.ContentDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import app.util.FilePartFactory
import io.reactivex.Single

internal class UploadAttachmentCacheCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val contentId: String,
    private val path: String,
    private val fileExt: String
) : (CacheMode) -> Single<ContentDocument> {
    override fun invoke(cacheMode: CacheMode): Single<ContentDocument> {
        val api = serviceHolder.service
        val retryOptions = overrides?.retryOptions
        // The timeout override is read but not forwarded to the call options.
        overrides?.timeoutOptions
        val options = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        // A new file part is made on every invocation, so invoking twice builds two parts.
        return api.uploadContentAttachment(contentId, FilePartFactory.createFilePart(path, fileExt), options)
    }
}
