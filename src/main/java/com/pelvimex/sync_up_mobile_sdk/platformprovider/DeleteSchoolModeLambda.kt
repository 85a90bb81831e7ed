/*
 * Forwards one scheduled school mode id to deleteScheduledSchoolMode, built as a function of
 * CacheMode so the cache mode is chosen on each invocation.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

class DeleteSchoolModeLambda(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val scheduleSchoolModeId: String,
) : (CacheMode) -> Completable {
    override fun invoke(cacheMode: CacheMode): Completable {
        // With overrides null, retry options come out null and the options carry just the cache
        // mode.
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // the timeout override is read but not forwarded
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.deleteScheduledSchoolMode(scheduleSchoolModeId, options)
    }
}
