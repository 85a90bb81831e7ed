package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.Device

/**
 * A tracked thing as the platform returns it (a tracker, a pet or a phone). Each subclass fixes
 * its thingType.
 */
abstract class Thing {
    abstract val id: String
    abstract val thingType: Type
    abstract val currentDevice: Device?

    enum class Type {
        TRACKER,
        PET,
        PHONE
    }

    enum class Status {
        ACTIVE,
        INACTIVE
    }
}
