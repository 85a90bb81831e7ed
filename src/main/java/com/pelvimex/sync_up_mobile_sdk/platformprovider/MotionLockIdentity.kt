/*
 * Passes a MotionLockResponse through unchanged as an RxJava Function; apply returns the very
 * instance it receives, so map emits it as is.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.MotionLockResponse
import io.reactivex.functions.Function

object MotionLockIdentity : Function<MotionLockResponse, MotionLockResponse> {
    override fun apply(t: MotionLockResponse): MotionLockResponse {
        return identity(t)
    }

    fun identity(motionLock: MotionLockResponse) = motionLock
}
