/*
 * Although named for scheduled tasks, the work here is a call to deleteFamilyLocationTask with the
 * stored task id, wrapped as a (CacheMode) -> Completable.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

class DeleteScheduledTaskLambda(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val taskId: String,
) : (CacheMode) -> Completable {
    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // the timeout override is read but not forwarded
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        // The service is fetched from the holder at call time, and the Completable it returns is
        // passed straight back.
        return serviceHolder.service.deleteFamilyLocationTask(taskId, options)
    }
}
