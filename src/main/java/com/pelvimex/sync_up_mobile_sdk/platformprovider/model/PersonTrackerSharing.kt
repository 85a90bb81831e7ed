package com.pelvimex.sync_up_mobile_sdk.platformprovider.model

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppa

/** Body of the share-tracker call: who gets the tracker, which tracker, and the consent for a minor. */
data class PersonTrackerSharing(
    val alternateUser: AlternateUser,
    val thingId: String,
    val trackerCoppa: TrackerCoppa?
)
