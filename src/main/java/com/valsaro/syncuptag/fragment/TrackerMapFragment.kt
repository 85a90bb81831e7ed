/*
 * Hosts a Google map inside a fragment and exposes it to its owner through reactive streams. One
 * cached Single resolves the map once, after the view is laid out, and every helper (cluster,
 * geofence and trip renderers), listener setup and camera command is derived from it. Callers push
 * trackers, trip histories, geofences and bottom padding into BehaviorSubjects; subscriptions made
 * in onAttach pair each latest value with its renderer, so data set before the map is ready is
 * applied as soon as it is. Camera move and idle listeners feed PublishSubjects that drive
 * visibility flags, projections and reverse-geocoded addresses. Lifecycle calls are forwarded to
 * the MapView, and onDetach completes the subjects.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataInsideGeofence
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataOffline
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataStationary
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataTrip
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.IMapItem
import com.valsaro.syncuptag.model.geofence.IGeofenceDisplay
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.util.extension.toLiveData
import com.valsaro.syncuptag.util.map.GeofenceMarkerManager
import com.valsaro.syncuptag.util.map.TagClusterItem
import com.valsaro.syncuptag.util.map.TagClusterManager
import com.valsaro.syncuptag.util.map.TripRouteRenderer
import com.valsaro.syncuptag.viewmodel.PreferenceViewModel
import extensions.distanceMeters
import app.geo.GeocoderHelper
import app.geo.PairCombiner
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.scheduler.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.prefs.TrackerPrefs
import timber.log.Timber
import java.util.EnumSet
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Its view is the MapView itself, created either from layout attributes in onInflate or in code in
 * onCreate.
 */
class TrackerMapFragment : BaseFragment(), FragmentMarker {

    override fun trackScreenView() {
    }

    /**
     * The fully qualified class name is kept as a literal, so moving or renaming the class does
     * not change the returned value.
     */
    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.TrackerMapFragment"

    /**
     * Assigned in onInflate when declared in a layout, otherwise in onCreate; every lifecycle
     * callback below forwards to it, and onCreateView returns this same instance.
     */
    private lateinit var mapView: MapView

    @Inject
    lateinit var geocoderUtil: GeocoderHelper

    @Inject
    lateinit var preferenceUtil: TrackerPrefs

    /**
     * Set by setGeofencesForUser and compared with each geofence's userId in navigateToGeofence to
     * build the second navigation argument.
     */
    private var selectedUserId: String? = null

    /**
     * Read by cameraMarkerVisibleLive; if it is read before being assigned, the access throws and
     * onErrorReturnItem ends that stream with a single false.
     */
    lateinit var cameraMarkerLatLng: LatLng

    private val navController: NavController by lazy { findNavController() }

    private val viewModel: PreferenceViewModel by activityViewModels()

    /**
     * Selects which point sources includeBoundsSet gathers before framing the camera on them.
     */
    enum class IncludeBounds {
        LAST_USER, CONTINUOUS_USER, TRACKERS;

        // Lets two values be written as `LAST_USER and TRACKERS`, producing a new set of both;
        // equal operands collapse to a one-element set.
        infix fun and(other: IncludeBounds): EnumSet<IncludeBounds> {
            return EnumSet.of(this, other)
        }

        // Adds a third value to a set built by the other overload; EnumSet.of builds a new set, so
        // the receiver is left unchanged.
        infix fun EnumSet<IncludeBounds>.and(other: IncludeBounds): EnumSet<IncludeBounds> {
            return EnumSet.of(other, *this.toTypedArray())
        }
    }

    /**
     * A BehaviorSubject keeps the last list, so trackers set before the cluster manager exists are
     * applied when it arrives and trackerPositions can replay them.
     */
    private val trackersSubject = BehaviorSubject.create<List<IMapItem>>()
    /**
     * Holds the latest trips with their optional style until the trip renderer is ready, then on
     * every update.
     */
    private val locationHistorySubject =
        BehaviorSubject.create<Pair<List<LocationHistoryDataTrip>, TripRouteRenderer.PolylineStyle?>>()
    /**
     * Tags without a location are dropped: three tags with one null location give two points.
     */
    private val trackerPositions: Observable<List<LatLng>> = trackersSubject
        .map { tags -> tags.mapNotNull { it.location } }

