package com.valsaro.ras.sdk

import com.valsaro.ras.sdk.models.AccessToken
import com.valsaro.ras.utils.RasPrefs

/**
 * Access to the identity (RAS) preferences and the tokens stored there.
 */
class RasPrefsData {
    companion object {
        private const val PROFILE_FIRST_NAME = "com.valsaro.firstName"

        /** The RAS preferences. */
        val prefs: RasPrefs get() = RasPrefs.getInstance()

        fun prefs(): RasPrefs = prefs

        fun preferences(): RasPrefs = prefs

        /** The stored access token; null when none is stored or it can't be read. */
        fun getAccessToken(): AccessToken? = prefs.getAccessToken()

        fun readAccessToken(): AccessToken? = getAccessToken()

        fun loadAccessToken(): AccessToken? = getAccessToken()

        /** Whether the profile (the user's first name) has been fetched and stored. */
        fun hasProfileData(): Boolean = !prefs.readString(PROFILE_FIRST_NAME).isNullOrEmpty()
    }
}
