package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import android.os.Parcelable

/**
 * The base data class for POSTing invites.
 *
 * @see SendInviteRequest
 * @see SendTrackerInviteRequest
 */
sealed class PostInviteRequest : Parcelable {
    /**
     * Every subtype also needs a label registered in SEND_INVITE_FACTORY.
     */
    abstract val entities: List<Entity>
}
