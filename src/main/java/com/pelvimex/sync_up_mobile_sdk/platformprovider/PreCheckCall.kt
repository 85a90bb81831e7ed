/*
 * Runs an onboarding precheck for a device by sending the stored PrecheckRequest to
 * SyncUpApi.precheckDeviceOnboarding and emitting the PrecheckResponse. The request is fixed when
 * the object is built. The CacheMode given at invoke time and any retry overrides form the
 * ApiCallOptions, with null retry options when overrides is null.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.PrecheckResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.PrecheckRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Single
import syncup.api.SyncUpApi

class PreCheckCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val request: PrecheckRequest
) : (CacheMode) -> Single<PrecheckResponse> {
    override fun invoke(cacheMode: CacheMode): Single<PrecheckResponse> {
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)

        // The same request instance is sent on every invoke.
        return serviceHolder.service.precheckDeviceOnboarding(request, options)
    }
}
