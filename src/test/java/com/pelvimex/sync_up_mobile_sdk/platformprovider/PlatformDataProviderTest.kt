/*
 * Integration tests of PlatformDataProvider against BackendServer, which runs once per class on
 * the port it picks. Its base URL is published as a system property before any provider exists.
 * setUp builds, for each test, a PreferenceJsonStore shared by an AuthTokenProvider and the
 * provider, plus an OkHttp client that adds the stored access token to untagged requests, plus
 * analytics that drop every event. The helpers turn Rx results into one value or one error within
 * 20 s. signIn stores a token, onboard registers a named tracker, and report posts sensor JSON as
 * a device would. Most tests sign in, onboard a tracker under their own IMEI on the shared
 * backend, and then use one endpoint group.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import android.app.Application
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker
import com.pelvimex.sync_up_analytics_sdk.EventSink
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.MotionLockResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceModelType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataTrip
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.MotionLock
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.MotionLockSwitch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLinkOperation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Coordinate
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.CreateGeofenceRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Shape
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Status
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Entity
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.InvitationRedemptionRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.RedemptionPattern
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.RedemptionType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.SendTrackerInviteRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard.OnboardTracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateTracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.AuthTokenProvider
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.AnnotationTagInterceptor
import apiannotations.RequestTag
import com.valsaro.syncuptag.model.error.PlatformError
import extensions.parsePlatformError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import nn.NetworkChecker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import storage2.PreferenceJsonStore
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * The platform API as the program joins it: PlatformDataProvider (its Retrofit, Gson adapters and
 * call objects) against the backend stand-in, signed in with the demo account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformDataProviderTest {

    companion object {
        /**
         * Credentials used by signIn and the token test, which expects them to be accepted.
         */
        private const val USER = "demo.account@tracker.example"
        private const val PASSWORD = "DEMO_PASSWORD"
        /**
         * Stays 0 until startBackend stores the port that BackendServer.start(0) returns; report
         * builds its URL from it.
         */
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            port = BackendServer.start(0)
            System.setProperty("syncup.baseUrl", "http://127.0.0.1:$port/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    /**
     * Rebuilt in setUp for every test, so no token or client carries over between tests.
     */
    private lateinit var authorizer: AuthTokenProvider
    private lateinit var http: OkHttpClient
    private lateinit var provider: PlatformDataProvider

    @Before
    fun setUp() {
        // Results are delivered on the main thread; the test thread is that thread, so run them in place.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val context: Application = RuntimeEnvironment.getApplication()
        val store = PreferenceJsonStore(context)
        // The lambda defers reading provider until a token is needed; passing provider directly
        // here would throw, because it is assigned only further down.
        authorizer = AuthTokenProvider(store, { provider }, NetworkChecker())
        // The token step of the app's AuthorizationInterceptor (not in the build yet): requests
        // not tagged @RequestTag carry the stored access token.
        http = OkHttpClient.Builder()
            .addInterceptor(AnnotationTagInterceptor())
            .addInterceptor { chain ->
                val request = chain.request()
                // Requests carrying a RequestTag pass unchanged; all others block on
                // getValidAccessToken for their Authorization header. AnnotationTagInterceptor is
                // added first, so it runs before this check.
                chain.proceed(if (request.tag(RequestTag::class.java) != null) request
                    else request.newBuilder().header("Authorization", authorizer.getValidAccessToken().blockingGet()).build())
            }
            .build()
        val analytics = AnalyticsTracker(object : EventSink {
            override fun sendEvent(name: String, properties: Map<String, String>) {}
        }, false)
        // Gets the same store as authorizer, so tokens saved by signIn are what the interceptor
        // reads.
        provider = PlatformDataProvider(http, NetworkChecker(), store, analytics)
    }

    @After
    fun tearDown() = RxAndroidPlugins.reset()

    /**
     * awaitDone does not fail on timeout. An error is rethrown with the HTTP error body as message
     * when there is one; otherwise single() demands exactly one value.
     */
    private fun <T> Observable<T>.get(): T {
        val o = test().awaitDone(20, TimeUnit.SECONDS)
        o.errors().firstOrNull()?.let { throw AssertionError((it as? HttpException)?.response()?.errorBody()?.string() ?: it.toString(), it) }
        return o.values().single()
    }

    /**
     * Fails unless the Completable completes within 20 s.
     */
    private fun Completable.run() { test().awaitDone(20, TimeUnit.SECONDS).assertComplete() }

    /**
     * Asserts no completion and returns the one error, for tests that expect a refusal.
     */
    private fun Observable<*>.refusal(): Throwable =
        test().awaitDone(20, TimeUnit.SECONDS).assertNotComplete().errors().single()

    /** Password sign-in; the token is stored as AuthModel stores it. */
    private fun signIn() = authorizer.saveToken(provider.getToken(USER, PASSWORD, null).get())

    /**
     * Onboards a tracker the way TrackerRepository.onboardTracker does, but named: the stand-in
     * refuses the empty name the repository sends (4012 "A name is required").
     */
    private fun onboard(imei: String): Tracker = provider.createThing<Tracker>(
        OnboardTracker(
            name = "Tag",
            deviceLinkOperation = DeviceLinkOperation(
                kind = DeviceLinkOperation.Kind.REGISTER,
                identifier = imei,
                lastFourIcc = null,
                product = Product.TRACKER,
                model = DeviceModelType.TAG1,
                location = null
            ),
            trackerType = Tracker.Type.TAG,
            locationRateProfile = Tracker.LocationRateProfile.PREDEFINED
        ), null
    ).get()

    /** The tracker's own upload (no app code sends it): a JSON report for its IMEI. */
    private fun report(imei: String, json: String) {
        // Goes through the same client, so the token interceptor adds the user's Authorization
        // header to this device upload as well.
        val request = Request.Builder().url("http://127.0.0.1:$port/syncup/v1/hardware/$imei/sensors")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        // use closes the response; on failure the body text becomes the assertion message.
        http.newCall(request).execute().use { assertTrue(it.body?.string(), it.isSuccessful) }
    }

    @Test
    fun signInAndRefreshGiveValidTokensAndAWrongPasswordIsRefused() {
        val response = provider.getToken(USER, PASSWORD, null).get()
        assertTrue(response.isAccessTokenValid)
        assertTrue(response.isRefreshTokenValid)
        // The refresh AuthTokenProvider makes when the access token has run out.
        val refreshed = provider.getToken(null, response.refreshToken, "refresh_token", null).get()
        assertTrue(refreshed.isAccessTokenValid)

        val refused = provider.getToken(USER, "wrong", null).refusal()
        // A wrong password surfaces as an HttpException with code 401, not as a value.
        assertEquals(401, (refused as HttpException).code())
    }

    @Test
    fun onboardedTrackerIsListedUpdatedAndDeleted() {
        signIn()
        // Each test onboards a different IMEI on the one backend that lives for the whole class.
        val tracker = onboard("350000000000014")
        assertEquals("350000000000014", tracker.currentDevice?.hardwareId)
        assertTrue(provider.getThings<Tracker>(null, null).get().any { it.id == tracker.id })

        val renamed = provider.updateThing<Tracker>(
            UpdateTracker(thingId = tracker.id, name = "Backpack", trackerType = Tracker.Type.TAG), null).get()
        assertEquals("Backpack", renamed.name)
        // Reading the list again shows the new name was stored on the server, not only echoed in
        // the update reply.
        assertEquals("Backpack", provider.getThings<Tracker>(null, null).get().single { it.id == tracker.id }.name)

        // deleteThing is a Completable, so run checks completion instead of a value.
        provider.deleteThing(tracker.id, null).run()
        assertFalse(provider.getThings<Tracker>(null, null).get().any { it.id == tracker.id })
    }

    @Test
    fun badImeiIsRefusedWithTheCodePlatformErrorReads() {
        signIn()
        // The name is empty as well, yet the expected code is 6080, not the 4012 an empty name
        // draws, so the five-digit identifier is judged first.
        val error = provider.createThing<Tracker>(
            OnboardTracker(
                name = "",
                deviceLinkOperation = DeviceLinkOperation(
                    kind = DeviceLinkOperation.Kind.REGISTER, identifier = "12345", lastFourIcc = null,
                    product = Product.TRACKER, model = DeviceModelType.TAG1, location = null),
                trackerType = Tracker.Type.TAG,
                locationRateProfile = Tracker.LocationRateProfile.PREDEFINED
            ), null).refusal().parsePlatformError()
        assertNotNull(error)
        assertEquals("6080", error!!.errorCodeText)
        assertEquals(PlatformError.Type.InvalidProduct, error.type)
    }

    @Test
    fun geofenceIsCreatedListedAndDeleted() {
        signIn()
        val tracker = onboard("350000000000022")
        val deviceId = tracker.currentDevice!!.deviceId!!
        // The request GeofenceRepository's factory builds.
        val request = CreateGeofenceRequest("Home", Product.TRACKER, Status.ACTIVE,
            GeofenceData(null, Coordinate(13.40, 52.52), 150.0, Shape.CIRCLE),
            listOf(deviceId), false, emptyList(), null, null, null, null, null)
        // The geofence is bound to the onboarded tracker's device id and read back from both the
        // reply and the user's list.
        val created = provider.createGeofence(request, null).get()
        assertEquals("Home", created.name)
        assertEquals(listOf(deviceId), created.deviceIds)
        assertTrue(provider.getGeofencesByUser(null).get().any { it.id == created.id })

        // Unlike deleteThing, deleteGeofence returns an Observable, so get waits for its single
        // value.
        provider.deleteGeofence(created.id, null).get()
        assertFalse(provider.getGeofencesByUser(null).get().any { it.id == created.id })
    }

    @Test
    fun inviteGetsAnAccessCodeAndAnUnknownCodeIsRefused() {
        signIn()
        val tracker = onboard("350000000000030")
        // The request TrackerRepository.sendInvite builds.
        val invitation = provider.sendInvites(
            SendTrackerInviteRequest(
                product = Product.TRACKER,
                accessRole = "GUEST",
                potentialRedeemerName = "Alex",
                entities = listOf(Entity("THING", tracker.id, "Backpack")),
                redemptionPatterns = listOf(RedemptionPattern(RedemptionType.ACCESSCODE, null, null, null)),
                accessInviteExpirationDateTime = null,
                deviceType = Thing.Type.TRACKER,
                trackerCoppa = null
            ), null).get()
        // One ACCESSCODE pattern was requested, so the reply holds exactly one, carrying the
        // issued code.
        val code = invitation.redemptionPatterns!!.single().accessCode
        assertNotNull(code)

        // Redeemed the way SharingRepository.acceptInvite does, with a code nobody issued.
        val error = provider.redeemInviteAccessCode("ACCEPT",
            InvitationRedemptionRequest(RedemptionType.ACCESSCODE, null, null, "NOSUCHCODE"), null)
            .refusal().parsePlatformError()
        assertEquals(PlatformError.Type.InviteCodeInvalid, error!!.type)
    }

    @Test
    fun deviceReportsShowInNotificationsAndLocationHistory() {
        signIn()
        val tracker = onboard("350000000000048")
        report("350000000000048", """{"location":{"latitude":52.52,"longitude":13.40,"radius":10}}""")
        // The second report moves the device and carries a battery level of 5, which the inbox
        // check expects as LOW_BATTERY.
        report("350000000000048", """{"location":{"latitude":52.60,"longitude":13.50,"radius":10},"device":{"batteryLevel":5}}""")

        // NotificationRepository asks for the last 30 days, 20 a page.
        val inbox = provider.getPagedNotifications(app.geo.CodeUtils.daysAgo(30), 20, null, null).get()
        assertTrue(inbox.notifications.any { it.notificationType == "LOW_BATTERY" })

        // Asks for page 1, which the assertion below reads back as currentPage.
        val history = provider.getDeviceLocationHistory(tracker.currentDevice!!.deviceId!!, 1, null).get()
        assertEquals(tracker.currentDevice!!.deviceId, history.deviceId)
        // Gson's location-history factory picks the subtype from "state": the move is a trip.
        assertTrue(history.data.any { it is LocationHistoryDataTrip })
        assertEquals(1, history.page.currentPage)
    }

    @Test
    fun motionLockIsSwitchedOnAndReadBack() {
        signIn()
        val deviceId = onboard("350000000000055").currentDevice!!.deviceId!!
        val switched = provider.switchMotionLock<MotionLockResponse>(
            MotionLock(MotionLockSwitch.ON, deviceId, Thing.Type.TRACKER), null).get()
        // Checks both the switch reply and a fresh read of the device's motion lock.
        assertEquals(true, switched.enabled)
        assertEquals(true, provider.getMotionLockDataForDevice<MotionLockResponse>(deviceId, null).get().enabled)
    }
}
