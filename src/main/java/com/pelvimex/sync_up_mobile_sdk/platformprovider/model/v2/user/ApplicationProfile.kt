package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Locale
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The app's part of a user record: notification preferences, the accepted terms (terms, icn,
 * coppa), push registration, month of birth (mob, "MM/yyyy"), locale and product.
 */
@Parcelize
data class ApplicationProfile(
    val userId: String,
    val preferences: Preferences?,
    val pushNotificationTokens: List<PushNotificationToken>?,
    val terms: Terms?,
    val icn: Terms?,
    val coppa: Terms?,
    val notificationPreferences: Map<String, Boolean>?,
    val deviceRegistrationId: String?,
    val mob: String?,
    val locationPermission: LocationPermission?,
    val locale: Locale?,
    val trackerPairing: TrackerPairing?,
    val purchases: List<String>?,
    @JsonAdapter(ISO8601DateAdapter::class)
    val modifiedDate: Date?,
    @SerializedName("OLPairId")
    val OLPairId: String?,
    val product: Product?
) : Parcelable
