/*
 * Holds one process-wide preferences store named PopSigningPreferences, plus the key names for the
 * transaction id, push type and client id kept in it.
 */
package com.valsaro.popsigning

import androidx.annotation.Keep

import com.valsaro.commonssdk.prefs.ASDKPrefs

@Keep
class PopSigningPrefs private constructor() : ASDKPrefs(PS_PREFS_NAME) {
    companion object {
        @Keep
        const val TRANS_ID_KEY : String = "transaction.id"
        @Keep
        const val PUSH_TYPE_KEY : String = "push_type"
        @Keep
        const val CLIENT_ID_KEY : String = "client.id"
        @Keep
        const val PS_PREFS_NAME = "PopSigningPreferences"

        @Volatile
        private var psPrefs: PopSigningPrefs? = null

        @Keep
        @JvmStatic
        fun getInstance(): PopSigningPrefs =
            psPrefs ?: synchronized(this) {
                psPrefs ?: PopSigningPrefs().also { psPrefs = it }
            }
    }
}
