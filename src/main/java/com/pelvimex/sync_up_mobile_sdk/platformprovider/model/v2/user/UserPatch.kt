/*
 * Groups two lists of JsonPatch operations, one aimed at the user profile and one at the
 * application profile.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch

@Suppress("unused")
data class UserPatch(
    private val userProfile: List<JsonPatch>,
    private val applicationProfile: List<JsonPatch>
)
