package com.pelvimex.sync_up_mobile_sdk.loginprovider.login

import android.app.Application
import android.text.SpannableStringBuilder
import app.login.LoginSettings
import app.ras.RasSessionManager
import app.util.ActivityTracker
import com.pelvimex.sync_up_mobile_sdk.loginprovider.model.TmoUserProfile
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.authorization.TokenResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.AuthTokenProvider
import com.pelvimex.sync_up_mobile_sdk.utils.UserDefaults
import com.valsaro.asdk.AsdkImpl
import com.valsaro.asdk.AuthService
import com.valsaro.commonssdk.models.AccessToken
import com.valsaro.commonssdk.models.AccessTokenResponse
import com.valsaro.environmentsdk.Environment
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.nalactivitysdk.models.NalView
import com.valsaro.nalactivitysdk.models.UserCustomDetails
import com.valsaro.nalactivitysdk.models.UserNotMeCustomNal
import com.valsaro.ras.model.LogoutResponse
import com.valsaro.ras.model.UserInfo
import dagger.Lazy
import datmodel.AuthResult
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import app.scheduler.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import profile.UserProfileParser
import timber.log.Timber

class AuthModel @Inject constructor(
    private val userDefaults: UserDefaults,
    private val application: Application,
    private val buildConfig: LoginSettings,
    private val apiCalls: Lazy<PlatformApi>,
    private val authorizer: AuthTokenProvider,
    private val activityLifecycleHandler: ActivityTracker
)  {

    private companion object {
        const val welcomeText = "Welcome! Please log in with your T-Mobile ID"

        /**
         * The 401 retries under way (retryToken), kept here as each injection builds an AuthModel of its own. A
         * sign-out turns new ones away and lets these end before it clears the tokens: a retry of a request in
         * flight as the account was deleted stored the session again after the agent's logout, and the next
         * sign-in tried that session and ended on the error screen; a retry after the sign-out opened a sign-in
         * form of its own.
         */
        val retries = AtomicInteger()
        val retryEnded = BehaviorSubject.createDefault(Unit).toSerialized()
        var signingOut = false
    }
    /**
     * Property initializers run in declaration order, so this must stay above nalView, which reads
     * it while the object is being built.
     */
    private val welcomeMessage = SpannableStringBuilder(welcomeText)

    private val environment =
        if (buildConfig.isProduction) {
            Environment.PROD
        }
        else {
            Environment.STAGING2
        }

    private val nalView =
        NalView().apply {
            setLinkShown(true)
            setHeaderShown(true)
            setFooterShown(false)
            setButtonShown(true)
            setLogoShown(false)
            setTitleShown(true)
            setDescriptionShown(true)
            setCustomDetails(UserCustomDetails(
               welcomeMessage,
               null,
               null,
               "",
               false,
               UserNotMeCustomNal(welcomeMessage),
               null
            ))
        }

    /**
     * Built once, on the first getAgentInstance() call, with the environment and one set of OAuth
     * params fixed then. Later calls reuse this instance and its UUID.
     */
    private val agent by lazy {
        AsdkImpl
            .initialize(
                application,
                environment,
                UUID.randomUUID().toString(),
                buildOAuthParams()
            ).apply {
                openNalView(nalView)
                setDisplayType(buildConfig.displayType.code)
                setLoggingEnabled(true)
            }
    }

    /**
     * Falls back to an interactive ASDK sign-in when the stored token cannot be retrieved.
     */
    private fun onAuthenticateError(it: Throwable): Single<String> {
        Timber.w(it, "Launching ASDK")
        return accessTokenFlow { getAgentInstance().requestAccessToken(activityLifecycleHandler.currentActivity, buildOAuthParams()) }
            .subscribeOn(Schedulers.io())
    }


    private fun saveTokenResponse(
        response: TokenResponse
    ) = authorizer.saveToken(response)

    private fun extractText(it: AuthResult): String = it.dat

    private fun exchangeIdToken(token: AccessToken, dat: String): Single<Pair<String, AccessToken>> {
        val key = "id_token.direct"
        // The lookup yields null when the token map has no "id_token.direct" entry, and that null is
        // passed on as is.
        return getAgentInstance().revokeToken(activityLifecycleHandler.currentActivity, token.idTokens[0][key], dat)
            .singleOrError()
            .map { Pair(it, token) }
    }

    private fun buildUserProfile(
        it: Pair<String, AccessToken>
    ): TmoUserProfile {

        val jwtToken: String = it.first
        val tMobileToken: AccessToken = it.second

        val key = "id_token.direct"

        // accessTokenTtl is multiplied by 1000 to give milliseconds from now. For example, an
        // accessTokenTtl of 3600 gives an expiry of now + 3,600,000 ms.
        return UserProfileParser.parse(
            jwtToken = jwtToken,
            tmoToken = tMobileToken.idTokens[0][key],
            expiry = (Date().time + (tMobileToken.accessTokenTtl)*1000).toLong()
        )
            .also {
                Timber.d("TMOID JWT token received.")
            }
    }

    private fun saveUserProfile(it: TmoUserProfile) {
        userDefaults.saveUserProfile(it)
    }


    private fun getAgentInstance(): AuthService = agent

    /**
     * A new map is built on every call, so each request gets its own trans_id UUID. The
     * "id_token.direct" value here must match the key used to read idTokens in exchangeIdToken and
     * buildUserProfile.
     */
    private fun buildOAuthParams(): MutableMap<String, String> {
        return mutableMapOf(
            "access_type" to "online",
            "approval_prompt" to "auto",
            "re_auth" to "auto",
            "scope" to buildConfig.scope,
            "state" to "false",
            "response_type" to "code",
            "redirect_uri" to "https://localhost",
            "response_selection" to "id_token.direct",
            "client_id" to buildConfig.clientId,
            "trans_id" to UUID.randomUUID().toString(),
            "display" to buildConfig.displayType.code
        )
    }

    fun authenticate():
            Completable {
        // The stored token is tried first, and any error switches to the interactive flow. The
        // token value is dropped, so callers only see completion or the error.
        return authorizer.getValidAccessToken()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(::onAuthenticateError)
            .ignoreElement()
    }

    fun loginWithPassword(
        username: String,
        password: String
    ) = apiCalls.get()
        .getToken(username, password)
        .doOnNext(::saveTokenResponse)
        .ignoreElements()

    /**
     * The agent's startAuthentication clears its sign-in state (its logout flow) and reports through
     * its callbacks; the sign-in itself starts with the token request after it, which opens the
     * sign-in form and exchanges the new token for the platform's.
     */
    fun launchAgentLogin() = Completable
        .create (::runAgentAuth)
        .andThen(Completable.defer { retrieveToken().ignoreElement() })

    @Throws(ASDKException::class)
    fun getUserProfile(): Single<TmoUserProfile> {
        val token = getAgentInstance().accessToken
        val dat = getAgentInstance().dat.replay(1)

        // Only the first value is taken, and the profile is saved only after the id-token exchange
        // and parsing succeed.
        return dat.autoConnect()
            .firstOrError()
            .map(::extractText)
            .flatMap { exchangeIdToken(token, it) }
            .map(::buildUserProfile)
            .doOnSuccess(::saveUserProfile)
    }

    /** Whether biometric login is on: the flag that setBioLoginEnabled stores through the agent. */
    fun isBioAvailable(): Boolean {
        return UserInfo.getInstance(application).isBioEnabled()
    }

    fun isBioLoginSupported(): Boolean {
        return getAgentInstance().isDorroTroAvailable()
    }

    private fun clearAuthToken() {
        authorizer.saveToken(null)
        // Again after the agent's logout: the session that a retry under way stored (see retries).
        RasSessionManager.invalidateSession()
    }

    fun logout(shouldClearUser: Boolean): Completable {
        // takeWhile completes at the first signed-out response, which is not forwarded. Until
        // then, the profile is not cleared and no new login is started. The platform token is
        // cleared before a new login, which stores its own, once no 401 retry is under way.
        return getAgentInstance().logout(buildOAuthParams())
            .doOnSubscribe { synchronized(retries) { signingOut = true } }
            .takeWhile(::isNotSignedOut)
            .ignoreElements()
            .andThen(retryEnded.filter { retries.get() == 0 }.firstOrError().ignoreElement())
            .doOnComplete(::clearAuthToken)
            .doFinally { synchronized(retries) { signingOut = false } }
            .andThen(Completable.defer { clearSessionThenLogin(shouldClearUser) })
    }

    /** A new token for a request the backend refused (AuthorizationInterceptor); none while signing out or signed out. */
    fun retryToken(): Single<String> = synchronized(retries) {
        if (signingOut || authorizer.getSavedToken() == null) Single.error(Exception("Signed out."))
        else retrieveToken().doFinally { retries.decrementAndGet(); retryEnded.onNext(Unit) }.also { retries.incrementAndGet() }
    }

    private fun isNotSignedOut(it: LogoutResponse) = !it.isSignedOut

    private fun clearSessionThenLogin(shouldClearUser: Boolean): Completable {
        // The stored profile is always cleared. shouldClearUser only decides whether a new agent
        // login is started.
        userDefaults.clearUserProfile()

        return if (shouldClearUser) launchAgentLogin() else Completable.complete()
    }

    fun requestSignup(): Completable =
        accessTokenFlow { getAgentInstance().refreshAccessToken(activityLifecycleHandler.currentActivity, buildOAuthParams(), null) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .ignoreElement()

    fun retrieveToken(): Single<String> =
        accessTokenFlow { getAgentInstance().requestAccessToken(activityLifecycleHandler.currentActivity, buildOAuthParams()) }
            .subscribeOn(Schedulers.io())

    // region Helpers
    private fun runAgentAuth(
        emitter: CompletableEmitter
    ) = getAgentInstance().startAuthentication(activityLifecycleHandler.currentActivity, { emitter.onComplete() }, emitter::onError)

    private fun accessTokenFlow(
        accessToken: () -> Observable<AccessTokenResponse>
    ): Single<String> {
        Timber.tag("AUTH").d("Agent: %s", getAgentInstance())

        val subject = SingleSubject.create<String>()
        // Only the first AccessTokenResponse is used. If the stream completes empty, the result is
        // a NoSuchElementException error.
        return accessToken()
            .firstOrError()
            .doOnSuccess(::logTokenRetrieved)
            .flatMap(authorizer::exchangeAccessToken)
            .doOnSuccess(::logPlatformToken)
            .map(::getPlatformToken)
            .doOnSuccess(subject::onSuccess)
            .doOnError { e ->
                Timber.d("Cannot retireve TmoID token.")
                Timber.e(e)

                subject.onError(e)
            }
    }

    private fun logTokenRetrieved(
        response: AccessTokenResponse
    ) = Timber.d("TmoID Token Retrieved. Expires at %s.", response.accessToken?.ssoSessionTtl)

    private fun logPlatformToken(
        response: TokenResponse
    ) {
        Timber.d("Platform JWT token received.")
        Timber.d("TmoID token exchange successful.")
    }
    private fun getPlatformToken(it: TokenResponse): String
            = it.accessToken!!
    // endregion

    fun setBioLoginEnabled(enabled: Boolean): Completable {

        // If bio login is not supported, the flag is stored and the call completes at once.
        if (this.isBioLoginSupported()) {
            if (enabled) {
                // The flag is set before the registration request, so it stays set even if that
                // request fails.
                getAgentInstance().setBiometricEnabled(enabled)
                Timber.d("set bio login enabled $enabled")
                return getAgentInstance().loginInActivity(activityLifecycleHandler.currentActivity, buildOAuthParams())
                    .doOnComplete {
                        Timber.d("got token back, fingerprint is registered")
                    }
                    .doOnError {
                        Timber.d("fingerprint registered failed $it")
                    }
                    .ignoreElements()
            }
            else {
                if (getAgentInstance().isSessionValid()) {
                    return getAgentInstance().fetchSessionData(activityLifecycleHandler.currentActivity, buildOAuthParams())
                        .doOnComplete {
                            // Here the flag changes only after deregistration completes.
                            getAgentInstance().setBiometricEnabled(enabled)
                            Timber.d("fingerprint is deregistered")
                        }
                        .doOnError {
                            Timber.e(it,"fingerprint deregistered failed")
                        }
                        .ignoreElements()
                }
                else {
                    getAgentInstance().setBiometricEnabled(enabled)
                    Timber.d("fingerprint is deregistered")
                    return Completable.complete()
                }
            }
        }
        else {
            getAgentInstance().setBiometricEnabled(enabled)
            Timber.d("set bio login enabled $enabled")
            return Completable.complete()
        }
    }
}
