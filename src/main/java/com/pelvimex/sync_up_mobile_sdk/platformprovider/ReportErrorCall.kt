/*
 * Wraps one error code report as a callback keyed on cache mode. Invoke turns the mode plus any
 * retry override into ApiCallOptions, forwards the stored request to the service's reportError and
 * returns its Completable unchanged.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.ErrorCodeRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Completable
import syncup.api.SyncUpApi
import callback.IntegerCallback

class ReportErrorCall(private val overrides: RequestOverrides?,
                      private val serviceHolder: ServiceHolder<SyncUpApi>,
                      request: ErrorCodeRequest)
    :IntegerCallback<CacheMode, Completable> {
    private val request: ErrorCodeRequest = request
    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        // The service is fetched from the holder here rather than at construction, so each invoke
        // uses whatever service the holder has at that moment.
        return serviceHolder.service.reportError(request, options)
    }
}
