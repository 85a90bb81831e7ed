package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an invitation grants: the named resource, how it is redeemed and the entities it covers.
 */
@Parcelize
data class AccessPermissions(
    val name: String?,
    val resourceId: String?,
    val redemptionPattern: RedemptionPattern?,
    val accessRole: String?,
    val entities: List<Entity>
) : Parcelable
