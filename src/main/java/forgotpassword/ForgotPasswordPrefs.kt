/*
 * Keeps a single lazily created instance bound to its own prefs file; instance and getOrCreate
 * return the same object.
 */
package forgotpassword

import com.valsaro.commonssdk.prefs.ASDKEnvPrefs

// Preferences kept in the forgot-password SDK's own prefs file.
class ForgotPasswordPrefs : ASDKEnvPrefs(SDK_PREFS_FILE) {

    companion object {
        private const val SDK_PREFS_FILE = "com.valsaro.forgotPasswordSdk"

        private var cachedInstance: ForgotPasswordPrefs? = null
        val instance get() = getOrCreate()

        @JvmStatic
        fun getOrCreate(): ForgotPasswordPrefs {
            // The unlocked read skips locking once the instance is cached, and the second read
            // inside synchronized stops two racing threads from each creating one.
            return cachedInstance ?: synchronized(this) {
                cachedInstance ?: ForgotPasswordPrefs().also { cachedInstance = it }
            }
        }
    }
}
