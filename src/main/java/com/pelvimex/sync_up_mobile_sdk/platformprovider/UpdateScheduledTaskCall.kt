/*
 * Updates one scheduled task from a CreateAlertRequest and yields the AlertsFamilyLocation the
 * service returns, as a function from CacheMode to a Single. Each invoke builds ApiCallOptions
 * from the given cache mode and any retry options in overrides and sends them with taskId and the
 * request to updateFamilyLocationTask.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledtasks.AlertsFamilyLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledtasks.CreateAlertRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdateScheduledTaskCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val taskId: String,
    private val request: CreateAlertRequest
) : Function1<CacheMode, Single<AlertsFamilyLocation>> {
    override fun invoke(cacheMode: CacheMode): Single<AlertsFamilyLocation> {
        // With overrides null this is null, and the options carry only cacheMode.
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        val opts = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        return serviceHolder.service.updateFamilyLocationTask(taskId, request, opts)
    }
}
