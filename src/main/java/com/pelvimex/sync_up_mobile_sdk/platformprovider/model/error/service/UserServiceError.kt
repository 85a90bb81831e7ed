/*
 * Enumerates user-service failure kinds, each with a fixed integer code, and makes them
 * Parcelable. Writing stores only the constant's name, and the nested Creator, reached through
 * CREATOR, turns that name back into the same constant with valueOf, so the code value never
 * travels in the parcel.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service

import android.os.Parcel
import android.os.Parcelable

enum class UserServiceError(override val code: Int) : ServiceError, Parcelable {
    GENERIC(0),
    INVALID_TERMS_VERSION(1),
    USER_SEARCH_INVALID(2),
    USER_PATCH_INVALID(3),
    USER_NOTIFICATION_TOKEN_INVALID(4),
    USER_GET_NOTIFICATION_TIME_RANGE_INVALID(5),
    NOTIFICATION_PLATFORM_TYPE_INVALID(6),
    INVALID_LOCALE(7),
    WEBCLIENT_APP_CENTER_FAILED(8),
    WEBCLIENT_GOOGLE_MAPS_DATA_RETRIEVAL_FAILED(9),
    NOTIFY_USER_NOT_FOUND(10),
    GET_USER_NOT_FOUND(11),
    PATCH_USER_NOT_FOUND(12),
    WEBCLIENT_SENDGRID_FAILED(13),
    UPDATE_VERSION_NOT_FOUND(14),
    APP_VERSION_PATCH_INVALID(15),
    PATCH_APP_VERSION_NOT_FOUND(16),
    CREATE_VERSION_FAILED(17),
    INVALID_SNOOZE_DATE(18),
    NOTIFICATION_PATCH_INVALID(19),
    PATCH_NOTIFICATION_NOT_FOUND(20),
    GET_NOTIFICATION_NOT_FOUND(21),
    NOTIFICATION_NOT_FOUND_IN_REPO(22),
    NOTIFY_USER_LOG_FAILED(23),
    ACCESS_REQUEST_NOT_FOUND_BY_CODE_IN_REPO(24),
    INVALID_INVITE_REDEEM_USER(25),
    APPLICATION_PROFILE_NOT_FOUND_USER_PROFILE_EXISTS(26),
    UNSUPPORTED_PRODUCTS_ARGUMENT(27),
    PROFILE_ALREADY_EXISTS(28),
    LATEST_TERMS_VERSION_REQUIRED(29),
    MISMATCHED_PRODUCT(30),
    USER_ID_NOT_MATCH_PRINCIPAL_USER_ID(31),
    NOTIFICATION_INVALID_APP_IDENTIFIER(32),
    INVALID_FILE_SIZE(33),
    INVALID_FILE_TYPE(34),
    ACCESS_REQUEST_MSISDN_NOT_MATCH(35),
    ACCESS_REQUEST_EXPIRED(36),
    ACCESS_REQUEST_CODE_NOT_MATCH(37),
    ACCESS_REQUEST_NOT_FOUND_BY_ID_IN_REPO(38),
    ACCESS_REQUEST_ALREADY_REDEEMED(39),
    ACCESS_REQUEST_ALREADY_DELETED(40),
    INVALID_REDEMPTION_PATTERNS(41),
    INVALID_REDEMPTION_MSISDN(42);

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the name is written instead of the ordinal or code, reordering constants or changing
     * codes keeps parcels readable, but renaming a constant does not.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    class Creator : Parcelable.Creator<UserServiceError> {
        override fun createFromParcel(parcel: Parcel): UserServiceError {
            // A null string fails at the non-null assertion, and a name with no matching constant
            // makes valueOf throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserServiceError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserServiceError> = Creator()
    }
}
