/*
 * Creates an alarm through the SyncUp service from a CreateAlarmRequest and emits the Alarm that
 * the service returns.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.alarm.Alarm
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.alarm.CreateAlarmRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Single

/**
 * Instances can be reused because invoke reads its fields but never changes them. The same request
 * can be sent again under a different CacheMode.
 */
class CreateAlarmCall (private val overrides: RequestOverrides?,
                           private val serviceHolder: ServiceHolder<SyncUpApi>, private val request: CreateAlarmRequest)
    : (CacheMode) -> Single<Alarm> {
    override fun invoke(cacheMode: CacheMode): Single<Alarm> {
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        return serviceHolder.service.createAlarm(request, cacheRequest)
    }
}
