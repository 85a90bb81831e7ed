/*
 * Keeps RAS values in one preferences store layered on ASDKEnvPrefs, reached through a single
 * lazily created instance. The companion holds the key names, the instance accessor and a helper
 * that clears session state. The access token is stored as a JSON string and parsed back on read.
 */
package com.valsaro.ras.utils

import androidx.annotation.Keep
import com.valsaro.commonssdk.prefs.ASDKEnvPrefs
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.ras.sdk.models.AccessToken

@Keep
class RasPrefs private constructor() :
    ASDKEnvPrefs(RAS_PREFERENCES_NAME) {
    companion object {
        @JvmStatic
        fun sessionHasBeenInvalidated() {
            with(getInstance()) {
                remove(SESSION_TTL)
                remove(SESSION_ID)
                remove(ACCESS_TOKEN)
                remove(AUTH_CODE)
            }
        }

        //ASDK RAS Env Preferences Constants
        const val RAS_PREFERENCES_NAME = "com.valsaro.rassdk_ASDK_RAS"

        //ASDK RAS Env Preferences Keys
        const val UUID = "com.valsaro.uuid"

        const val USER_ID = "com.valsaro.userId"

        const val FIRST_NAME = "com.valsaro.firstName"

        const val KEEP_ME_LOGIN = "com.valsaro.keep_me_login"

        const val SESSION_ID = "com.valsaro.rassdk_session_id"

        const val SESSION_TTL = "com.valsaro.rassdk_session_ttl"

        const val AUTH_CODE = "com.valsaro.rassdk.authcode"

        const val ACCESS_TOKEN = "com.valsaro.rassdk.accesstoken"

        const val IS_BAS_REGISTERED = "com.valsaro.rassdk.isbasregistered"

        const val IS_BIO_ALREADY_TRIGGERED  = "isBioAlreadyTriggered"

        const val ACR_VALUES = "acr_values"

        const val ACR_VALUE_LOA3E = "loa3e"

        const val KEY_USER_ID = "ui_user_id"

        const val KEY_FIRST_NAME = "ui_first_name"

        const val KEY_IS_BIO_REGISTERED = "ui_is_bio_registered"

        const val KEY_UUID = "access_token_uuid"

        const val KEY_CODE_UUID = "authcode_uuid"

        const val IS_FALLBACK_LOGIN = "isFallbackLogin"

        const val IS_BIO_ENABLED = "com.valsaro.rassdk.isBasEnabled"


        @Volatile
        private var rasPrefs: RasPrefs? = null

        @JvmStatic
        fun getInstance(): RasPrefs {
            // Double-checked locking: the @Volatile field lets other threads see the stored
            // instance, and the second null check inside the lock stops two threads from each
            // creating one.
            return rasPrefs ?: synchronized(this) {
                rasPrefs ?: RasPrefs().also { prefs ->
                    rasPrefs = prefs
                }
            }
        }
    }

    fun bioEnabled(): Boolean = readBoolean(IS_BIO_ENABLED)




    /**
     * Returns null when nothing is stored under ACCESS_TOKEN and also when the stored JSON fails
     * to parse, so callers cannot tell these two cases apart.
     */
    fun getAccessToken(): AccessToken? {
        getInstance().readString(ACCESS_TOKEN)?.let { accessTokenJson ->
            return try {
                JsonUtils.gson.fromJson(accessTokenJson, AccessToken::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }
}
