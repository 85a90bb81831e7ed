/*
 * Applies a list of JSON patches to the calendar event with the given id through the service's
 * updateCalendarEvent, completing without a value. The id and patches are fixed at construction,
 * and each invoke adds its cache mode and any override retry options.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Completable

internal class PatchAppointmentByIdCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val id: String, private val patches: List<JsonPatch>) : IntegerCallback<CacheMode, Completable> {
    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        // Retry options are null when overrides is null.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.updateCalendarEvent(id, patches, options)
    }
}
