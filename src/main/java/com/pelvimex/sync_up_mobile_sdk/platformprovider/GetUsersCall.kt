/*
 * Fetches the current user from the service and runs each successful result through TmoIdUpdater
 * before subscribers see it. The options carry the invocation's cache mode and the override retry
 * options, and provider is used only to build that updater.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class GetUsersCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val provider: PlatformDataProvider
) : IntegerCallback<CacheMode, Single<User>> {
    override fun invoke(cacheMode: CacheMode): Single<User> {
        // With ?. this is null both when there are no overrides and when they carry no retry
        // options.
        val retryOptions: RetryOptions? = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)

        // Each emitted user goes through TmoIdUpdater, built on provider, before subscribers
        // receive it.
        return serviceHolder.service.getCurrentUser(options).doOnSuccess(TmoIdUpdater<User>(provider))
    }
}
