/*
 * Patches one reminder event with a list of JSON patches through the service's
 * patchCalendarReminder, as a function from CacheMode to a Single of the updated ReminderEvent.
 * The stored patch list is passed unchanged on every invoke, together with ApiCallOptions built
 * from the given cache mode and any retry options in overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.calendar.ReminderEvent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdateReminderEventCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val reminderId: String,
    private val request: List<JsonPatch>
) : Function1<CacheMode, Single<ReminderEvent>> {
    override fun invoke(cacheMode: CacheMode): Single<ReminderEvent> {
        // Null overrides gives null retryOptions here.
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        val opts = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        return serviceHolder.service.patchCalendarReminder(reminderId, request, opts)
    }
}
