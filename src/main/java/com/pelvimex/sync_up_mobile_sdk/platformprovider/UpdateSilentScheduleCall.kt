/*
 * Updates the silent schedule with the stored id, sending a SilentScheduleResponse as the body and
 * yielding the same type back, as a function from CacheMode to a Single. Each invoke builds
 * ApiCallOptions from its cache mode and any retry options in overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode.SilentScheduleResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdateSilentScheduleCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val silentScheduleId: String,
    private val request: SilentScheduleResponse
) : Function1<CacheMode, Single<SilentScheduleResponse>> {
    override fun invoke(cacheMode: CacheMode): Single<SilentScheduleResponse> {
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        val opts = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        // Request and result share one type, so a returned value can be passed to a new call as
        // its request.
        return serviceHolder.service.updateSilentSchedule(silentScheduleId, request, opts)
    }
}
