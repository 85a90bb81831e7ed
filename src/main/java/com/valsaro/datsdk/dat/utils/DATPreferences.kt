/*
 * Stores DAT tokens, the server public key and carrier-token data through ASDKEnvClientPrefs,
 * constructed with an environment-client prefix. Each DAT is kept as a SimpleDAT serialized to
 * JSON under a key chosen by its parsed type. Reading a DAT that is absent triggers a migration
 * from the legacy DATPrefs store, which saves it here through saveDAT. getInstance holds one
 * shared instance and replaces it whenever a different environment or client is requested, so
 * callers that alternate between pairs get a new object on each switch. The removal helpers delete
 * single keys, and clearAllDats clears only the three DAT entries.
 */
package com.valsaro.datsdk.dat.utils

import androidx.annotation.Keep
import com.valsaro.commonssdk.prefs.ASDKEnvClientPrefs
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.datsdk.dat.model.DATType
import com.valsaro.datsdk.dat.model.JWT
import com.valsaro.datsdk.dat.model.SimpleDAT
import com.valsaro.datsdk.utils.DATPrefs

@Keep
class DATPreferences private constructor(private val prefix: String, prefsName: String) :
    ASDKEnvClientPrefs(prefix, prefsName) {

    /**
     * Each read deserializes the stored JSON again; this object caches no decoded value.
     */
    val EDAT: SimpleDAT?
        get() = getDATByType(PREFS_ENRICHED_DAT_TOKEN)

    val LDAT: SimpleDAT?
        get() = getDATByType(PREFS_L_DAT_TOKEN)

    internal val serverPublicKey: String?
        get() = readString(PREFS_SERVER_PUBLIC_KEY)

    internal fun saveServerPublicKey(token: String): Boolean {
        return writeString(PREFS_SERVER_PUBLIC_KEY, token)
    }

    internal fun removeServerPublicKey() {
        remove(PREFS_SERVER_PUBLIC_KEY)
    }

    val AKADAT: SimpleDAT?
        get() = getDATByType(PREFS_AKA_DAT_TOKEN)

    internal val carrierToken: String?
        get() = readString(PREFS_AKA_CARRIER_TOKEN)

    internal fun saveCarrierToken(token: String): Boolean {
        return writeString(PREFS_AKA_CARRIER_TOKEN, token)
    }

    internal fun removeCarrierToken() {
        remove(PREFS_AKA_CARRIER_TOKEN)
    }

    /**
     * Returns 0 when no time has been saved, so callers cannot tell an absent time from time zero.
     */
    internal val carrierTokenTime: Long
        get() = readLong(PREFS_AKA_CARRIER_TOKEN_TIME, 0L)

    internal fun saveCarrierTokenTime(time: Long): Boolean {
        return writeLong(PREFS_AKA_CARRIER_TOKEN_TIME, time)
    }

    internal fun removeCarrierTokenTime() {
        remove(PREFS_AKA_CARRIER_TOKEN_TIME)
    }

    internal val carrierTokenInfoListString: String?
        get() = readString(PREFS_AKA_CARRIER_TOKEN_INFO_LIST)

    internal fun saveCarrierTokenInfoList(tokenInfo: String): Boolean {
        return writeString(PREFS_AKA_CARRIER_TOKEN_INFO_LIST, tokenInfo)
    }

    internal fun removeCarrierTokenInfoList() {
        remove(PREFS_AKA_CARRIER_TOKEN_INFO_LIST)
    }

    internal fun removeAKADAT() {
        remove(PREFS_AKA_DAT_TOKEN)
    }

    internal fun removeLDAT() {
        remove(PREFS_L_DAT_TOKEN)
    }

    internal fun removeEDAT() {
        remove(PREFS_ENRICHED_DAT_TOKEN)
    }

    /**
     * Leaves the carrier token, its time and info list, and the server public key in place.
     */
    internal fun clearAllDats() {
        removeAKADAT()
        removeLDAT()
        removeEDAT()
    }

    /**
     * The key the token is stored under comes from the parsed token's type, not from anything the
     * caller chooses.
     */
    fun saveDAT(datStr: String): SimpleDAT {
        val jwt = JWT.createJWT(datStr)
        return saveJwt(jwt)
    }


    fun saveJwt(jwt: JWT): SimpleDAT {
        val gson = JsonUtils.gson
        val simpleDAT = SimpleDAT(jwt.tokenStr, jwt.datType, jwt.exp)
        // An EDat token, for example, always lands under PREFS_ENRICHED_DAT_TOKEN. Unknown types
        // are returned but not stored, so a later read will not find them.
        when (jwt.datType) {
            DATType.LDat -> writeString(PREFS_L_DAT_TOKEN, gson.toJson(simpleDAT))
            DATType.EDat -> writeString(PREFS_ENRICHED_DAT_TOKEN, gson.toJson(simpleDAT))
            DATType.AKADat -> writeString(PREFS_AKA_DAT_TOKEN, gson.toJson(simpleDAT))
            DATType.Unknown -> {
            }
        }
        return simpleDAT
    }

    internal fun getDATType(datStr: String): DATType{
        return JWT.createJWT(datStr).datType
    }

    @Suppress("SameParameterValue")
    private fun getDATByType(datTypeStr: String): SimpleDAT? {
        // A stored value always wins; only a missing entry falls back to the legacy store.
        return readString(datTypeStr)
            ?.let { JsonUtils.gson.fromJson(it, SimpleDAT::class.java) }
            ?: migrateAndGetOldPrefs(datTypeStr)
    }

    /**
     * Only the three DAT keys have legacy counterparts; any other key returns null without
     * touching the old store.
     */
    private fun migrateAndGetOldPrefs(datTypeStr: String): SimpleDAT? {

        // Copy a DAT stored under the legacy DATPrefs key into these preferences
        val oldPrefsStr = when (datTypeStr) {
            PREFS_AKA_DAT_TOKEN -> {
                // The legacy AKA key uses only the environment part of the prefix, so prefix
                // "prod-abc" gives "prod". An environment that itself contains a dash keeps only
                // its first segment.
                DATPrefs.buildAkaDatTokenKey(prefix.split("-").firstOrNull() ?: "")
            }
            PREFS_L_DAT_TOKEN -> {
                "com.valsaro.datsdk_dat_token"
            }
            PREFS_ENRICHED_DAT_TOKEN -> {
                "com.valsaro.datsdk_EnrichedToken"
            }
            else -> return null
        }

        // saveDAT stores the legacy token under the key of its parsed type, which may differ from
        // datTypeStr. The legacy entry is not removed here.
        return DATPrefs.getOrCreateInstance().readString(oldPrefsStr)?.let {
            saveDAT(it)
        }
    }


    @Keep
    companion object {
        const val PREFS_L_DAT_TOKEN = "com.valsaro.datsdk_l_dat_token"
        private const val PREFS_ENRICHED_DAT_TOKEN = "com.valsaro.datsdk_EnrichedToken"
        private const val PREFS_AKA_DAT_TOKEN = "com.valsaro.datsdk_aka_dat_token"
        private const val PREFS_AKA_CARRIER_TOKEN = "com.valsaro.datsdk_aka_carrier_token"
        private const val PREFS_AKA_CARRIER_TOKEN_TIME =
            "com.valsaro.datsdk_aka_carrier_token_time"
        private const val PREFS_AKA_CARRIER_TOKEN_INFO_LIST =
            "com.valsaro.datsdk_aka_carrier_token_info_list"
        private const val PREFS_SERVER_PUBLIC_KEY = "com.valsaro.datsdk_server_pub_key"
        const val PREFS_RSA_DEVICE_PUBLIC_KEY = "com.valsaro.datsdk_device_pub_key_rsa"
        const val PREFS_DH_DEVICE_PUBLIC_KEY = "com.valsaro.datsdk_device_pub_key_dh"

        private const val KEY_FORMAT = "%s-%s"
        private const val DAT_PREFERENCES_NAME = "com.valsaro.datsdk.dat_ASDK_DAT_Prefs"

        /**
         * Marked volatile so the unsynchronized check in getInstance sees a fully published
         * instance.
         */
        @Volatile
        private var datPrefs: DATPreferences? = null

        /**
         * Method responsible to create Singleton Instance of DATPreferences
         * @param environment represents the environment
         * @param clientId represents the clientId
         *
         * @return DATPreferences specific to the Environment and ClientId
         */
        @Keep
        @JvmStatic @JvmOverloads
        fun getInstance(environment: String, clientId: String, prefsName: String = DAT_PREFERENCES_NAME): DATPreferences {
            // For example, environment "prod" and clientId "abc" give the key "prod-abc", which is
            // also the prefix passed to the base class.
            val key = String.format(KEY_FORMAT, environment, clientId)
            val current = datPrefs
            // prefsName is not part of the match, so a call with a different prefsName but the
            // same key still gets the existing instance.
            if (current != null && current.prefix == key) {
                return current
            }
            synchronized(this) {
                val existing = datPrefs
                // Rechecked under the lock so that two threads asking for the same new key create
                // only one instance. A different key replaces the held instance rather than adding
                // a second one.
                if (existing == null || existing.prefix != key) {
                    val created = DATPreferences(key, prefsName)
                    datPrefs = created
                    return created
                }
                return existing
            }
        }

    }

}