    /**
     * Also handed to the info-window adapter in setupListeners, which reads geofences from it.
     */
    private val geofencesSubject =
        BehaviorSubject.create<Pair<List<IGeofenceDisplay>, GeofenceMarkerManager.GeofenceStyle?>>()

    // emits the map whenever the camera comes to rest
    private val mapSubject = PublishSubject.create<GoogleMap>()
    /**
     * Read only by addressLive, so reverse geocoding runs when the camera settles rather than on
     * every move frame.
     */
    private val mapObservable: Observable<GoogleMap> = mapSubject

    // emits the map whenever the camera moves
    private val cameraMoveSubject = PublishSubject.create<GoogleMap>()
    /**
     * Feeds the visibility flags, projection and camera-position streams, and the cluster
     * manager's zoom.
     */
    private val cameraMoveObservable: Observable<GoogleMap> = cameraMoveSubject
    /**
     * Emits the tag whose marker was tapped, pushed by ClusterItemClickListener.
     */
    private val clusterClickSubject = PublishSubject.create<TagClusterItem>()
    val clusterClickObservable: Observable<TagClusterItem> = clusterClickSubject
    /**
     * Carries each permission dialog result; requestLocationPermission waits on it and
     * locationObservable's retryWhen resubscribes on a true value.
     */
    private val permissionSubject = PublishSubject.create<Boolean>()
    /**
     * Raw responses kept so navigateToGeofence can find a geofence by the name shown in its info
     * window.
     */
    private var geofenceResponses: List<GeofenceResponse> = emptyList()

    /**
     * Resolved on first use, which calls requireContext, so it can only be touched while the
     * fragment is attached.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(
            requireContext()
        )
    }

    /**
     * Bottom map padding in pixels, pushed by BottomSheetPaddingCallback and applied by
     * subscribeMapPadding.
     */
    val paddingSubject: BehaviorSubject<Float> = BehaviorSubject.create()

    /**
     * Location tested by selectedLocationVisibleLive against the inner part of the visible map.
     */
    var latLngSubject: BehaviorSubject<LatLng> = BehaviorSubject.create()
        private set

    /**
     * Each upstream subscription first emits the last known location, if any, then high-accuracy
     * updates; a failed last-location task errors, which removes the updates via setCancellable,
     * and retryWhen then waits for a granted permission to subscribe again. share() makes all
     * subscribers use one update request, removed when the last one disposes.
     */
    val locationObservable: Observable<Location> = Observable.create<Location> { emitter ->
        val request = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(5L)
        val callback = object : LocationCallback() {
            override fun onLocationAvailability(p0: LocationAvailability) {
                super.onLocationAvailability(p0)
                // Unavailability is only logged; the stream neither errors nor completes.
                if (!p0.isLocationAvailable) {
                    Timber.w("Location unavailable!")
                }
            }

            override fun onLocationResult(p0: LocationResult) {
                // A result without a last location emits nothing.
                p0.lastLocation?.let { emitter.onNext(it) }
            }
        }
        // A successful task with a null result emits nothing; only a failed task with an exception
        // errors the stream.
        fusedLocationClient.lastLocation.addOnCompleteListener { task ->
            val exception = task.exception
            if (task.isSuccessful && task.result != null) {
                emitter.onNext(task.result)
            } else if (exception != null) {
                emitter.onError(exception)
            }
        }
        // Callbacks run on the main looper, so locations reach subscribers on the main thread.
        fusedLocationClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
        emitter.setCancellable { fusedLocationClient.removeLocationUpdates(callback) }
    }
        .subscribeOn(Schedulers.io())
        // after an error, subscribe again once the location permission is granted
        .retryWhen { errors ->
            errors
                .doOnNext { Timber.w(it) }
                .flatMap { permissionSubject.filter { granted -> granted } }
        }
        .share()

