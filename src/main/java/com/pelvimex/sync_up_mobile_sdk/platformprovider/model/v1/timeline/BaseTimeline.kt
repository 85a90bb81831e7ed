package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline

/**
 * Base Timeline class
 */
sealed class BaseTimeline
