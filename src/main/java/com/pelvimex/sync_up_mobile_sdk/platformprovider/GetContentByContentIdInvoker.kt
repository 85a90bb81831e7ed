/*
 * Requests one content document by its content id. The id and the overrides are held from
 * construction. Each invoke combines them with the caller's cache mode into ApiCallOptions, hands
 * both to the service's getContent and returns that Single<ContentDocument> unchanged.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.content.ContentDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class GetContentByContentIdInvoker(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val contentId: String
) : IntegerCallback<CacheMode, Single<ContentDocument>> {
    override fun invoke(cacheMode: CacheMode): Single<ContentDocument> {
        val retryOptions = overrides?.retryOptions
        // timeout overrides are read but not passed on
        overrides?.timeoutOptions
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = retryOptions,
            timeoutOptions = null
        )
        // Named arguments bind contentId and apiCallOptions to the service parameters by name
        // rather than by position.
        return serviceHolder.service.getContent(
            contentId = contentId,
            apiCallOptions = apiCallOptions
        )
    }
}
