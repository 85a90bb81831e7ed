package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs

/**
 * Kind of a logged message.
 */
enum class SmsType {
    SMS,
    MMS
}
