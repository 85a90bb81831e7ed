/*
 * Immutable bundle of phase, install flag, disabled features and banner and sunset texts; the data
 * class compares by all seven fields.
 */
package com.valsaro.syncuptag.model

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.DisabledFeatures

data class TrackerAppSunsetMessage(
    val disabledFeatures: DisabledFeatures,
    val phase: String,
    val appInstalled: Boolean,
    val persistentBannerTitle: String,
    val persistentBannerDescription: String,
    val sunsetMessageTitle: String,
    val sunsetMessageContent: String
)
