/*
 * Wraps one family-location task creation on the SyncUp service as a function of the cache mode.
 * The request and optional overrides are fixed at construction, the cache mode is chosen on each
 * call, and each call returns the service's Single without mapping it.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledtasks.AlertsFamilyLocation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledtasks.CreateAlertRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single
import syncup.api.SyncUpApi

class CreateScheduledTaskInvoke(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val request: CreateAlertRequest,
) : (CacheMode) -> Single<AlertsFamilyLocation> {

    override fun invoke(cacheMode: CacheMode): Single<AlertsFamilyLocation> {

        // When overrides is null, retryOptions is null too, and the cache mode is passed through
        // as given.
        val apiCallOptions = ApiCallOptions(
            cacheMode = cacheMode,
            retryOptions = overrides?.retryOptions,
            // the timeout override is read but not passed on
            timeoutOptions = overrides?.timeoutOptions.let { null }
        )

        // The service is read from the holder on each invoke, not at construction.
        return serviceHolder.service.createFamilyLocationTask(request, apiCallOptions)
    }
}
