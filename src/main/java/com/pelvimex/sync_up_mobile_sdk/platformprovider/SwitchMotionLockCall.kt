package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.MotionLock
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import rxflow.ApiCall2
import syncup.api.SyncUpApi
import callbacks.IntegerCallback

/**
 * Keeps one MotionLock and sends it through switchMotionLock each time it is invoked.
 */
class SwitchMotionLockCall(private val overrides: RequestOverrides?,
                           private val serviceHolder: ServiceHolder,
                           motionLock: MotionLock)
    :IntegerCallback<CacheMode, ApiCall2<MotionLock>> {
    private val motionLock = motionLock
    override fun invoke(cacheMode: CacheMode): ApiCall2<MotionLock> {
        // Null overrides yield null retry options.
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        // The result is mapped through PlatformDataProvider.MotionLockIdentity, so the returned
        // call is typed as ApiCall2<MotionLock>.
        return (serviceHolder.service as SyncUpApi).switchMotionLock(motionLock, options).map(
            PlatformDataProvider.MotionLockIdentity
        )
    }
}
