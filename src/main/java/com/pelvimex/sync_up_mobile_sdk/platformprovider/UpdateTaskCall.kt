/*
 * Applies a list of JSON patches to the user task with userTaskId and yields the updated Task, as
 * a function from CacheMode to a Single. Each invoke packs the given cache mode and any retry
 * options from overrides into ApiCallOptions and passes them with the id and patches to
 * updateUserTask.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.task.Task
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdateTaskCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val userTaskId: String,
    private val patches: List<JsonPatch>
) : Function1<CacheMode, Single<Task>> {
    override fun invoke(cacheMode: CacheMode): Single<Task> {
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        val opts = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        return serviceHolder.service.updateUserTask(userTaskId, patches, opts)
    }
}
