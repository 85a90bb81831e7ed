package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Single
import syncup.api.SyncUpApi
import callback.IntegerCallback

/**
 * Wraps createUser for a single User and returns the created User as Single.
 */
class SaveUsersCall(private val overrides:RequestOverrides?,
                    private val serviceHolder:ServiceHolder<SyncUpApi>,
                    user:User):IntegerCallback<CacheMode, Single<User>> {
    private val users = user
    override fun invoke(cacheMode: CacheMode): Single<User> {
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        // Carries the caller's cache mode and, if overrides exist, their retry options.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.createUser(users, options)
    }
}
