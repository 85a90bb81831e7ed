package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

/**
 * A tracked thing as the platform returns it (a tracker, a pet or a phone). Each subclass fixes
 * its thingType.
 */
abstract class Thing {
    abstract val id: String
    abstract val thingType: Type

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
