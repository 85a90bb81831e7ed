/*
 * Keeps the platform's token pair in preferences and hands out a valid access token: the cached
 * one while its access part is valid, otherwise one from a refresh call. exchangeAccessToken turns
 * a login response into the first saved pair. Each exchange or refresh saves its result on success
 * and removes the saved pair on failure. The network work runs through the lazily obtained
 * PlatformApi, so no request is made until a returned Single is subscribed.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network

import androidx.preference.PreferenceManager
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.authorization.TokenResponse
import com.valsaro.commonssdk.models.AccessTokenResponse
import app.login.LoginSettings
import dagger.Lazy
import javax.inject.Inject
import logging.Logger
import io.reactivex.Single
import storage2.PreferenceJsonStore

class AuthTokenProvider @Inject constructor(
    private val preferenceSettingsManager: PreferenceJsonStore,
    private val apiCalls: Lazy<PlatformApi>,
    private val buildConfig: LoginSettings
) {
    /**
     * Return a valid access token.
     *
     * If the cached token is valid it will be returned.  If the access token is invalid, but
     * the refresh token is valid, the token will be refreshed and the new access token will be returned. If
     * no token is saved or both tokens are invalid the call fails.  In the latter case, a log in will need to occur.
     */
    fun getValidAccessToken(): Single<String> {
        // With no saved pair the call fails at once without any network request, and the caller
        // must log in first.
        val savedToken = getSavedToken() ?: return Single.error(Exception("No token is available.").also {
            Logger.tag(TAG).logException(it)
        })
        return when {
            savedToken.isAccessTokenValid -> {
                Logger.tag(TAG).log("Using cached token.")
                Single.just(savedToken.accessToken)
            }
            // Only the refresh token is still valid here. refreshToken saves the new pair on
            // success and clears the stored one on failure, so the next call either uses the cache
            // or fails fast.
            savedToken.isRefreshTokenValid -> {
                refreshToken(savedToken)
                    .map { extractAccessToken(it) }
                    .doOnError { logRefreshError(it) }
            }
            else -> {
                // Both tokens have expired, so the stored pair is deleted and later calls take the
                // no-token path.
                saveToken(null)
                Single.error(Exception("Refresh token has expired.").also {
                    Logger.tag(TAG).logException(it)
                })
            }
        }
    }

    /**
     * Reads the JSON under AUTH_TOKEN from the default shared preferences and parses it with the
     * store's Gson. Returns null when nothing is stored.
     */
    fun getSavedToken(): TokenResponse? {
        val json = PreferenceManager.getDefaultSharedPreferences(preferenceSettingsManager.getContext())
            .getString(AUTH_TOKEN, null)
        return if (json != null) preferenceSettingsManager.getGson().fromJson(json, TokenResponse::class.java) else null
    }

    /**
     * Passing null removes the saved pair rather than storing a null value.
     */
    fun saveToken(tokens: TokenResponse?) {
        if (tokens == null) {
            preferenceSettingsManager.remove4(AUTH_TOKEN)
        } else {
            preferenceSettingsManager.putObject(AUTH_TOKEN, tokens)
        }
    }

    /**
     * Both branches send the id_token.direct value of the first id token entry, or an empty string
     * when any step of that chain is null or empty. grantType must be set, or the !! throws before
     * any request is made.
     */
    fun exchangeAccessToken(tokenResponse: AccessTokenResponse): Single<TokenResponse> {
        return if (buildConfig.useAuthTokenEndpoint()) {
            apiCalls.get().getAuthToken(tokenResponse.accessToken?.idTokens?.firstOrNull()?.get("id_token.direct") ?: "", null, buildConfig.grantType!!)
                .singleOrError()
                .doOnSuccess { onLoginSuccess(it) }
                .doOnError { onLoginError(it) }
        } else {
            // Only this endpoint also keeps the sent id token under AUTH_ID_TOKEN after a
            // successful call.
            val tmoidToken = tokenResponse.accessToken?.idTokens?.firstOrNull()?.get("id_token.direct") ?: ""
            apiCalls.get().getToken(tmoidToken, null, buildConfig.grantType!!)
                .singleOrError()
                .doOnSuccess { onIdTokenSaveSuccess(tmoidToken, it) }
                .doOnError { onIdTokenSaveError(it) }
        }
    }

    /**
     * Sends only the refresh token, with grant type refresh_token. singleOrError makes the result
     * fail if the call emits no item or more than one.
     */
    private fun refreshToken(token: TokenResponse): Single<TokenResponse> {
        return if (buildConfig.useAuthTokenEndpoint()) {
            apiCalls.get().getAuthToken(null, token.refreshToken, "refresh_token")
                .singleOrError()
                .doOnSuccess { onRefreshSuccess(it) }
                .doOnError { onRefreshError(it) }
        } else {
            apiCalls.get().getToken(null, token.refreshToken, "refresh_token")
                .singleOrError()
                .doOnSuccess { onRefreshSuccessAlt(it) }
                .doOnError { onRefreshErrorAlt(it) }
        }
    }

    private fun extractAccessToken(it: TokenResponse) = it.let {
        Logger.tag(TAG).log("Access token refreshed and updating cache.")
        it.accessToken
    }

    private fun logRefreshError(e: Throwable) = Logger.tag(TAG).logError(e, "Failed to refresh token.")

    private fun onRefreshErrorAlt(it: Throwable) = saveToken(null)

    private fun onRefreshSuccessAlt(it: TokenResponse?) = saveToken(it)

    private fun onRefreshError(it: Throwable) = saveToken(null)

    private fun onRefreshSuccess(it: TokenResponse?) = saveToken(it)

    private fun onIdTokenSaveError(it: Throwable) = saveToken(null)

    private fun onIdTokenSaveSuccess(tmoidToken: String, it: TokenResponse?) {
        saveToken(it)
        preferenceSettingsManager.putObject(AUTH_ID_TOKEN, tmoidToken)
    }

    private fun onLoginError(it: Throwable) = saveToken(null)

    private fun onLoginSuccess(it: TokenResponse?) = saveToken(it)

    companion object {
        private const val AUTH_TOKEN = "auth_token"
        private const val AUTH_ID_TOKEN = "auth_id_token"
        private const val TAG = "AUTH"
    }
}
