package app.login

import apioptions.ExponentialBackoff
import apioptions.RetryDelayStrategy
import com.pelvimex.sync_up_mobile_sdk.loginprovider.login.DisplayType

interface LoginSettings {
    val clientId: String
    val issuer: String
    /**
     * Getters with bodies are defaults, so implementers may omit scope, pkceEnabled, loginHint and
     * retryStrategy.
     */
    val scope: String get() = "TMO_ID_profile openid"
    val responseType: String
    val redirectUri: String
    val locale: String
    val silentLogin: Boolean
    val displayType: DisplayType
    val tmoIdCompatibility: Boolean
    val pkceEnabled: Boolean get() = false
    val nonce: String
    val state: String
    val requestCode: Int
    val loginHint: String? get() = null
    val rememberMe: Boolean
    val termsAccepted: Boolean
    val isFirstLaunch: Boolean
    val sessionTimeout: Int
    val maxRetries: Int
    /**
     * Unless overridden, each read of this property creates a new ExponentialBackoff instance.
     */
    val retryStrategy: RetryDelayStrategy get() = ExponentialBackoff()
}
