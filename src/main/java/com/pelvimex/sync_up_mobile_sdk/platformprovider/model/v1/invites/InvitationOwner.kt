package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The person on one side of an invitation, as the invitation shows them.
 */
@Parcelize
data class InvitationOwner(
    val userId: String?,
    val firstName: String?,
    val lastName: String?
) : Parcelable
