package com.valsaro.nalactivitysdk

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.valsaro.asdk.AuthService
import com.valsaro.asdk.AsdkImpl
import com.valsaro.commonssdk.models.AccessTokenResponse
import com.valsaro.environmentsdk.Environment
import com.valsaro.profilesdk.TestAndroidKeyStore
import io.reactivex.observers.TestObserver
import java.util.UUID
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * Native sign-in (J2) as the program runs it: the sign-in SDK's requestAccessToken finds no session and opens
 * NALActivity, whose form signs in with a fresh DAT at the identity service of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NalSignInTest {

    companion object {
        private const val EMAIL = "demo.account@tracker.example"

        @BeforeClass @JvmStatic
        fun startBackend() {
            start.NoNetwork.install()
            TestAndroidKeyStore.install() // the SDK keeps its device keys in the key store
            val port = BackendServer.start(0)
            System.setProperty("identity.baseUrl", "http://127.0.0.1:$port/")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    private lateinit var sdk: AuthService

    @Before
    fun setUp() {
        // A device on automatic date and time: the SDK then stamps its requests with the device clock.
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME, 1)
        Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME_ZONE, 1)
        sdk = AsdkImpl.initializeWithFlags(RuntimeEnvironment.getApplication(), Environment.STAGING2,
            UUID.randomUUID().toString(), hashMapOf("client_id" to "syncup-test"), false, false)
    }

    /** Asks the SDK for a token; it opens the sign-in screen, which is returned with the waiting observer. */
    private fun openSignIn(): Pair<NALActivity, TestObserver<AccessTokenResponse>> {
        val app = RuntimeEnvironment.getApplication()
        val observer = sdk.requestAccessToken(app, hashMapOf("client_id" to "syncup-test")).test()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NALActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(NALActivity::class.java, intent).setup().get() to observer
    }

    /** The form's views of one kind, in the order the screen shows them. */
    private inline fun <reified T : View> NALActivity.views(): List<T> = allViews(findViewById<View>(android.R.id.content)!!).filterIsInstance<T>()

    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /** Types the credentials, presses sign in and waits until the screen delivers or shows an error. */
    private fun NALActivity.signIn(user: String, password: String, observer: TestObserver<AccessTokenResponse>): TextView {
        val (userField, passwordField) = views<EditText>()
        userField.setText(user)
        passwordField.setText(password)
        // A click with both fields filled hides the last error at once, so the wait below sees only the new outcome.
        views<Button>().single().performClick()
        // The error line is the last plain text view of the form (after the title, if shown).
        val error = views<TextView>().last { it !is EditText && it !is Button }
        val end = System.currentTimeMillis() + 20_000
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && error.visibility != View.VISIBLE
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return error
    }

    @Test
    fun signIn_deliversTheIdentityToken() {
        val (screen, observer) = openSignIn()
        val error = screen.signIn(EMAIL, "DEMO_PASSWORD", observer)
        assertEquals(error.text.toString(), 1, observer.valueCount())
        assertNotNull(observer.values()[0].accessToken!!.accessToken)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun signIn_refusals() {
        val (screen, observer) = openSignIn()
        // Empty password: refused on the screen, nothing sent.
        val missing = screen.signIn(EMAIL, "", observer)
        assertEquals(View.VISIBLE, missing.visibility)
        // Wrong password: the identity service refuses, the screen shows why and stays open for another try.
        val wrong = screen.signIn(EMAIL, "not-the-password", observer)
        assertEquals(View.VISIBLE, wrong.visibility)
        assertTrue(wrong.text.isNotEmpty())
        observer.assertNoValues()
        observer.assertNotTerminated()
        assertFalse(screen.isFinishing)
        assertTrue(screen.views<Button>().single().isEnabled)
    }
}
