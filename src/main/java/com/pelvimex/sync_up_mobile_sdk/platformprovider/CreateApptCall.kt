/*
 * Creates a calendar appointment through the SyncUp service and completes without a value, so
 * callers learn only whether it succeeded or failed.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.calendar.CreateApptRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Completable

class CreateApptCall (private val overrides: RequestOverrides?,
                          private val serviceHolder: ServiceHolder<SyncUpApi>, request: CreateApptRequest)
    : (CacheMode) -> Completable {
    /**
     * This field is copied from a plain constructor parameter instead of being declared as a val
     * parameter. The effect is the same: a private, read-only field used by invoke.
     */
    private val request: CreateApptRequest = request

    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        return serviceHolder.service.createAppointment(request, cacheRequest)
    }
}
