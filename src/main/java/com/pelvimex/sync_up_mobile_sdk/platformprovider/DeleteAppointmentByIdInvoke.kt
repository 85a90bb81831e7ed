/*
 * Deletes a calendar event by id through the SyncUp service. The class is a function from cache
 * mode to the service's Completable, with the id and overrides fixed when it is built.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Completable
import syncup.api.SyncUpApi

class DeleteAppointmentByIdInvoke (
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val id: String
) : (CacheMode) -> Completable {

    override fun invoke(cacheMode: CacheMode): Completable {

        // Null overrides give null retry options, and the cache mode is passed as given.
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        )

        return serviceHolder.service.deleteCalendarEvent(id, apiCallOptions)
    }
}
