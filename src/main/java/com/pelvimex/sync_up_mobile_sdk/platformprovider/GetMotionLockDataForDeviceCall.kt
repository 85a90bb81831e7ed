package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.CacheRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.syncup.api.PlatformApi
import rxflow.ApiCall2

/**
 * A function that returns an [ApiCall2] that gets the Motion Lock data
 * of the device with the given ID.
 */
class GetMotionLockDataForDeviceCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder,
    private val deviceId: String,
) : (CacheMode) -> ApiCall2<MotionLockDataForDeviceResponse> {
    /**
     * A null overrides leaves retryOptions null. The cache mode is supplied fresh on each
     * invocation.
     */
    override fun invoke(cacheMode: CacheMode): ApiCall2<MotionLockDataForDeviceResponse> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        // This cast throws ClassCastException at once if the service is not a PlatformApi. The
        // later cast inside map runs on the value the call yields, so a type mismatch fails there
        // instead.
        return (serviceHolder.service as PlatformApi)
            .getMotionLock(
                deviceId = deviceId,
                cacheRequest = callContext
            )
            // casts the motion lock result to the requested result type
            .map { motionLock -> motionLock as MotionLockDataForDeviceResponse }
    }
}
