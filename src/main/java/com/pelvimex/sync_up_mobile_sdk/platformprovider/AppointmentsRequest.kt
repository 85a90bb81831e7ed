/*
 * Fetches calendar events that match a query map and is invoked as a function with a CacheMode.
 * Each call puts that mode and any retry override into new ApiCallOptions, passes queries through
 * unchanged, and returns the untyped Single from getCalendarEvents without mapping it.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class AppointmentsRequest (
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val queries: Map<String, String>
): (CacheMode) -> Single<Any> {

    override fun invoke(cacheMode: CacheMode): Single<Any> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)

        return serviceHolder.service.getCalendarEvents(queries, options)

    }

}
