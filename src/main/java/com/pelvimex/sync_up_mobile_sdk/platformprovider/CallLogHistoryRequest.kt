/*
 * Fetches call logs for one thing and is invoked as a function with a CacheMode. Whether a query
 * map was given decides which of two service calls is made, and both use the same ApiCallOptions
 * built from the mode and any retry override.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs.CallLog
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class CallLogHistoryRequest (
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val queries: Map<String, String>?,
    private val thingId: String): (CacheMode) -> Single<List<CallLog>> {

    override fun invoke(cacheMode: CacheMode): Single<List<CallLog>> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)
        val api = serviceHolder.service
            // A non-null map, even an empty one, goes to getCallLogs; only a null map falls
            // through the elvis to getThingCallLogs.
            return queries?.let { api.getCallLogs(thingId, it, options) } ?: api.getThingCallLogs(thingId, options)
    }

}
