/*
 * Creates a scheduled school mode through the SyncUp service and emits the ScheduledSchoolMode
 * that it returns. The request is a CreateScheduledTaskRequest held from construction. Each
 * invocation builds call options from the given cache mode and any retry overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode.CreateScheduledTaskRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode.ScheduledSchoolMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Single

class CreateScheduledSchoolModeCall  (private val overrides: RequestOverrides?,
                   private val serviceHolder: ServiceHolder<SyncUpApi>, private val request: CreateScheduledTaskRequest)
    : (CacheMode) -> Single<ScheduledSchoolMode> {
    override fun invoke(cacheMode: CacheMode): Single<ScheduledSchoolMode> {
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        // Only cacheMode and retryOptions feed the options. The third argument is always null in
        // this method.
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        return serviceHolder.service.createScheduledSchoolMode(request, cacheRequest)
    }
}
