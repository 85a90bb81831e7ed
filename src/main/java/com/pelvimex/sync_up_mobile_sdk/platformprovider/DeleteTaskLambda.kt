/*
 * Forwards a user task id to deleteUserTask through the held SyncUpApi service, shaped as a
 * (CacheMode) -> Completable so callers supply the cache mode when they run it.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

class DeleteTaskLambda(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val userTaskId: String,
) : (CacheMode) -> Completable {
    override fun invoke(cacheMode: CacheMode): Completable {
        // A null overrides object short-circuits to null retry options rather than throwing.
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // the timeout override is read but not forwarded
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.deleteUserTask(userTaskId, options)
    }
}
