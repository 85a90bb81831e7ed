/*
 * Plain enum of six feature constants with no fields or behavior.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2

enum class DisabledFeatures {
    WATCH_PAIRING,
    CONTACTS,
    ACCEPT_GUARDIAN_INVITE,
    GROUP_CREATION,
    GROUP_MEMBER_INVITE,
    VIDEO_CALLING
}
