/*
 * Delegates each LoginProvider call to AuthModel, wrapping auth, refreshLogin, clearLogin and
 * logoutSession so analytics records when their Completable is subscribed, completes or fails; the
 * profile, isLoggedIn and setRememberMe calls pass straight through untracked.
 */
package login

import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker
import com.pelvimex.sync_up_mobile_sdk.loginprovider.login.AuthModel
import com.pelvimex.sync_up_mobile_sdk.loginprovider.model.TmoUserProfile
import io.reactivex.Completable
import io.reactivex.Single

/**
 * LoginProvider over AuthModel; each sign-in call is reported to analytics as started, completed
 * or failed.
 */
internal class LoginProviderImpl(
    private val authModel: AuthModel,
    private val analytics: AnalyticsTracker
) : LoginProvider {

    /**
     * Events fire per subscription, not when this is built, so a Completable subscribed twice
     * reports twice; the function name is the analytics label.
     */
    private fun tracked(function: String, call: Completable): Completable =
        call.doOnSubscribe { analytics.trackStarted(TAG, function) }
            .doOnComplete { analytics.trackCompleted(TAG, function) }
            .doOnError { analytics.trackError(TAG, function, it) }

    override fun auth(username: String, password: String): Completable =
        tracked("auth", authModel.loginWithPassword(username, password))

    override fun getUserProfile2(): Single<TmoUserProfile> = authModel.getUserProfile()

    override fun isLoggedIn(): Boolean = authModel.isBioAvailable()

    override fun refreshLogin(): Completable = tracked("refreshLogin", authModel.authenticate())

    override fun setRememberMe(enabled: Boolean): Completable = authModel.setBioLoginEnabled(enabled)

    /**
     * Same AuthModel call as logoutSession(true), but tracked under its own label.
     */
    override fun clearLogin(): Completable = tracked("clearLogin", authModel.logout(true))

    override fun logoutSession(shouldClearUser: Boolean): Completable =
        tracked("logoutSession", authModel.logout(shouldClearUser))

    private companion object {
        const val TAG = "LoginProvider"
    }
}
