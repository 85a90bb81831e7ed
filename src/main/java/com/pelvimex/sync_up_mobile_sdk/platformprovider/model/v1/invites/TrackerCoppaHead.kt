/*
 * Wraps one optional TrackerCoppa; unlike that class, this wrapper is not Parcelable.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

data class TrackerCoppaHead(
    val trackerCoppa: TrackerCoppa?
)
