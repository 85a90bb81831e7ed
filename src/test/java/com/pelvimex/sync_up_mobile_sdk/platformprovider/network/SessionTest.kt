package com.pelvimex.sync_up_mobile_sdk.platformprovider.network

import android.app.Application
import android.util.Base64
import app.data.UserRepository
import com.google.gson.Gson
import com.valsaro.profilesdk.TestAndroidKeyStore
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.authorization.TokenResponse
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The app's session as its Dagger component (app.di.DaggerAppComponent) joins it: the stored token pair
 * (AuthTokenProvider), its refresh against the backend stand-in, and sign-out (UserRepository.logoutSession).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {

  companion object {
    @BeforeClass @JvmStatic
    fun startBackend() {
      start.NoNetwork.install()
      val port = BackendServer.start(0)
      System.setProperty("syncup.baseUrl", "http://127.0.0.1:$port/")
      System.setProperty("identity.baseUrl", "http://127.0.0.1:$port/")
    }

    @AfterClass @JvmStatic
    fun stopBackend() = BackendServer.stop()
  }

  private lateinit var component: Any

  @Suppress("UNCHECKED_CAST")
  private fun <T> dep(field: String): T = component.javaClass.getDeclaredField(field)
    .apply { isAccessible = true }.get(component).let { (it as javax.inject.Provider<*>).get() as T }

  private val tokens get() = dep<AuthTokenProvider>("authTokenProvider")
  private val users get() = dep<UserRepository>("userRepositoryProvider")

  @Before
  fun setUp() {
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    component = app.di.DaggerAppComponent.builder().application(RuntimeEnvironment.getApplication()).build()
  }

  @After
  fun tearDown() = RxAndroidPlugins.reset()

  private fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

  /** A JWT with the given "exp" (epoch seconds; none when null). */
  private fun jwt(exp: Long?) = b64("""{"alg":"HS256"}""") + "." +
    b64(if (exp == null) """{"sub":"u"}""" else """{"sub":"u","exp":$exp}""") + "." + b64("sig")

  private val now get() = System.currentTimeMillis() / 1000

  private fun pair(access: String?, refresh: String?): TokenResponse =
    Gson().fromJson(Gson().toJson(mapOf("access_token" to access, "refresh_token" to refresh)), TokenResponse::class.java)

  private fun refusal() = tokens.getValidAccessToken().test().await().errors().single().message

  @Test
  fun tokenExpiryDecidesUseRefreshOrSignIn() {
    val expired = jwt(now - 60)
    assertFalse(pair(expired, null).isAccessTokenValid)
    assertTrue(pair(jwt(now + 60), null).isAccessTokenValid)
    assertTrue(pair(jwt(null), null).isAccessTokenValid)
    assertFalse(pair("not.a-jwt", null).isAccessTokenValid)
    assertFalse(pair(" ", null).isAccessTokenValid)

    // A valid stored access token is used as it is.
    val live = jwt(now + 600)
    tokens.saveToken(pair(live, expired))
    assertEquals(live, tokens.getValidAccessToken().blockingGet())
    // Nothing stored, or both tokens expired: a sign-in is needed, and the expired pair is dropped.
    tokens.saveToken(null)
    assertEquals("No token is available.", refusal())
    tokens.saveToken(pair(expired, expired))
    assertEquals("Refresh token has expired.", refusal())
    assertNull(tokens.getSavedToken())
  }

  @Test
  fun expiredAccessTokenIsRefreshedOnceWithTheRefreshToken() {
    users.loginAsDemoTracker().blockingAwait()
    val signedIn = tokens.getSavedToken()!!
    tokens.saveToken(pair(jwt(now - 60), signedIn.refreshToken))

    val fresh = tokens.getValidAccessToken().blockingGet()
    val stored = tokens.getSavedToken()!!
    assertEquals(fresh, stored.accessToken)
    assertTrue(stored.isAccessTokenValid)
    assertNotEquals(signedIn.refreshToken, stored.refreshToken)

    // The server took the used refresh token back: a second refresh with it is refused and ends the session.
    tokens.saveToken(pair(jwt(now - 60), signedIn.refreshToken))
    assertTrue(tokens.getValidAccessToken().test().await().errors().isNotEmpty())
    assertNull(tokens.getSavedToken())
    // A platform request made with that pair is answered with the refusal, its body readable as any error answer's.
    tokens.saveToken(pair(jwt(now - 60), signedIn.refreshToken))
    dep<OkHttpClient>("okHttpClientProvider").newCall(Request.Builder().url(System.getProperty("syncup.baseUrl") + "syncup/v1/users").build())
      .execute().use { assertEquals(401, it.code); assertTrue(it.body!!.string().isNotEmpty()) }
  }

  @Test
  fun logoutClearsTheStoredSession() {
    TestAndroidKeyStore.install() // the sign-in SDK, started at the first sign-out, keeps its device keys in the key store
    users.loginAsDemoTracker().blockingAwait()
    assertTrue(tokens.getSavedToken()!!.isAccessTokenValid)

    users.logoutSession().blockingAwait()
    assertNull(tokens.getSavedToken())
    assertEquals("No token is available.", refusal())
  }
}
