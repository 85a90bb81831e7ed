package login

import com.pelvimex.sync_up_mobile_sdk.loginprovider.model.TmoUserProfile
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The app's sign-in service: the one interface behind the names login.LoginProvider,
 * loginservice.LoginProvider and fl.LoginProvider (the session component hands it out as its
 * login service).
 */
interface LoginProvider {

    /** Signs in with a user name and password and stores the platform token it gets back. */
    fun auth(username: String, password: String): Completable

    /** The signed-in user's profile, read from the identity token. */
    fun getUserProfile2(): Single<TmoUserProfile>

    /** Whether the stored sign-in can be used again without asking (biometric sign-in on). */
    fun isLoggedIn(): Boolean

    /** Uses the stored token, or signs in again when it can't be had. */
    fun refreshLogin(): Completable

    /** Turns the remembered (biometric) sign-in on or off. */
    fun setRememberMe(enabled: Boolean): Completable

    /** Ends the session, clears the stored profile and starts a new sign-in. */
    fun clearLogin(): Completable

    /** Ends the session and clears the stored profile; a new sign-in starts when shouldClearUser is set. */
    fun logoutSession(shouldClearUser: Boolean): Completable
}
