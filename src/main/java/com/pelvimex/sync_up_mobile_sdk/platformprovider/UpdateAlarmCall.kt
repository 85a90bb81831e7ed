/*
 * Applies a list of JSON patches to one alarm, identified by its id, through the service's
 * updateAlarm and returns the updated Alarm as a Single. Invoke builds ApiCallOptions from the
 * cache mode passed in plus any retry override.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.alarm.Alarm
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Single
import syncup.api.SyncUpApi
import callback.IntegerCallback

class UpdateAlarmCall(private val overrides: RequestOverrides?,
                      private val serviceHolder: ServiceHolder<SyncUpApi>,
                      alarmId:String,
                      patches: List<JsonPatch>)
    :IntegerCallback<CacheMode, Single<Alarm>> {
    private val alarmId = alarmId
    /**
     * The list is kept as given and is not checked, so an empty list is forwarded as is. If the
     * caller later changes a mutable list behind it, later invokes send the changed list.
     */
    private val patches = patches
    override fun invoke(cacheMode: CacheMode): Single<Alarm> {
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        return serviceHolder.service.updateAlarm(alarmId, patches, options)
    }
}