    /**
     * Backs the map's my-location layer with the same shared stream, so the blue dot and the other
     * location consumers share one update request.
     */
    private val locationSource: LocationSourceImpl =
        LocationSourceImpl(locationObservable)

    /**
     * True while the user's location lies inside the visible region; it emits only after both a
     * camera move and a location have arrived, and an error ends it with false.
     */
    val locationVisibleLive: LiveData<Boolean> = Observable.combineLatest(
        cameraMoveObservable,
        locationObservable,
        PairCombiner<GoogleMap, Location>()
    )
        .observeOn(AndroidSchedulers.mainThread())
        .map { (map, location) ->
            map.projection.visibleRegion.latLngBounds.contains(LatLng(location.latitude, location.longitude))
        }
        .distinctUntilChanged()
        .onErrorReturnItem(false)
        .toLiveData()

    /**
     * getMapAsync runs once because of cache(); every later subscriber gets the same configured
     * map. subscribeOn posts the request to the main looper, so it runs after the subscribing call
     * returns. The map is handed out only after layout, so projections and view-width padding are
     * meaningful.
     */
    private val mapSingle: Single<GoogleMap> = Single.create<GoogleMap> { emitter ->
        mapView.getMapAsync { map ->
            map.setOnCameraIdleListener(CameraIdleListener(map))
            map.setOnCameraMoveListener(CameraMoveListener(map))
            map.setLocationSource(locationSource)
            map.uiSettings.isMapToolbarEnabled = false
            map.uiSettings.isMyLocationButtonEnabled = false
            // Enabling the my-location layer without the permission throws, so it is enabled only
            // when granted; onResume enables it later if the permission arrives afterwards.
            if (hasLocationPermission()) {
                map.isMyLocationEnabled = true
            }
            map.mapType = viewModel.getPreference()
            setupListeners(map)
            // hand the map out only once the view has been laid out
            view?.doOnLayout { publishMap(emitter, map) } ?: publishMap(emitter, map)
        }
    }
        .subscribeOn(AndroidSchedulers.mainThread())
        .cache()

    /**
     * Built once per map from the cached Single; subscribers share this one instance.
     */
    private val geofenceManager: Single<GeofenceMarkerManager> = mapSingle
        .map { GeofenceMarkerManager(requireContext(), it, this) }
        .cache()

    /**
     * The posted setupListeners call runs after the manager below has been constructed, so the
     * info-window adapter and map click listeners set there take effect after anything the
     * constructor installs.
     */
    private val clusterManager: Single<TagClusterManager> = mapSingle
        .doOnSuccess { map -> Handler(Looper.getMainLooper()).post { setupListeners(map) } }
        .map {
            TagClusterManager(this, requireContext(), it).apply {
                setOnClusterItemClickListener(ClusterItemClickListener())
                setOnClusterClickListener(ClusterClickListener())
            }
        }
        .cache()

    /**
     * One trip renderer per map, shared by every trip update.
     */
    private val locationHistoryManager: Single<TripRouteRenderer> = mapSingle
        .map { TripRouteRenderer(requireContext(), it) }
        .cache()

