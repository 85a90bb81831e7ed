/*
 * Fetches activity for one thing id and query map, and an instance is called like a function with
 * a CacheMode. Each call builds fresh ApiCallOptions from that mode and any retry override, then
 * returns the service's Single without mapping it.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.activity.DeviceActivity
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class ActivityDataRequest (
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thingId: String,
    private val queries: Map<String, String>
): (CacheMode) -> Single<DeviceActivity> {

    override fun invoke(cacheMode: CacheMode): Single<DeviceActivity> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)
        // thingId and queries are sent unchanged, so an empty map is passed as is rather than
        // dropped.
        return serviceHolder.service.getThingActivity(thingId, queries, options)

    }

}
