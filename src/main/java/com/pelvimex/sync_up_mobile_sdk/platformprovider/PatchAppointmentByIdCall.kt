package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import rxflow.ApiCall

/**
 * Updates the calendar event with this id. The patch list is untyped and is sent as is, including
 * when empty.
 */
internal class PatchAppointmentByIdCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder, private val id: String, private val patches: List<*>) : IntegerCallback<CacheMode, ApiCall> {
    override fun invoke(cacheMode: CacheMode): ApiCall {
        val retryOptions = if (overrides == null) null else overrides.getRetryOptions()
        val timeoutOptions = if (overrides == null) null else overrides.getTimeoutOptions()
        // With overrides null, only the cache mode reaches the call.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.getService<SyncUpApi>().updateCalendarEvent(id, patches, options)
    }
}
