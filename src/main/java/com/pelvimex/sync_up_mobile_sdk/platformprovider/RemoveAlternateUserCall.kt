/*
 * Updates a thing's alternate user by sending a ThingIdPatch to SyncUpApi.updateAlternateUser and
 * emitting the resulting Tracker. The thingId field holds that ThingIdPatch, which is passed
 * unchanged as the request. Invoke adds ApiCallOptions built from the caller's CacheMode and any
 * retry overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.ThingIdPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Single
import syncup.api.SyncUpApi

class RemoveAlternateUserCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thingId: ThingIdPatch
) : (CacheMode) -> Single<Tracker> {
    override fun invoke(cacheMode: CacheMode): Single<Tracker> {
        // Null overrides give null retry options for the request.
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)

        return serviceHolder.service.updateAlternateUser(thingId, options)
    }
}
