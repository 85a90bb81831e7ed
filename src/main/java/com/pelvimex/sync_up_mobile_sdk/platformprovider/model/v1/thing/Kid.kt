package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

/** The enums a kid's watch is described with; sent by constant name. */
class Kid {
    enum class Type { WATCH, OTHER }

    enum class LocationRateProfile { PREDEFINED, CUSTOM, DEFAULT }

    enum class LocationRateType { PERSON, OTHER }
}
