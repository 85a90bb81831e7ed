package nn

import app.login.LoginSettings
import com.pelvimex.sync_up_mobile_sdk.loginprovider.login.DisplayType
import java.util.Locale
import java.util.UUID

/**
 * The app's build settings (ApplicationModule provides it as [LoginSettings]). Each setting is a system property
 * "syncup.NAME", with the default shown. The screens read [isDemo] from it (demo dialogs instead of real changes).
 */
class NetworkChecker : LoginSettings {

    override val clientId: String get() = setting("clientId", "syncup-android")
    override val issuer: String get() = setting("issuer", baseUrl ?: "")
    override val responseType: String get() = setting("responseType", "code")
    override val redirectUri: String get() = setting("redirectUri", "https://localhost")
    override val locale: String get() = setting("locale", Locale.getDefault().toLanguageTag())
    override val silentLogin: Boolean get() = setting("silentLogin", "false").toBoolean()
    override val displayType: DisplayType get() = DisplayType(setting("display", "native"))
    override val tmoIdCompatibility: Boolean get() = setting("tmoIdCompatibility", "false").toBoolean()
    override val nonce: String get() = UUID.randomUUID().toString()
    override val state: String get() = UUID.randomUUID().toString()
    override val requestCode: Int get() = setting("requestCode", "1001").toInt()
    override val rememberMe: Boolean get() = setting("rememberMe", "true").toBoolean()
    override val termsAccepted: Boolean get() = setting("termsAccepted", "false").toBoolean()
    override val isFirstLaunch: Boolean get() = setting("firstLaunch", "false").toBoolean()
    override val sessionTimeout: Int get() = setting("sessionTimeout", "3600").toInt()
    override val maxRetries: Int get() = setting("maxRetries", "3").toInt()
    override val isDemo: Boolean get() = setting("demo", "false").toBoolean()

    /** Other names the screens call [isDemo] by (demo dialog instead of the real change). */
    fun isConnected(): Boolean = isDemo
    fun isOnline(): Boolean = isDemo
    fun isOffline(): Boolean = isDemo
    fun isDemoMode(): Boolean = isDemo

    /** Whether the light sensor feature is available ("syncup.lightSensor"); also called as [isSupported]. */
    fun isEnabled(): Boolean = setting("lightSensor", "true").toBoolean()
    fun isSupported(): Boolean = isEnabled()

    /** Whether the main screen's notification banner is kept hidden ("syncup.bannerHidden"). */
    fun isBannerHidden(): Boolean = setting("bannerHidden", "false").toBoolean()

    private fun setting(name: String, default: String): String = System.getProperty("syncup.$name", default)
}
