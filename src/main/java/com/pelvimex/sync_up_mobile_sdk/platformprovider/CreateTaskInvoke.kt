/*
 * Wraps the creation of a user task on the SyncUp service as a function from cache mode to the
 * resulting Single<Task>, with the request and overrides held as fixed fields.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.task.CreateTaskRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.task.Task
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

class CreateTaskInvoke(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val request: CreateTaskRequest,
) : (CacheMode) -> Single<Task> {

    override fun invoke(cacheMode: CacheMode): Single<Task> {

        // Retry options come from overrides when they are present and are null otherwise.
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        )

        // The holder's service is looked up at each invocation.
        return serviceHolder.service.createUserTask(request, apiCallOptions)
    }
}
