/*
 * Wraps deletion of one thing by id as a function of the cache mode. Each invoke builds fresh
 * ApiCallOptions from that mode and the optional retry overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.trackerprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.TrackerApi
import io.reactivex.Completable

class DeleteV2ThingCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<TrackerApi>,
    private val id: String
) : (CacheMode) -> Completable {

    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = overrides?.retryOptions
        // timeoutOptions is read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        // The Completable from deleteThing is returned with no mapping, so callers see only
        // completion or an error.
        return serviceHolder.service.deleteThing(id, options)
    }
}
