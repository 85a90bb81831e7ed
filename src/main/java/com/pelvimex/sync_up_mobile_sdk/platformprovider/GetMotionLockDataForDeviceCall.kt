package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.MotionLockResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

/**
 * A function that returns an [Single] that gets the Motion Lock data
 * of the device with the given ID.
 */
class GetMotionLockDataForDeviceCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val deviceId: String,
) : (CacheMode) -> Single<MotionLockResponse> {
    /**
     * A null overrides leaves retryOptions null. The cache mode is supplied fresh on each
     * invocation.
     */
    override fun invoke(cacheMode: CacheMode): Single<MotionLockResponse> {
        val retryOptions = overrides?.retryOptions
        val timeoutOptions = overrides?.timeoutOptions
        val callContext = CacheRequest(cacheMode, retryOptions, null)
        return serviceHolder.service
            .getMotionLock(
                deviceId = deviceId,
                apiCallOptions = callContext
            )
            // casts the motion lock result to the requested result type
            .map { motionLock -> motionLock as MotionLockResponse }
    }
}
