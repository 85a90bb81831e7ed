/*
 * Sends a full ScheduledSchoolMode object to update the schedule with the stored id and yields the
 * ScheduledSchoolMode the service returns, as a function from CacheMode to a Single. Each invoke
 * takes the caller's cache mode and any retry options from overrides into new ApiCallOptions.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode.ScheduledSchoolMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdateScheduledSchoolModeCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val scheduleSchoolModeId: String,
    private val request: ScheduledSchoolMode
) : Function1<CacheMode, Single<ScheduledSchoolMode>> {
    override fun invoke(cacheMode: CacheMode): Single<ScheduledSchoolMode> {
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        val opts = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        // The service is fetched from the holder on each invoke rather than stored at
        // construction.
        return serviceHolder.service.updateScheduledSchoolMode(scheduleSchoolModeId, request, opts)
    }
}
