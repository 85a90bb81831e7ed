/*
 * Sends the calendar id to the service's deleteCalendar call, wrapped as a function that takes the
 * cache mode per call and hands back the resulting Completable.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

class DeleteReminderByCalendarIdLambda(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val calendarId: String,
) : (CacheMode) -> Completable {
    /**
     * Each invoke builds fresh options from the given cache mode, so one instance can be run again
     * with a different mode.
     */
    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        // the timeout override is read but not forwarded
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.deleteCalendar(calendarId, options)
    }
}
