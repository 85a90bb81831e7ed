/*
 * Fetches calendar events of one CalendarEventType for one thing and is invoked as a function with
 * a CacheMode. Each call builds ApiCallOptions from that mode and any retry override and returns
 * the untyped Single from getCalendarEventsOfType.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.calendar.CalendarEventType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class CalendarEventByTypeRequest (
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thingId: String,
    private val type: CalendarEventType): (CacheMode) -> Single<Any> {

    override fun invoke(cacheMode: CacheMode): Single<Any> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)
        // thingId and type are fixed at construction, so each invoke repeats the same query and
        // only the cache mode varies.
        return serviceHolder.service.getCalendarEventsOfType(thingId, type, options)

    }

}
