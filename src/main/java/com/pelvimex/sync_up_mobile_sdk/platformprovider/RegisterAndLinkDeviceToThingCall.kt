/*
 * Registers a device by hardware id and links it to a thing in one request. Invoke builds a
 * DeviceLinkOperation of kind REGISTER carrying the hardware id and onboarding method, then sends
 * it to SyncUpApi.linkDeviceToThing for thingId. The result is typed as Single<Any>, so callers
 * receive no typed response model.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.OnboardingMethod
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLinkOperation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import apioptions.RetryOptions
import io.reactivex.Single
import syncup.api.SyncUpApi

class RegisterAndLinkDeviceToThingCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val thingId: String,
    private val hardwareId: String,
    private val onboardingMethod: OnboardingMethod
) : (CacheMode) -> Single<Any> {

    override fun invoke(cacheMode: CacheMode): Single<Any> {
        val retryOptions: RetryOptions? = overrides?.retryOptions
        // queried but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode, retryOptions, null)

        // A new DeviceLinkOperation is built on every invoke from the values fixed at
        // construction, with onboardingMethod passed by name.
        return serviceHolder.service.linkDeviceToThing(
            thingId,
            DeviceLinkOperation(DeviceLinkOperation.Kind.REGISTER, hardwareId, onboardingMethod = onboardingMethod),
            options
        )
    }
}
