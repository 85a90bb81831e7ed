/*
 * Sends a UserPatch to SyncUpApi.updateCurrentUser and emits the resulting User. No user id is
 * taken; the patch goes to the service's current-user update. Each invoke pairs the given
 * CacheMode with any override retry options in one ApiCallOptions.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UserPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Single
import syncup.api.SyncUpApi

class PatchUserCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val patch: UserPatch
) : (CacheMode) -> Single<User> {
    override fun invoke(cacheMode: CacheMode): Single<User> {
        // This is null when overrides is null, so the request then carries no retry settings.
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)

        return serviceHolder.service.updateCurrentUser(patch, options)
    }
}
