/*
 * Sends one MotionLock to the service's setMotionLock for a chosen cache mode and returns a Single
 * of MotionLockResponse. The MotionLock is fixed at construction. On each invoke the cache mode
 * and any retry override become ApiCallOptions, and the service result then passes through a map
 * step before it reaches the caller.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.MotionLock
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.MotionLockResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Single
import syncup.api.SyncUpApi
import callback.IntegerCallback

class SwitchMotionLockCall(private val overrides: RequestOverrides?,
                           private val serviceHolder: ServiceHolder<SyncUpApi>,
                           motionLock: MotionLock)
    :IntegerCallback<CacheMode, Single<MotionLockResponse>> {
    private val motionLock = motionLock
    override fun invoke(cacheMode: CacheMode): Single<MotionLockResponse> {
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        // Under RxJava's map, a failed setMotionLock skips the mapper and its error reaches the
        // caller unchanged; only a success value is mapped.
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)

        // The result is mapped through MotionLockIdentity, so the returned
        // call is typed as Single<MotionLockResponse>.
        return serviceHolder.service.setMotionLock(motionLock, options).map(
            MotionLockIdentity
        )
    }
}
