/*
 * Enumerates ten tooltip kinds as plain constants with no fields or behavior attached.
 */
package com.valsaro.syncuptag.enums

enum class EnhanceTooltipType {
    VIRTUAL_BOUNDARY,
    PUSH_NOTIFICATION,
    INCOMPLETE_TRACKER_PROFILE,
    INCOMPLETE_PHONE_LOCATION_PROFILE,
    SHARE_LOCATION,
    SHARE_TRACKER,
    ADD_TRACKER,
    INCOMPLETE_TRACKER_PROFILE_ON_MAP,
    PERSON_TRACKER_SHARING,
    NO_INVITE
}
