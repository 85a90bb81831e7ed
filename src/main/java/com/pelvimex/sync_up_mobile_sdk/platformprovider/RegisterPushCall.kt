/*
 * Registers for push notifications by sending a stored RegisterPush request to
 * SyncUpApi.registerPush. Like the other call classes, the object is a function of CacheMode. Each
 * invoke builds ApiCallOptions from that mode and any retry overrides, then returns the service's
 * Completable directly.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.RegisterPush
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Completable
import syncup.api.SyncUpApi

/**
 * Returns a plain Completable, so no response body type is declared for push registration.
 */
class RegisterPushCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val request: RegisterPush
) : (CacheMode) -> Completable {
    override fun invoke(cacheMode: CacheMode): Completable {
        // When overrides is null this is null, and no retry settings reach the request.
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)

        return serviceHolder.service.registerPush(request, options)
    }
}
