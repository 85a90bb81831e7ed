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

    /**
     * The backend's base URL is a setting: the system property "syncup.baseUrl" (it must end in "/";
     * the API paths are relative to the server root). The platform, phone-location and core APIs share it.
     */
    val baseUrl: String? get() = System.getProperty("syncup.baseUrl", "https://api.example/")
    val phoneLocationBaseUrl: String? get() = baseUrl
    fun getCoreUrl(): String? = baseUrl

    val clientSecret: String? get() = ""
    val grantType: String? get() = "urn:ietf:params:oauth:grant-type:jwt-bearer"
    fun useAuthTokenEndpoint(): Boolean = false
    val isDemo: Boolean get() = false
    /** Password sign-in (the demo account's) is allowed only in the demo environment. */
    val isDemoEnvironment: Boolean get() = true
    val isProduction: Boolean get() = false
    val isAnalyticsEnabled: Boolean get() = false
    val isTmoIdEnabled: Boolean get() = false
    val trackingEnabled: Boolean get() = false
    fun isDebugMode(): Boolean = false
    fun isMockResponses(): Boolean = false
    fun isChuckerEnabled(): Boolean = false
    fun getVersionName(): String? = null
    fun getSubscriptionKey(): String? = ""
    fun getSubscriptionKeyTrackerV2(): String? = ""
    fun getCacheStoreSize(): Int = 100
    fun getCacheExpirationMillis(): Int = 60_000
    fun getRetryCount(): Int = maxRetries
    fun getRetryDelayStrategy(): RetryDelayStrategy = retryStrategy
}
