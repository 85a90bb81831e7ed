/*
 * Holds a thing id and on invoke calls dismissSos for it through the held SyncUpApi service,
 * returning that Completable as the result of the function.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

/**
 * Shares the (CacheMode) -> Completable shape, so callers can run it the same way as the delete
 * wrappers.
 */
class DismissSosLambda(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thingId: String,
) : (CacheMode) -> Completable {
    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // the options are built but this call does not take them
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.dismissSos(
            thingId = thingId,
        )
    }
}
