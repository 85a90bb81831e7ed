/*
 * Fetches the alarm list and is called as a function with a CacheMode. That mode goes into fresh
 * ApiCallOptions beside any retry override, and the service result is recast to a list of nullable
 * alarms.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.alarm.Alarm
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

internal class AlarmsRequest (private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>): (CacheMode) -> Single<List<Alarm?>> {

    override fun invoke(cacheMode: CacheMode): Single<List<Alarm?>> {
        val retryOverride = overrides?.retryOptions
        // The timeout override is read but not passed on.
        overrides?.timeoutOptions
        val options: ApiCallOptions = ApiCallOptions(cacheMode, retryOverride, null)
        val api = serviceHolder.service.getAlarms(options)
        // The cast is unchecked, so element types are not verified here; a wrong element type
        // surfaces as ClassCastException only where an alarm is read.
        @Suppress("UNCHECKED_CAST")
        return api as Single<List<Alarm?>>
    }

}
