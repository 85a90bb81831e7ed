/*
 * An RxJava Function that returns each MotionLockResponse unchanged, for use wherever a mapping
 * step is required.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.MotionLockResponse
import io.reactivex.functions.Function

object MotionLockIdentityFunction : Function<MotionLockResponse, MotionLockResponse>{
        override fun apply(motionLock: MotionLockResponse): MotionLockResponse = motionLock
}
