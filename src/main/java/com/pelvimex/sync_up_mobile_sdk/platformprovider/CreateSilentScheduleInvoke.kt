/*
 * Turns a silent-schedule creation on the SyncUp service into a function of the cache mode. One
 * instance can be run again with a different cache mode, and it always sends the request it was
 * given at construction.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode.CreateSilentScheduleRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode.SilentScheduleResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

class CreateSilentScheduleInvoke(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val request: CreateSilentScheduleRequest,
) : (CacheMode) -> Single<SilentScheduleResponse> {

    /**
     * Options are built afresh on every call, so no state carries over between invocations.
     */
    override fun invoke(cacheMode: CacheMode): Single<SilentScheduleResponse> {

        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        )

        // The response Single is returned as the service gives it, with no mapping.
        return serviceHolder.service.createSilentSchedule(request, apiCallOptions)
    }
}
