/*
 * Sends a prepared device grant request to the service and returns its Single of GrantResponse.
 * The same request object is passed on every invoke, and only the cache mode and the override
 * retry options vary the options sent with it.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.GrantResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.GrantRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class GrantCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val request: GrantRequest) : IntegerCallback<CacheMode, Single<GrantResponse>> {
    override fun invoke(cacheMode: CacheMode): Single<GrantResponse> {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        // With null overrides the retry options stay null, and the cache mode is whatever the
        // caller passed to invoke.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.requestDeviceGrant(request, options)
    }
}
