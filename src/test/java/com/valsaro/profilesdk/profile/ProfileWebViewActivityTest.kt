package com.valsaro.profilesdk.profile

import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.webkit.WebView
import com.google.gson.JsonParser
import com.valsaro.asdk.AsdkImpl
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.datsdk.dat.DatAgentImpl
import com.valsaro.environmentsdk.Environment
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.profilesdk.ProfileIds
import com.valsaro.profilesdk.TestAndroidKeyStore
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The profile web page: the screen opens the identity server's page for the signed-in user's token (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileWebViewActivityTest {

    /**
     * port is written by startBackend and read by identityToken, so the backend must be up before
     * any test builds a URL.
     */
    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startBackend() {
            // The key store is installed before any SDK call, so keys the SDK generates land in
            // the in-memory store.
            start.NoNetwork.install()
            TestAndroidKeyStore.install()
            port = BackendServer.start(0)
            System.setProperty("identity.baseUrl", "http://127.0.0.1:$port/")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    /** Signs the demo account in at the identity service (ras/v3/token) and returns its identity token. */
    private fun identityToken(): String {
        val app = RuntimeEnvironment.getApplication()
        // The device sets its date, time and zone automatically, which the SDK's request signing
        // relies on because it takes the device time.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
        // The context provider is set before initializeWithFlags, because the SDK reads
        // preferences while it is being constructed.
        AsdkContextProvider.initializeContextIfNeeded(app)
        AsdkImpl.initializeWithFlags(app, Environment.STAGING2, UUID.randomUUID().toString(),
            mapOf("client_id" to "syncup-test"), false, false)
        val vars = RunTimeVariables.getInstance()
        // A device token another test class got from an earlier stand-in is not held by this one (the sign-in form's
        // DAT agent keeps its own).
        AsdkImpl.clearAllSessionData(true)
        val datAgent = DatAgentImpl(vars.clientId, vars.environment).apply { clearAllDats() }
        // A null device token fails the test here with a NullPointerException, before any sign-in
        // request.
        val dat = runBlocking { datAgent.getDat() }.datToken!!
        val body = """{"user_id":"demo.account@tracker.example","password":"DEMO_PASSWORD"}"""
            .toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("http://127.0.0.1:$port/ras/v3/token").header("authorization", dat).post(body).build()
        // use closes the response. If the reply has no access_token, get returns null and asString
        // throws, which fails the test.
        return OkHttpClient().newCall(request).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject.get("access_token").asString
        }
    }

    /**
     * Returns the status code and the whole body as a pair, reading the body before the response
     * is closed.
     */
    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        .use { Pair(it.code, it.body!!.string()) }

    @Test
    fun profilePage_showsTheSignedInAccount() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ProfileWebViewActivity::class.java).putExtra("token", identityToken())
        val screen = Robolectric.buildActivity(ProfileWebViewActivity::class.java, intent).setup().get()
        // The URL to fetch is the last one the activity asked the web view to load. The final
        // check swaps only the token= value up to the next &, so ...?token=abc&x=1 becomes
        // ...?token=stale&x=1.
        val url = shadowOf(screen.findViewById<WebView>(ProfileIds.webview)!!).lastLoadedUrl
        val (status, page) = get(url)
        assertEquals(200, status)
        // The page text is the failure message, so a missing e-mail shows what the server actually
        // answered.
        assertTrue(page, page.contains("demo.account@tracker.example"))
        // A token the server does not hold gets the sign-in notice.
        assertEquals(401, get(url.replace(Regex("token=[^&]*"), "token=stale")).first)
    }
}
