/*
 * Adds the SDK version from the RunTimeVariables singleton to RunTimeData. It also copies session
 * settings into runTimeVariables, and derives the language and a default redirect from the OAuth
 * parameters.
 */
package app.ras.session

import com.valsaro.commonssdk.models.RunTimeData
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.utils.AppLocale

class AuthRunTimeData(clientId: String, environment: String, transId: String, isSMode: Boolean) :
    RunTimeData(clientId, environment, transId, RunTimeVariables.getInstance().sdkVersion, isSMode) {

    /**
     * Copies keep-me-login, not-me session, language and display settings onto runTimeVariables. A
     * language set by applyOauthParams reaches runTimeVariables only if applyOauthParams runs
     * first.
     */
    fun applyToRunTimeVariables() {
        runTimeVariables.isKeepMeLogin = isKeepMeLogin
        runTimeVariables.isNotMeUser = isNotMeUser
        runTimeVariables.notMeUserId = notMeUserId
        runTimeVariables.notMeSessionId = notMeSessionId
        runTimeVariables.notMeSessionTtl = notMeSessionTtl
        runTimeVariables.notMeUUID = notMeUUID
        runTimeVariables.language = language
        runTimeVariables.displayType = displayType
    }

    /**
     * Changes parms in place. A missing language falls back to the singleton's language. Only
     * exactly "en" maps to English; any other value, such as "EN" or "fr", maps to Spanish.
     */
    fun applyOauthParams(parms: MutableMap<String, String>) {
        val requestedLanguage = parms["language"]
        if (requestedLanguage == null) {
            language = RunTimeVariables.getInstance().language;
        } else {
            language =
                if (requestedLanguage == "en") AppLocale.ENGLISH.id else AppLocale.SPANISH.id
        }

        // Default to a localhost redirect when none is supplied
        if (!parms.containsKey("redirect_uri")) {
            // Added only when the key is absent, so a caller's value is kept.
            parms["redirect_uri"] =
                "https://localhost"
        }
    }
}
