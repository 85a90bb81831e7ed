/*
 * Keeps one shared preferences store for DAT-related values and defines the key names callers use
 * with it. AKA keys are private prefixes that are combined with a client id, so each client has
 * its own key. The builder functions do this combining, and the @JvmStatic getters expose the same
 * results to Java. getInstance creates the single instance lazily. clearAllDats removes three DAT
 * entries, one of them keyed by the current client.
 */
package com.valsaro.datsdk.utils

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.prefs.ASDKEnvPrefs

@Keep
class DATPrefs private constructor(): ASDKEnvPrefs(DAT_PREFERENCES_NAME) {

    companion object {

        const val DAT_PREFERENCES_NAME = "com.valsaro.datsdk_ASDK_DAT"
        const val APPID = "com.valsaro.datsdk_appid"
        const val APP_LANGUAGE = "com.valsaro.datsdk_applanguage"
        const val FCMID = "com.valsaro.datsdk_fcmid"
        const val PREFERENCE_SUFFIX = "ASDK_FCM_HANDLER"
        const val PREFS_DEVICE_ID = "com.valsaro.datsdk_device_id"
        const val PREFS_DAT_TOKEN = "com.valsaro.datsdk_dat_token"
        /**
         * These three prefixes are never used as keys on their own, only with a client id appended
         * by the builders below.
         */
        private const val PREFS_AKA_DAT_TOKEN = "com.valsaro.datsdk_aka_dat_token"
        private const val PREFS_AKA_TOKEN = "com.valsaro.datsdk_aka_token"
        private const val PREFS_AKA_TOKEN_TIME = "com.valsaro.datsdk_aka_token.time"
        const val PREFS_MSISDN = "com.valsaro.datsdk_sim_msisdn"
        const val PREFS_SIM_STATE = "com.valsaro.datsdk_sim_state"
        const val PREFS_DAT_USE_HARDCODED_MSISDN = "com.valsaro.datsdk_use_hardcoded_msisdn"
        const val PREFS_SET_NETWORK_DETAILS = "com.valsaro.datsdk_setNetworkDetails"
        const val PREFS_ENRICHED_TOKEN_WORKER_STARTED = "com.valsaro.datsdk_EnrichedToken.started"
        const val PREFS_DH_DEVICE_PUBLIC_KEY = "com.valsaro.datsdk_device_pub_key_dh"
        const val PREFS_RSA_DEVICE_PUBLIC_KEY = "com.valsaro.datsdk_device_pub_key_rsa"
        const val PREFS_SERVER_PUBLIC_KEY = "com.valsaro.datsdk_server_pub_key"
        const val PREFS_DAT_PK = "com.valsaro.datsdk_dat_pk"
        const val PREFS_ENRICHED_DAT_TOKEN = "com.valsaro.datsdk_EnrichedToken"
        const val PREFS_AKA_TOKEN_INFO_LIST = "com.valsaro.datsdk_aka_token_info_list"
        /**
         * Joins the prefix and the client id with a hyphen.
         */
        private const val AKA_KEY_FORMAT = "%s-%s"

        @JvmStatic
        fun getAKADatTokenKey(clientId: String): String {
            return buildAkaDatTokenKey(clientId)
        }

        @JvmStatic
        fun getAKATokenKey(clientId: String): String {
            return buildAkaTokenKey(clientId)
        }

        @JvmStatic
        fun getAKATokenTimeKey(clientId: String): String {
            return buildAkaTokenTimeKey(clientId)
        }

        @JvmStatic
        fun getInstance(): DATPrefs {
            return getOrCreateInstance()
        }

        /**
         * Keys are scoped per client. For example, client "abc" gives
         * "com.valsaro.datsdk_aka_dat_token-abc".
         */
        fun buildAkaDatTokenKey(clientId: String): String {
            return String.format(AKA_KEY_FORMAT, PREFS_AKA_DAT_TOKEN, clientId)
        }

        fun buildAkaTokenKey(clientId: String): String {
            return String.format(AKA_KEY_FORMAT, PREFS_AKA_TOKEN, clientId)
        }

        /**
         * For example, client "abc" gives "com.valsaro.datsdk_aka_token.time-abc".
         */
        fun buildAkaTokenTimeKey(clientId: String): String {
            return String.format(AKA_KEY_FORMAT, PREFS_AKA_TOKEN_TIME, clientId)
        }

        @Volatile
        private var datPrefs: DATPrefs? = null
        fun getOrCreateInstance(): DATPrefs {
            // The first check skips the lock once an instance exists, and the second check inside
            // the lock stops two racing threads from each creating one.
            if (datPrefs == null) {
                synchronized(this) {
                    if (datPrefs == null) {
                        datPrefs = DATPrefs()
                    }
                }
            }
            return datPrefs!!
        }
    }

    val datChange = MutableLiveData<Any>()

    /**
     * Clears the current client's AKA DAT, the enriched DAT and the DAT from prefs.
     **/
    fun clearAllDats() {
        // The client id is read at call time, so other clients' AKA DATs stay, as do the AKA token
        // and token-time entries.
        remove(buildAkaDatTokenKey(RunTimeVariables.getInstance().clientId))
        remove(PREFS_ENRICHED_DAT_TOKEN)
        remove(PREFS_DAT_TOKEN)
    }
}
