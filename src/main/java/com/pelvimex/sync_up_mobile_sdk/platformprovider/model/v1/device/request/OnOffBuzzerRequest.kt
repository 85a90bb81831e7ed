/*
 * Buzzer command with an optional on/off state and duration, both defaulting to null.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request

data class OnOffBuzzerRequest(
    val onOff: Boolean? = null,
    val duration: Int? = null
)
