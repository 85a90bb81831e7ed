/*
 * Creates a reminder through the SyncUp service. The same ReminderEvent type serves as both the
 * request body and the emitted result.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.calendar.ReminderEvent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Single

class CreateReminderCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val reminderEventRequest: ReminderEvent)
    : (CacheMode) -> Single<ReminderEvent>
{

    override fun invoke(
        cacheMode: CacheMode
    ): Single<ReminderEvent> {
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        // Nothing in this method catches errors from the service call, so they reach the caller
        // unchanged.
        return serviceHolder.service.createReminder(reminderEventRequest, cacheRequest)
    }
}
