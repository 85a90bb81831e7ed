/*
 * Sends a list of JSON patches for one content id to the service's patchContent and returns the
 * Single of ContentDocument it gives back. The content id and patch list are fixed when the call
 * is built, the cache mode arrives with each invoke, and the retry options come from the
 * overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.content.ContentDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class PatchContentCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val contentId: String, private val request: List<JsonPatch>) : IntegerCallback<CacheMode, Single<ContentDocument>> {
    override fun invoke(cacheMode: CacheMode): Single<ContentDocument> {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        // Without overrides the retry options here are null.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.patchContent(contentId, request, options)
    }
}
