/*
 * Gson maps each field to the JSON key given by SerializedName, and an instance built with no
 * arguments holds OFF, a null deviceId and TRACKER.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import com.google.gson.annotations.SerializedName
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing

data class MotionLock(
    @SerializedName("motionLock")
    private val motionLock: MotionLockSwitch? = MotionLockSwitch.OFF,
    @SerializedName("deviceId")
    private val deviceId: String? = null,
    @SerializedName("productType")
    private val productType: Thing.Type = Thing.Type.TRACKER
)
