package com.valsaro.profilesdk.changePassword.ui

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonParser
import com.valsaro.asdk.AsdkImpl
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.datsdk.dat.DatAgentImpl
import com.valsaro.environmentsdk.Environment
import com.valsaro.fallbackloginsdk.view.FallbackLoginWebViewActivity
import com.valsaro.nalactivitysdk.NALActivity
import com.valsaro.ras.model.UserInfo
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.profilesdk.ProfileAgentImpl
import com.valsaro.profilesdk.ProfileIds
import com.valsaro.profilesdk.ProfileMessages
import com.valsaro.profilesdk.model.ProfileResponse
import com.valsaro.syncuptag.R
import com.valsaro.profilesdk.TestAndroidKeyStore
import com.valsaro.ras.utils.RasPrefs
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.Ui
import stubs.backend.BackendServer

/**
 * Change password (profile SDK): from its entry ProfileAgentImpl.updatePassword through ChangePasswordActivity and
 * ChangePasswordViewModel to the identity service of the backend stand-in; then the rules the view model and the service
 * apply. The user is signed in at the stand-in first (identity token and SSO session, stored as the SDK stores them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangePasswordTest {

    companion object {
        private const val EMAIL = "demo.account@tracker.example"
        private var port = 0
        /** The demo account's password as the stand-in holds it now. */
        private var password = "DEMO_PASSWORD"

        @BeforeClass @JvmStatic
        fun startBackend() {
            start.NoNetwork.install()
            TestAndroidKeyStore.install()
            port = BackendServer.start(0)
            System.setProperty("identity.baseUrl", "http://127.0.0.1:$port/")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    private val oauthParams = hashMapOf("client_id" to "syncup-test", "login_hint" to EMAIL)

    @Before
    fun setUp() {
        // The device clock counts as trusted (automatic date, time and zone), as on a phone with default settings.
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME, 1)
        Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME_ZONE, 1)
        // AsdkImpl's constructor reads preferences before initializeWithFlags sets the context provider.
        AsdkContextProvider.initializeContextIfNeeded(RuntimeEnvironment.getApplication())
        RunTimeVariables.getInstance().isNotMeUser = false
        AsdkImpl.initializeWithFlags(RuntimeEnvironment.getApplication(), Environment.STAGING2,
            UUID.randomUUID().toString(), oauthParams, false, false)
    }

    /** Signs in at the identity service (ras/v3/token); stores the SSO session as the SDK does; returns the identity token. */
    private fun signIn(pw: String): String? {
        val vars = RunTimeVariables.getInstance()
        // A device token another test class got from an earlier stand-in is not held by this one.
        val datAgent = DatAgentImpl(vars.clientId, vars.environment).apply { clearAllDats() }
        val dat = runBlocking { datAgent.getDat() }.let { it.datToken ?: error("no device token: ${it.asdkException}") }
        val body = """{"user_id":"$EMAIL","password":"$pw","client_id":"syncup-test"}"""
            .toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("http://127.0.0.1:$port/ras/v3/token").header("authorization", dat).post(body).build()
        OkHttpClient().newCall(request).execute().use {
            if (!it.isSuccessful) return null
            val json = JsonParser.parseString(it.body!!.string()).asJsonObject
            RasPrefs.getInstance().writeString(RasPrefs.SESSION_ID, json.get("sso_session_id").asString)
            RasPrefs.getInstance().writeString(RasPrefs.UUID, json.get("tmobileid").asString)
            RasPrefs.getInstance().writeString(RasPrefs.USER_ID, json.get("user_id").asString)
            return json.get("access_token").asString
        }
    }

    private fun viewModel(token: String) = ChangePasswordViewModel(
        rasPrefs = RasPrefs.getInstance(),
        savedStateHandle = SavedStateHandle(mapOf("TOKEN" to token, "USER_UUID" to EMAIL,
            "OAUTH_PARAMS" to oauthParams, "ISAUTHCODE" to false))
    )

    /** Saves the three fields and returns the first message the screen would show. */
    private fun save(vm: ChangePasswordViewModel, old: String, new: String, confirm: String): String {
        val messages = mutableListOf<String>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { vm.messageFlow.collect { messages += it } }
        vm.saveButtonClicked(old, new, confirm)
        idleUntil { messages.isNotEmpty() || vm.profileResponseFlow.value != null }
        job.cancel()
        return messages.firstOrNull() ?: "response: ${vm.profileResponseFlow.value}"
    }

    /** Idles the main looper until [done] or 20 s. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The user signs in on the sign-in SDK's form, as the app has the SDK ask when no session is stored. */
    private fun signInOnTheForm(): String {
        // A device nobody signed in on: only what this sign-in stores, and device tokens of this stand-in only.
        AsdkImpl.clearAllSessionData(true)
        RunTimeVariables.getInstance().let { DatAgentImpl(it.clientId, it.environment).clearAllDats() }
        UserInfo.refresh()
        val app = RuntimeEnvironment.getApplication()
        val signedIn = AsdkImpl.instance.requestAccessToken(app, hashMapOf("client_id" to "syncup-test")).test()
        val form = Robolectric.buildActivity(NALActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        form.userNameField.setText(EMAIL)
        form.passwordField.setText(password)
        Ui.tap(form, "Sign in")
        idleUntil { signedIn.valueCount() > 0 }
        return signedIn.values().single().accessToken!!.accessToken!!
    }

    /**
     * After a native sign-in, the SDK's entry (ProfileAgentImpl.updatePassword) opens the screen with what that
     * sign-in stored; the user types, saves and confirms.
     */
    @Test @Config(instrumentedPackages = ["password.sandbox.native"])
    fun changePassword_identityServerTakesTheNewPassword() {
        val token = signInOnTheForm()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val responses = mutableListOf<ProfileResponse>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            ProfileAgentImpl.updatePassword(host, oauthParams, token, false).collect { responses += it }
        }
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        screen.findViewById<EditText>(ProfileIds.current_password_input)!!.setText(password)
        screen.findViewById<EditText>(ProfileIds.new_password_input)!!.setText("N3w-pass")
        screen.findViewById<EditText>(ProfileIds.confirm_password_input)!!.setText("N3w-pass")
        Ui.screenshot(screen, "change-password")
        assertTrue(Ui.texts(screen).toString(), "Change your password" in Ui.texts(screen))
        Ui.tap(screen, screen.getString(R.string.save))
        // The save shows the progress spinner first, then the outcome's alert.
        val title = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() }
        idleUntil { !title().isNullOrEmpty() }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(ProfileMessages.result_title), title())
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { responses.isNotEmpty() }
        job.cancel()
        assertTrue(responses.single().isSuccess)
        assertTrue(screen.isFinishing)
        val old = password
        password = "N3w-pass"
        assertTrue(signIn(old) == null)
        assertTrue(signIn(password) != null)
    }

    /** After a sign-in on the identity server's web page (the form's fallback), the change-password form works too. */
    @Test @Config(instrumentedPackages = ["password.sandbox.web"])
    fun changePassword_afterASignInOnTheWebPage() {
        AsdkImpl.clearAllSessionData(true)
        RunTimeVariables.getInstance().let { DatAgentImpl(it.clientId, it.environment).clearAllDats() }
        RasPrefs.getInstance().writeString(RasPrefs.USER_ID, EMAIL) // the person signed in on this device before
        UserInfo.refresh()
        val app = RuntimeEnvironment.getApplication()
        val signedIn = AsdkImpl.instance.requestAccessToken(app, hashMapOf("client_id" to "syncup-test")).test()
        val form = Robolectric.buildActivity(NALActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        Ui.tap(form, "Not me?") // someone else on this device, who signs in on the web page
        form.userNameField.setText(EMAIL)
        Ui.tap(form, "Sign in on the web page")
        idleUntil { shadowOf(form).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(FallbackLoginWebViewActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        // The web view loads nothing under Robolectric: the page's form is posted and its redirect handed to the page.
        val loaded = Uri.parse(shadowOf(page.webView).lastLoadedUrl)
        val http = URL(loaded.buildUpon().clearQuery().build().toString()).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write("${loaded.encodedQuery}&password=$password".toByteArray()) }
        val html = http.inputStream.bufferedReader().readText()
        page.loginFlow.shouldOverrideUrlLoading(page.webView, Regex("url=([^\"]+)\"").find(html)!!.groupValues[1].replace("&amp;", "&"))
        idleUntil { signedIn.valueCount() > 0 }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            ProfileAgentImpl.updatePassword(host, oauthParams, signedIn.values().single().accessToken!!.accessToken!!, false).collect {}
        }
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        screen.findViewById<EditText>(ProfileIds.current_password_input)!!.setText(password)
        screen.findViewById<EditText>(ProfileIds.new_password_input)!!.setText("N3w-pass")
        screen.findViewById<EditText>(ProfileIds.confirm_password_input)!!.setText("N3w-pass")
        idleUntil { screen.findViewById<View>(R.id.save_button)!!.isEnabled }
        job.cancel()
        assertTrue(screen.findViewById<View>(R.id.save_button)!!.isEnabled)
    }

    @Test
    fun changePassword_refusals() {
        val vm = viewModel(signIn(password)!!)
        // Save is enabled only when all three fields hold text.
        vm.updateSubmitEnabled(password, "", "x")
        assertFalse(vm.submitEnabledFlow.value)
        vm.updateSubmitEnabled(password, "x", "x")
        assertTrue(vm.submitEnabledFlow.value)
        // Checked on the device: the new password must differ from the current one and match its confirmation.
        assertEquals(ProfileMessages.PASSWORD_SAME_AS_OLD.toString(), save(vm, password, password, password))
        assertEquals(ProfileMessages.PASSWORD_MISMATCH.toString(), save(vm, password, "Other-1", "Other-2"))
        // Checked by the identity service: the current password, and the signed-in session.
        assertEquals("The current password is wrong", save(vm, "not-it", "Other-1", "Other-1"))
        val stale = viewModel("not-a-token")
        assertEquals("invalid_iam_session", save(stale, password, "Other-1", "Other-1"))
        assertTrue(stale.invalidIamSession)
        assertTrue(signIn(password) != null)
    }
}
