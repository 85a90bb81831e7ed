/*
 * Robolectric tests that run real repository calls end to end. A local BackendServer starts once
 * per class, and its address is published as a system property. Each test builds a fresh Dagger
 * component, signs in, onboards trackers by IMEI and checks what the repositories read back.
 * Bindings are pulled by reflection from the component's provider fields, and sensor uploads are
 * posted straight to the server. Geocoder answers are fixed through Robolectric shadows, and
 * address lookups run on a TestScheduler so that a test decides when they happen.
 */
package app.data

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.geo.GeocoderHelper
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataInsideGeofence
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataStationary
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataTrip
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryTrip
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Shape
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.adapter.LocationHistoryAdapter
import com.valsaro.syncuptag.adapter.LocationHistoryAdapter.HistoryItem
import com.valsaro.syncuptag.adapter.LocationHistoryAdapter.HistoryViewHolder
import com.valsaro.syncuptag.adapter.paging.LocationHistoryPagingSource
import com.valsaro.syncuptag.fragment.LocationHistoryCallback
import com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.BackendServer
import java.io.IOException
import java.util.Date
import java.util.Locale

/**
 * One job each, through the repositories the app's Dagger component (app.di.DaggerAppComponent) builds,
 * signed in as the app's demo sign-in does (UserRepository.loginAsDemoTracker), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryJobsTest {

    companion object {
        /**
         * Stays zero until startBackend runs; report builds its url from it.
         */
        private var port = 0

        @BeforeClass @JvmStatic
        fun startBackend() {
            start.NoNetwork.install()
            // The returned port is the one every test in the class talks to.
            port = BackendServer.start(0)
            // Set once per class, before any test's component is built in setUp.
            System.setProperty("syncup.baseUrl", "http://127.0.0.1:$port/")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    /**
     * Rebuilt in every setUp, so no binding or sign-in carries over between tests. It is typed Any
     * because it is only reached through reflection.
     */
    private lateinit var component: Any

    /** A binding of the component, read from its provider field (the component exposes only inject()). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> dep(field: String): T = component.javaClass.getDeclaredField(field)
        .apply { isAccessible = true }.get(component).let { (it as javax.inject.Provider<*>).get() as T }

    /**
     * A getter, so each use reads the provider field and calls get() again.
     */
    private val trackers get() = dep<TrackerRepository>("tagRepositoryProvider")

    @Before
    fun setUp() {
        // Main-thread work runs at once on the calling thread, so the blocking calls below never
        // wait on a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        component = app.di.DaggerAppComponent.builder().application(RuntimeEnvironment.getApplication()).build()
        // Every test starts signed in; blockingAwait rethrows a sign-in error, which fails setUp.
        dep<UserRepository>("userRepositoryProvider").loginAsDemoTracker().blockingAwait()
    }

    /**
     * Each test passes its own IMEI, because the server lives for the whole class and keeps
     * earlier tests' trackers. blockingFirst returns the first tracker the call emits.
     */
    private fun onboard(imei: String): Tracker =
        trackers.onboardTracker(RuntimeEnvironment.getApplication(), imei, null, null).blockingFirst()

    /** The tracker's own upload (no app code sends it), through the app's HTTP client. */
    private fun report(imei: String, json: String) {
        // Posts straight to the server's sensors path for this IMEI, bypassing the repositories.
        val request = Request.Builder().url("http://127.0.0.1:$port/syncup/v1/hardware/$imei/sensors")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        // The assertion message is the response body, and use closes the response even when the
        // assertion fails.
        dep<OkHttpClient>("okHttpClientProvider").newCall(request).execute().use { assertTrue(it.body?.string(), it.isSuccessful) }
    }

    @Test
    fun map_onboardedTrackerIsListed() {
        val tracker = onboard("350000000000014")
        val tags = trackers.getTagDevices().toList().blockingGet()
        // single fails if the tracker is missing or listed twice, and the listed device id must
        // match the one onboarding returned.
        assertEquals(tracker.currentDevice!!.deviceId, tags.single { it.id == tracker.id }.deviceId)
    }

    @Test
    fun map_trackerWithNoCurrentDeviceLeavesTheOthersListed() {
        val tracker = onboard("350000000000071")
        // The stand-in's own record of a second tracker, its device unlinked.
        val store = BackendServer::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null)
            .let { it.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(it) }
        // Reaches into the running server's private store and reads its things map, which is keyed
        // by thing id.
        val things = store.javaClass.getDeclaredField("things").apply { isAccessible = true }.get(store) as Map<*, *>
        // A second tracker is onboarded only so that its JSON record can be edited in place.
        val bare = things[onboard("350000000000089").id] as com.google.gson.JsonObject
        // The edit is made while holding the store's monitor, and remove returns the old device so
        // that it can be put back.
        val device = synchronized(store) { bare.remove("currentDevice") }
        // The finally block restores the device even if the assertion fails, since later tests
        // share the same server.
        try {
            val tags = trackers.getTagDevices().toList().blockingGet()
            // The first tracker must still be listed with its device even though the other tracker
            // now has none.
            assertEquals(tracker.currentDevice!!.deviceId, tags.single { it.id == tracker.id }.deviceId)
        } finally {
            synchronized(store) { bare.add("currentDevice", device) }
        }
    }

    @Test
    fun safeZones_createdGeofenceIsListed() {
        // The double-bang fails the test at once if onboarding gave no current device.
        val deviceId = onboard("350000000000022").currentDevice!!.deviceId!!
        val zones = dep<GeofenceRepository>("boundaryRepositoryProvider")
        val created = zones.createGeofence("Home", 13.40, 52.52, 150.0, Shape.CIRCLE, listOf(deviceId), true).blockingFirst()
        // The created zone must cover exactly this one device.
        assertEquals(listOf(deviceId), created.deviceIds)
        // It must also be read back by id with the same name.
        assertEquals("Home", zones.getGeofences().blockingFirst().single { it.id == created.id }.name)
    }

    @Test
    fun sharing_inviteGetsACodeAndIsListed() {
        val tracker = onboard("350000000000030")
        val invite = trackers.sendInvite("Alex", tracker.id, "Backpack", "ABC1234", Thing.Type.TRACKER, null).blockingFirst()
        // single requires exactly one redemption pattern on the invite.
        val code = invite.redemptionPatterns!!.single().accessCode
        assertNotNull(code)
        // listInvites wraps its list in data.
        val listed = dep<SharingRepository>("inviteRepositoryProvider").listInvites().blockingFirst().data
        // The listed copy of the invite must carry the same access code as the one the send
        // returned.
        assertEquals(code, listed.single { it.inviteId == invite.inviteId }.redemptionPatterns!!.single().accessCode)
    }

    @Test
    fun alerts_lowBatteryReportIsNotified() {
        onboard("350000000000048")
        // A batteryLevel of 5 is expected to be low enough to raise a LOW_BATTERY notification.
        report("350000000000048", """{"device":{"batteryLevel":5}}""")
        val inbox = dep<NotificationRepository>("settingsRepositoryProvider").getNotifications(null).blockingFirst()
        // any rather than single, because the inbox may hold other notifications too.
        assertTrue(inbox.notifications.any { it.notificationType == "LOW_BATTERY" })
    }

    @Test
    fun history_reportedMoveIsATrip() {
        val deviceId = onboard("350000000000063").currentDevice!!.deviceId!!
        report("350000000000063", """{"location":{"latitude":52.52,"longitude":13.40,"radius":10}}""")
        // The second fix is 0.08 degrees north and 0.10 degrees east of the first, roughly 8.9 km
        // and 6.8 km, so about 11 km apart.
        report("350000000000063", """{"location":{"latitude":52.60,"longitude":13.50,"radius":10}}""")
        val history = dep<DeviceLocationHistoryRepository>("locationHistoryRepositoryProvider")
            .getDeviceLocationHistory(deviceId, 1).blockingFirst()
        assertEquals(deviceId, history.deviceId)
        // any, since stays may sit next to the trip in the history.
        assertTrue(history.data.any { it is LocationHistoryDataTrip })
    }

    @Test
    fun history_stayBegunInAZoneAndNowPastItsEdgeIsNamedByItsStreet() {
        val tracker = onboard("350000000000097")
        val deviceId = tracker.currentDevice!!.deviceId!!
        // A 50 m circle centred on the point of the first report below.
        dep<GeofenceRepository>("boundaryRepositoryProvider").createGeofence("Garden", 13.40, 52.52, 50.0, Shape.CIRCLE, listOf(deviceId), true).blockingFirst()
        // One stay: begun at the zone's centre, the tracker is now 70 m north of it, past the zone's 50 m.
        report("350000000000097", """{"location":{"latitude":52.52,"longitude":13.40,"radius":10}}""")
        // 0.00063 degrees of latitude times about 111 km per degree gives the offset beyond the 50
        // m radius.
        report("350000000000097", """{"location":{"latitude":52.52063,"longitude":13.40,"radius":10}}""")
        val geocoder = dep<GeocoderHelper>("geocoderHelperProvider")
        // The helper's private geocoder is read by reflection so that its Robolectric shadow can
        // be given a fixed address.
        shadowOf(GeocoderHelper::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(geocoder) as Geocoder)
            .setFromLocation(listOf(Address(Locale.US).apply { subThoroughfare = "1"; thoroughfare = "Main Street" }))
        // The listed record of the tracker, not the onboarding result, is passed to the paging
        // source as its detail.
        val detail = trackers.getTagDevices().toList().blockingGet().single { it.id == tracker.id }
        val source = LocationHistoryPagingSource(RuntimeEnvironment.getApplication(), dep("locationHistoryViewModelProvider"),
            dep("locationHistoryRepositoryProvider"), trackers, detail, dep("boundaryRepositoryProvider"), geocoder)
        // A refresh with no key and a load size of 5; the cast fails the test if the load returns
        // an error instead of a page.
        val page = source.loadSingle(PagingSource.LoadParams.Refresh(null, 5, false)).blockingGet() as PagingSource.LoadResult.Page
        // The first row is labelled from the geocoded street ("Near" plus number and street), not
        // from the zone's name Garden.
        assertEquals("Near 1 Main Street", (page.data.first() as LocationHistoryDataInsideGeofence).geofenceName)
    }

    /** The device's geocoder without a network for its first ten lookups, then answering again. */
    @Implements(Geocoder::class)
    class OfflineGeocoder {
        /**
         * Shared by every instance and test in the JVM, so the test resets it before use.
         */
        companion object { var calls = 0 }

        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            if (++calls <= 10) throw IOException("offline") else listOf(Address(Locale.US).apply { subThoroughfare = "1"; thoroughfare = "Main Street" })
    }

    @Test
    @Config(shadows = [OfflineGeocoder::class])
    fun history_addressLookupWhileOfflineGivesUpAfterOneRetry() {
        // The lookups run on a scheduler of the test's own, each (with any repeat) to its end.
        val io = TestScheduler()
        // Every io scheduler request now gets this TestScheduler, so nothing runs until
        // triggerActions.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            val item = dep<LocationHistoryItemViewModel>("locationHistoryItemViewModelProvider")
            item.stationaryData = LocationHistoryDataStationary(null, null, null, 52.52, 13.40, 10)
            item.tripData = LocationHistoryDataTrip(null, null, null, 0.0, listOf(LocationHistoryTrip(52.52, 13.40, 10, Date(0))))
            // Reset here because the counter outlives earlier tests.
            OfflineGeocoder.calls = 0
            item.reloadStationaryAddress()
            item.loadTripAddresses()
            // Runs every action due at the scheduler's current time; the clock is never advanced.
            io.triggerActions()
            // The stay's one lookup and the trip's two: each tried twice while offline, then given up.
            assertEquals(6, OfflineGeocoder.calls)
            // endAddress stays null once the lookups give up.
            assertEquals(null, item.endAddress.value)
        } finally {
            // Puts the default handler back so other tests get the real io scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    @Test
    fun history_recycledRowShowsItsOwnPlaceAndMap() {
        val geocoder = dep<GeocoderHelper>("geocoderHelperProvider")
        shadowOf(GeocoderHelper::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(geocoder) as Geocoder)
            .setFromLocation(listOf(Address(Locale.US).apply { subThoroughfare = "1"; thoroughfare = "Main Street" }))
        // A started activity supplies the lifecycle for submitData and the context for the row
        // view.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The callback's methods are empty; the test reads only the bound views.
        val adapter = LocationHistoryAdapter(screen, dep("locationHistoryViewModelProvider"), geocoder, object : LocationHistoryCallback {
            override fun onLocationHistoryLoaded(locationHistoryData: LocationHistoryData) {}
            override fun onContinue() {}
            override fun onCancel() {}
        })
        // The latest state, then a stay in the zone "Home" and a stay elsewhere.
        val stay = LocationHistoryDataStationary(null, Date(0), Date(1), 52.52, 13.40, 10)
        val zone = LocationHistoryDataInsideGeofence(null, Date(0), Date(1), "Home", "zone", 52.52, 13.40, 10, 0)
        // Positions 0, 1 and 2 hold a stay, the zone and the stay again.
        adapter.submitData(screen.lifecycle, PagingData.from(listOf(stay, zone, stay).map { HistoryItem.DataItem(it) }))
        // Idling the main looper lets submitData deliver the list before any binding.
        shadowOf(Looper.getMainLooper()).idle()
        val holder = adapter.onCreateViewHolder(FrameLayout(screen), 2) as HistoryViewHolder.ItemViewHolder
        val io = TestScheduler()
        // Installed only after submission, so the queue holds just the lookups that binding
        // starts.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            // The holder shows the stay, and is recycled for the zone before the stay's address is known.
            adapter.onBindViewHolder(holder, 2)
            // Rebound before the queue runs, so the stay's pending lookup must not write into this
            // row.
            adapter.onBindViewHolder(holder, 1)
            // Releasing the held lookup; the row must still show the zone.
            io.triggerActions()
            assertEquals("At Home", holder.itemViewBinding.tvTwo.text.toString())
            // Recycled for the stay again: its map shows, and then its address.
            adapter.onBindViewHolder(holder, 2)
            // ivThree is visible right after binding, before any lookup has run.
            assertEquals(View.VISIBLE, holder.itemViewBinding.ivThree.visibility)
            io.triggerActions()
            // Once the queue runs, the geocoded address replaces the placeholder text.
            assertEquals("Near 1 Main Street", holder.itemViewBinding.tvTwo.text.toString())
        } finally {
            // Restores the default io scheduler even if an assertion failed.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }
}
