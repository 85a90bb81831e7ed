/*
 * Sends a push device token to unregisterPush when invoked, as a (CacheMode) -> Completable; the
 * token and overrides are captured at construction and reused on each call.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

class DeregisterPushLambda(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val deviceToken: String,
) : (CacheMode) -> Completable {

    override fun invoke(cacheMode: CacheMode): Completable {
        // Null overrides lead to null retry options being passed into ApiCallOptions.
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // the timeout override is read but not forwarded
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.unregisterPush(deviceToken, options)
    }
}
