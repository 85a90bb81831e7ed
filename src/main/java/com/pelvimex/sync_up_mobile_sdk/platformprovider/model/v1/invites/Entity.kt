package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Something an invitation gives access to, such as a THING with its id and display name.
 */
@Parcelize
data class Entity(
    val type: String,
    val id: String,
    val name: String?
) : Parcelable