    /**
     * Starts with the ready map's position, then follows every move; replay(1) with refCount gives
     * late subscribers the latest value while at least one subscriber stays.
     */
    private val cameraPositionObservable: Observable<CameraPosition> =
        Observable.concat(mapSingle.toObservable(), cameraMoveObservable)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.cameraPosition }
            .replay(1)
            .refCount()

    /**
     * Same shape as cameraPositionObservable; observeDistance reads screen-to-map conversions from
     * it.
     */
    val projectionObservable: Observable<Projection> = Observable.concat(
        mapSingle.toObservable(),
        cameraMoveObservable
    )
        .observeOn(AndroidSchedulers.mainThread())
        .map { it.projection }
        .replay(1)
        .refCount()

    /**
     * Reverse-geocodes the camera target once the map is ready and again at every camera rest.
     * retry() resubscribes after any error, and since mapSingle is cached the current target is
     * looked up again at once.
     */
    val addressLive: LiveData<String> = Observable.concat(mapSingle.toObservable(), mapObservable)
        .flatMap { geocoderUtil.reverseGeocodeLatLng(it.cameraPosition.target) }
        .observeOn(AndroidSchedulers.mainThread())
        .map { address ->
            val line0 = address.getAddressLine(0)
            // A blank first address line falls back to the country name with a prefix.
            if (!line0.isNullOrBlank()) {
                line0
            } else {
                "Near: " + address.countryName
            }
        }
        .retry()
        .toLiveData()

    /**
     * Registered as a field initializer, so it is set up before the fragment is created, as the
     * activity-result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            permissionSubject.onNext(it)
        }

    /**
     * Re-evaluated when the map becomes ready and each time latLngSubject emits, not on camera
     * moves. With 0.2 the point must sit inside the centre part of the view, away from the edges.
     */
    val selectedLocationVisibleLive: LiveData<Boolean> = Observable.combineLatest(
        mapSingle.toObservable(),
        latLngSubject,
        PairCombiner<GoogleMap, LatLng>()
    )
        .observeOn(AndroidSchedulers.mainThread())
        .map { (map, latLng) ->
            shrinkBounds(map.projection.visibleRegion.latLngBounds, 0.2)
                .contains(LatLng(latLng.latitude, latLng.longitude))
        }
        .onErrorReturnItem(false)
        .toLiveData()

    /**
     * Like locationVisibleLive but for cameraMarkerLatLng, checked at map-ready and on every
     * camera move.
     */
    val cameraMarkerVisibleLive: LiveData<Boolean> = Observable.concat(mapSingle.toObservable(), cameraMoveObservable)
        .observeOn(AndroidSchedulers.mainThread())
        .map {
            it.projection.visibleRegion.latLngBounds
                .contains(LatLng(cameraMarkerLatLng.latitude, cameraMarkerLatLng.longitude))
        }
        .distinctUntilChanged()
        .onErrorReturnItem(false)
        .toLiveData()

    /**
     * Completing the Single first lets chains that concat mapSingle with a subject switch to that
     * subject before it emits, so they also receive this first push.
     */
    private fun publishMap(emitter: SingleEmitter<GoogleMap>, map: GoogleMap) {
        emitter.onSuccess(map)
        cameraMoveSubject.onNext(map)
        mapSubject.onNext(map)
    }

    /**
     * Called when the map is created, after the cluster manager is built and on configuration
     * changes; each call builds a new info-window adapter with the current context and user id.
     */
    private fun setupListeners(map: GoogleMap) {
        map.setInfoWindowAdapter(
            GeofenceInfoWindowAdapter(
                requireContext(),
                geofencesSubject,
                preferenceUtil.userDetails?.userProfile?.userId
            )
        )
        // The marker title is used as a geofence name and matched in navigateToGeofence; markers
        // without a title do nothing.
        map.setOnInfoWindowClickListener { marker ->
            marker.title?.let { navigateToGeofence(it) }
        }
        // Returning false keeps the map's default behaviour of moving the camera to the user.
        map.setOnMyLocationButtonClickListener { false }
        // The empty listener replaces any earlier map click listener.
        map.setOnMapClickListener { }
    }

    // padding used when fitting bounds: a fifth of the view width
    private fun boundsPadding(): Int {
        // With a 1080-pixel-wide view this gives 216 pixels; without a view it is 0.
        return ((view?.width ?: 0) * 0.2).toInt()
    }

    // moves both corners inward along the diagonal by half of the given share of its length
    private fun shrinkBounds(bounds: LatLngBounds, percentage: Double): LatLngBounds {
        val distance = SphericalUtil.computeDistanceBetween(bounds.northeast, bounds.southwest) * percentage
        val headingToSouthwest = SphericalUtil.computeHeading(bounds.northeast, bounds.southwest)
        val newNE = SphericalUtil.computeOffset(bounds.northeast, distance / 2.0, headingToSouthwest)
        val headingToNortheast = SphericalUtil.computeHeading(bounds.southwest, bounds.northeast)
        val newSW = SphericalUtil.computeOffset(bounds.southwest, distance / 2.0, headingToNortheast)
        return LatLngBounds.builder().include(newNE).include(newSW).build()
    }

    /**
     * Both screen points are converted through the latest projection and measured with
     * distanceMeters; a value is emitted on each projection change only when the distance differs
     * from the previous one.
     */
    fun observeDistance(a: Point, b: Point): Observable<Double> {
        return projectionObservable
            .map { it.fromScreenLocation(a).distanceMeters(it.fromScreenLocation(b)) }
            .distinctUntilChanged()
    }

    fun setGeofences(
        geofences: List<IGeofenceDisplay>,
        options: GeofenceMarkerManager.GeofenceStyle?
    ) {
        geofencesSubject.onNext(Pair(geofences, options))
    }

    /**
     * Converts responses for display with the given style, then keeps the raw list and user id
     * that navigateToGeofence needs.
     */
    fun setGeofencesForUser(
        geofences: List<GeofenceResponse>,
        selectedUserId: String?,
        options: GeofenceMarkerManager.GeofenceStyle? = GeofenceMarkerManager.GeofenceStyle(true)
    ) {
        setGeofences(geofences.map { IGeofenceDisplay.fromResponse(it) }, options)
        this.geofenceResponses = geofences
        this.selectedUserId = selectedUserId
    }

    fun setLocationHistory(
        locationHistoryData: List<LocationHistoryDataTrip>,
        s: TripRouteRenderer.PolylineStyle
    ) {
        locationHistorySubject.onNext(Pair(locationHistoryData, s))
    }

    /**
     * A null map type is ignored. The type is applied once the cached map is available.
     */
    fun setMapType(mapType: Int?) {
        if (mapType != null) {
            viewModel.setPreference(mapType)
            mapSingle
                .subscribe({ it.mapType = mapType }, { Timber.w(it) })
                .disposeOnDestroy(this)
        }
    }

    fun setTrackers(trackers: List<IMapItem>) {
        trackersSubject.onNext(trackers)
    }

    /**
     * Never errors: a null result or a failed task completes the Maybe empty.
     */
    fun getLastLocation(): Maybe<Location> {
        return Maybe.create<Location> { emitter ->
            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.let { emitter.onSuccess(it) } ?: emitter.onComplete()
                } else {
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Goes to the MapView directly rather than through mapSingle, so no listeners or settings from
     * mapSingle are involved.
     */
    fun disableMapControls() {
        mapView.getMapAsync { it.uiSettings.setAllGesturesEnabled(false) }
    }

    fun getMapType(): Int? {
        return viewModel.getPreference()
    }

    /**
     * The subscription is tied to the view lifecycle owner, which is only available while the
     * fragment has a view, so this must be called between onCreateView and onDestroyView.
     */
    fun selectTracker(tagDeviceDetail: IMapItem) {
        clusterManager
            .subscribe({ it.addOrUpdateTag(tagDeviceDetail) }, { Timber.w(it) })
            .disposeOnDestroy(viewLifecycleOwner)
    }

    fun clearSelectedTracker() {
        clusterManager
            .subscribe({ it.clearSelection() }, { Timber.w(it) })
            .disposeOnDestroy(viewLifecycleOwner)
    }

    /**
     * The sheet's movement then drives paddingSubject through BottomSheetPaddingCallback.
     */
    fun attachBottomSheet(behavior: BottomSheetBehavior<*>) {
        behavior.addBottomSheetCallback(BottomSheetPaddingCallback(behavior))
    }

    /**
     * Only fine location is checked; coarse-only access counts as not granted.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * When not yet granted, it launches the dialog and emits its first result, or false if
     * permissionSubject completes first in onDetach.
     */
    fun requestLocationPermission(): Single<Boolean> {
        return if (hasLocationPermission()) {
            Single.just(true)
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            permissionSubject.first(false)
        }
    }

    /**
     * Wires all map subscriptions before the view exists; the posted map request runs once the
     * current main-thread work, such as onCreate, has finished.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        subscribeToClusterUpdates()
        subscribeMapChanges()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d(">>>onConfigurationChanged called")
        // Reinstalls listeners on the cached map so the info-window adapter uses the context after
        // the change.
        mapSingle.subscribe { map -> setupListeners(map) }.disposeOnDestroy(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When inflated from a layout, onInflate has already built the MapView with its
        // attributes; otherwise one is created here. Either way the MapView must receive onCreate.
        if (::mapView.isInitialized) {
            mapView.onCreate(savedInstanceState)
        } else {
            mapView = MapView(requireContext()).apply {
                isClickable = false
            }
            mapView.onCreate(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = mapView

    /**
     * Forwarding MapView lifecycle calls is required for the map to manage its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    /**
     * Completing the subjects ends the chains built on them; later pushes into them are ignored.
     */
    override fun onDetach() {
        super.onDetach()
        disposeSubjects()
    }

    /**
     * Runs before onCreate for fragments declared in a layout, so map options given as layout
     * attributes reach the MapView.
     */
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        mapView = MapView(context, attrs).apply {
            isClickable = false
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // Reapplies the map type saved in viewModel each time the fragment resumes, and shows the
        // user's location once the permission has been granted (also from another screen).
        mapSingle
            .subscribe(
                {
                    it.mapType = viewModel.getPreference()
                    if (hasLocationPermission()) it.isMyLocationEnabled = true
                },
                { Timber.d(it) }
            )
            .disposeOnDestroy(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    /**
     * Each chain pairs the latest data with its renderer, so values set before the map exists are
     * applied when it arrives and later values immediately.
     */
    private fun subscribeToClusterUpdates() {
        Observable.combineLatest(
            trackersSubject,
            clusterManager.toObservable(),
            PairCombiner<List<IMapItem>, TagClusterManager>()
        )
            .subscribe({ (tags, manager) -> manager.setTags(tags) }, Timber::e)
            .disposeOnDestroy(this)

        Observable.combineLatest(
            locationHistorySubject,
            locationHistoryManager.toObservable(),
            PairCombiner<Pair<List<LocationHistoryDataTrip>, TripRouteRenderer.PolylineStyle?>, TripRouteRenderer>()
        )
            .subscribe({ (history, manager) -> manager.updateTrips(history.first, history.second) }, Timber::e)
            .disposeOnDestroy(this)

        Observable.combineLatest(
            geofencesSubject,
            geofenceManager.toObservable(),
            PairCombiner<Pair<List<IGeofenceDisplay>, GeofenceMarkerManager.GeofenceStyle?>, GeofenceMarkerManager>()
        )
            .subscribe({ (geofences, manager) -> manager.updateGeofences(geofences.first, geofences.second) }, Timber::e)
            .disposeOnDestroy(this)

        // The zoom is only passed after the first cameraMoveSubject push, which publishMap sends
        // when the map is ready.
        Observable.combineLatest(
            clusterManager.toObservable(),
            cameraMoveSubject,
            PairCombiner<TagClusterManager, GoogleMap>()
        )
            .subscribe({ (manager, map) -> manager.setZoom(map.cameraPosition.zoom) }, Timber::e)
            .disposeOnDestroy(this)

        subscribeMapPadding()
    }

    /**
     * Keeps a subscription to the map Single for the fragment's lifetime.
     */
    private fun subscribeMapChanges() {
        mapSingle
            .subscribe({ _ -> }, Timber::e)
            .disposeOnDestroy(this)
    }

    /**
     * Only the bottom edge is padded, 412.6 rounding to 413 pixels; no padding is set until
     * paddingSubject has a value, and each call adds another subscription.
     */
    fun subscribeMapPadding() {
        Observable.combineLatest(mapSingle.toObservable(), paddingSubject, PairCombiner<GoogleMap, Float>())
            .subscribe({ (map, padding) -> map.setPadding(0, 0, 0, padding.roundToInt()) }, Timber::e)
            .disposeOnDestroy(this)
    }

    private fun disposeSubjects() {
        trackersSubject.onComplete()
        geofencesSubject.onComplete()
        mapSubject.onComplete()
        cameraMoveSubject.onComplete()
        clusterClickSubject.onComplete()
        permissionSubject.onComplete()
    }

    /**
     * Nothing happens until the Completable is subscribed; the camera then animates to zoom 17.5.
     */
    fun animateToLatLng(latLng: LatLng): Completable =
        mapSingle
            .map { it.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.5f)) }
            .ignoreElement()

    /**
     * Same as animateToLatLng but jumps without animation.
     */
    fun moveToLatLng(latLng: LatLng): Completable =
        mapSingle
            .map { it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.5f)) }
            .ignoreElement()

    fun centerOnCircle(center: LatLng, radius: Double): Completable {
        // four points on the circle, one every 90 degrees
        val latLngs = (0..270 step 90).map { SphericalUtil.computeOffset(center, radius, it.toDouble()) }
        return centerOnLatLngs(latLngs)
    }

    /**
     * A trip frames its coordinates that have a location; stationary and geofence entries animate
     * to their point, and the forced unwraps throw at call time if those fields are null; offline
     * entries leave the camera as is.
     */
    fun centerOnLocationHistory(locationHistoryData: LocationHistoryData): Completable {
        return when (locationHistoryData) {
            is LocationHistoryDataTrip -> centerOnLatLngs(locationHistoryData.tripCoordinates.mapNotNull { it.latLng })
            is LocationHistoryDataStationary -> animateToLatLng(locationHistoryData.latLng!!)
            is LocationHistoryDataInsideGeofence -> animateToLatLng(
                LatLng(locationHistoryData.latitude!!, locationHistoryData.longitude!!)
            )
            is LocationHistoryDataOffline -> Completable.complete()
        }
    }

    fun centerOnTracker(tagDeviceDetail: IMapItem): Completable {
        return tagDeviceDetail.location?.let { animateToLatLng(it) } ?: Completable.complete()
    }

    fun <T : ClusterItem> centerOn(cluster: Cluster<T>): Completable {
        return centerOnLatLngs(cluster.items.map { it.position })
    }

    /**
     * An empty list does nothing, and a single point gets the fixed zoom because bounds around one
     * point have no extent.
     */
    fun centerOnLatLngs(latLngs: List<LatLng>): Completable {
        if (latLngs.isEmpty()) {
            return Completable.complete()
        }
        if (latLngs.size == 1) {
            return animateToLatLng(latLngs.first())
        }
        // Bounds are built when this is called, while the padding is read only once the map is
        // available.
        val bounds = LatLngBounds.Builder().apply {
            for (latlng in latLngs) {
                include(latlng)
            }
        }.build()
        return mapSingle
            .map { it.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, boundsPadding())) }
            .ignoreElement()
    }

    fun includeBounds(bound: IncludeBounds, vararg other: IncludeBounds): Observable<Unit> {
        return includeBoundsSet(EnumSet.of(bound, *other))
    }

    /**
     * Each type becomes a stream of point lists; combineLatest waits for one value from each, then
     * reframes on every later emission, such as each location update for CONTINUOUS_USER. With
     * LAST_USER and no last location the Maybe completes empty, so nothing is framed. LAST_USER
     * and TRACKERS with two located tags frames three points.
     */
    fun includeBoundsSet(boundsTypes: EnumSet<IncludeBounds>): Observable<Unit> {
        val mergedBounds = boundsTypes.map { bounds ->
            when (bounds) {
                IncludeBounds.LAST_USER -> getLastLocation()
                    .map { listOf(LatLng(it.latitude, it.longitude)) }
                    .toObservable()
                IncludeBounds.CONTINUOUS_USER -> locationObservable
                    .map { listOf(LatLng(it.latitude, it.longitude)) }
                IncludeBounds.TRACKERS -> trackerPositions
            }
        }
        // The combiner receives an untyped array, so each list is cast and filtered back to
        // LatLng.
        return Observable.combineLatest(mergedBounds) { bounds ->
            bounds.flatMap { it as List<*> }.filterIsInstance<LatLng>()
        }
            .flatMapSingle { centerOnLatLngs(it).toSingleDefault(Unit) }
    }

    /**
     * Matches names ignoring case and uses the first match only; with no match nothing happens.
     * The direction depends on whether the tag details dialog is the current destination.
     */
    fun navigateToGeofence(vbName: String) {
        for (response in geofenceResponses) {
            if (!response.name.equals(vbName, ignoreCase = true)) {
                continue
            }
            if (navController.currentDestination?.id == R.id.tagDetailsDialogFragment) {
                val action =
                    TagDetailsDialogFragmentDirections.toEditVirtualBoundaryActivityAction(response, response.userId == selectedUserId)
                navController.navigate(action)
            } else {
                val action =
                    MapsFragmentDirections.actionToEditVirtualBoundaryActivity(response, response.userId == selectedUserId)
                navController.navigate(action)
            }
            break
        }
    }

    private inner class ClusterClickListener : ClusterManager.OnClusterClickListener<TagClusterItem> {
        /**
         * Returning true consumes the click after starting a camera move that frames every item in
         * the cluster.
         */
        override fun onClusterClick(cluster: Cluster<TagClusterItem>?): Boolean {
            if (cluster == null) {
                return false
            }
            centerOn(cluster).subscribe().disposeOnDestroy(this@TrackerMapFragment)
            return true
        }
    }

    private inner class ClusterItemClickListener : ClusterManager.OnClusterItemClickListener<TagClusterItem> {
        /**
         * Consumes the click and reports the tagged item through clusterClickObservable instead of
         * centering on it.
         */
        override fun onClusterItemClick(item: TagClusterItem?): Boolean {
            if (item == null) {
                return false
            }
            clusterClickSubject.onNext(item)
            return true
        }
    }

    private inner class CameraIdleListener(private val map: GoogleMap) : GoogleMap.OnCameraIdleListener {
        /**
         * Publishes the settled map for address lookup, then forwards the idle event to the
         * cluster manager once it exists.
         */
        override fun onCameraIdle() {
            mapSubject.onNext(map)
            clusterManager
                .subscribe({ it.onCameraIdle() }, Timber::e)
                .disposeOnDestroy(this@TrackerMapFragment)
        }
    }

    private inner class CameraMoveListener(private val map: GoogleMap) : GoogleMap.OnCameraMoveListener {
        override fun onCameraMove() {
            cameraMoveSubject.onNext(map)
        }
    }

    // feeds the map's my-location layer from the shared location stream
    private class LocationSourceImpl(private val source: Observable<Location>) : LocationSource {
        private var disposable: Disposable? = null

        /**
         * Each activation subscribes to the shared stream, so the layer reuses the existing update
         * request; deactivate disposes that subscription.
         */
        override fun activate(listener: LocationSource.OnLocationChangedListener) {
            disposable = source.subscribe({ listener.onLocationChanged(it) }, Timber::e)
        }

        override fun deactivate() {
            disposable?.dispose()
        }
    }

    // keeps the map's bottom padding in step with the bottom sheet
    private inner class BottomSheetPaddingCallback(
        private val bottomSheetBehavior: BottomSheetBehavior<*>
    ) : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * With sheet height 1000 and peek 200, offset 0.5 gives 500 + 200 - 100 = 600, offset 1
         * gives 1000 and 0 gives 200; between hidden and collapsed the offset is negative, so -0.5
         * gives 100 and -1 gives 0.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            val offset = bottomSheet.height * slideOffset + bottomSheetBehavior.peekHeight
            if (slideOffset >= 0f) {
                paddingSubject.onNext(offset - bottomSheetBehavior.peekHeight * slideOffset)
            } else {
                paddingSubject.onNext(bottomSheetBehavior.peekHeight * (1 + slideOffset))
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging and settling map to -1 and are skipped, leaving onSlide to set padding
            // during motion.
            val padding = when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> bottomSheet.height
                BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetBehavior.peekHeight
                BottomSheetBehavior.STATE_HIDDEN -> 0
                // With ratio 0.5 and a 1000-pixel sheet this is 500.
                BottomSheetBehavior.STATE_HALF_EXPANDED ->
                    (bottomSheetBehavior.halfExpandedRatio * bottomSheet.height).roundToInt()
                else -> -1
            }
            if (padding >= 0) {
                paddingSubject.onNext(padding.toFloat())
            }
        }
    }
}
