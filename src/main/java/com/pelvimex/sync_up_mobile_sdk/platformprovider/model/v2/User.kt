package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2

import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.ApplicationProfile
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UserProfile
import kotlinx.parcelize.Parcelize

/**
 * A user record from API v2: the account profile and the app's profile of that user.
 */
@Parcelize
data class User(
    val userProfile: UserProfile,
    val applicationProfile: ApplicationProfile
) : Parcelable
