/*
 * Lets the user place a circular virtual boundary by moving the map under a fixed overlay circle.
 * The overlay's screen centre and edge are turned into a map centre and a radius, and these are
 * written into the activity-scoped VirtualBoundaryViewModel. A search field filters place
 * suggestions, and choosing one fetches that place's coordinates and animates the map there. The
 * lifecycle order matters: onAttach creates placesClient, and onViewCreated then finds
 * mapFragment, builds the adapter and registers observers before it centres the map. Rx
 * subscriptions are collected in disposables and cleared in onDestroy.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.FragmentVbAdjustBinding
import app.geo.PermissionHelper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.GoogleMap
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.PlaceAutocompleteAdapter
import com.valsaro.syncuptag.adapter.PlaceDataModel
import com.valsaro.syncuptag.util.extension.addToContainer
import com.valsaro.syncuptag.util.extension.toLiveData
import com.valsaro.syncuptag.viewmodel.VbAdjustViewModel
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel
import extensions.toSingle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Completable

class VbAdjustFragment : BaseFragment(), PlaceAutocompleteAdapter.PlaceSelectListener {

    override fun getInstabugName(): String = VbAdjustFragment::class.java.name

    override fun trackScreenView() {
    }


    /**
     * Found by id in onViewCreated, so every method that uses it assumes onViewCreated has already
     * run.
     */
    private lateinit var mapFragment: TrackerMapFragment

    /**
     * Created in onAttach, so it exists before onViewCreated passes it to the adapter and before
     * any place fetch.
     */
    private lateinit var placesClient: PlacesClient
    private lateinit var autocompleteAdapter: PlaceAutocompleteAdapter

    /**
     * Holds the place-fetch, permission and centering subscriptions until onDestroy clears them.
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: FragmentVbAdjustBinding
    /**
     * Activity-scoped, so the boundary's center, radius and address are shared with other
     * fragments of the same activity, while vbAdjustViewModel holds only this screen's UI state.
     */
    private val virtualBoundaryViewModel: VirtualBoundaryViewModel by activityViewModels()
    private val vbAdjustViewModel: VbAdjustViewModel by viewModels()


    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Every text change refilters the suggestions, including the text that onPlaceSelected
            // sets programmatically.
            autocompleteAdapter.getFilter().filter(s)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun navigateToMapTypeSelection() {
        val responseViewFragment = MapViewSelectionDialogFragment()
        val bundle = Bundle()
        // The key is added only when the map reports a type, so the dialog may receive an empty
        // bundle.
        mapFragment.getMapType()?.let { bundle.putInt("selectedMapType", it) }
        responseViewFragment.arguments = bundle
        responseViewFragment.show(childFragmentManager, "RESPONSE_VIEW_FRAGMENT")
        responseViewFragment.setEventListener { view ->
            onMapTypeSelected(view)
        }
    }

    private fun onMapTypeSelected(position: Int) {
        // Index 0 selects normal and 1 selects hybrid; any other index leaves the map type
        // unchanged.
        when (position) {
            0 -> {
                mapFragment.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            }
            1 -> {
                mapFragment.setMapType(GoogleMap.MAP_TYPE_HYBRID)
            }
            else -> return
        }
    }

    private fun observeViewModels() {
        mapFragment.locationVisibleLive.observe(viewLifecycleOwner) { setAll ->
            vbAdjustViewModel.isLoading.setValue(setAll)
        }

        // Commands other than MAP_TYPE and USER_LOCATION are ignored.
        vbAdjustViewModel.navigationCommand.observe(viewLifecycleOwner) { navigationCommand ->
            when (navigationCommand) {
                VbAdjustViewModel.NavigationCommand.MAP_TYPE -> navigateToMapTypeSelection()
                VbAdjustViewModel.NavigationCommand.USER_LOCATION -> requestLocationPermission()
                else -> { /* Do nothing */
                }
            }
        }

        // The announcement reads the new address together with whatever radius the shared view
        // model currently holds.
        mapFragment.addressLive.observe(viewLifecycleOwner) { address ->
            virtualBoundaryViewModel.addressDisplay.setValue(address)
            announceRadius()
        }

        // Both bounds are exclusive, so 120 is stored and shown, while 50 or 80000 is dropped and
        // the last accepted radius and label stay in place.
        mapFragment.observeDistance(binding.geoFenceOverlay.center, binding.geoFenceOverlay.radiusEnd).toLiveData()
                .observe(viewLifecycleOwner) { value ->
                    if (value < 80_000 && value > 50) {
                        virtualBoundaryViewModel.radius.setValue(value)
                        binding.geoFenceOverlay.setRadiusLabel(value)
                    }
                }

        // Each projection change converts the overlay's fixed screen center to map coordinates, so
        // the saved center follows panning.
        mapFragment.projectionObservable.toLiveData().observe(viewLifecycleOwner) { projection ->
            virtualBoundaryViewModel.center.setValue(projection.fromScreenLocation(binding.geoFenceOverlay.center))
        }
    }

    private fun prepareMap() {
        mapFragment.disableMapControls()
    }

    /**
     * This proceeds only when permission is already held; without it nothing happens and
     * isMapLoaded keeps its previous value.
     */
    private fun requestLocationIfNeeded() {
        if (mapFragment.hasLocationPermission()) {
            requestLocationPermission()
            vbAdjustViewModel.isMapLoaded.setValue(true)
        }
    }

    /**
     * The address and radius come straight from the shared view model and may still be null when
     * this runs.
     */
    private fun announceRadius() {
        binding.geoFenceOverlay.announceForAccessibility(
                getString(R.string.accesibility_vb_geofence_circle,
                        virtualBoundaryViewModel.addressDisplay.value,
                        virtualBoundaryViewModel.radius.value))
    }

    private fun fetchPlaceDetails(placeId: String) {
        // Only these fields are requested; of them, only the coordinates are used below.
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
        val request = FetchPlaceRequest.newInstance(placeId, placeFields)

        val singleFetch = placesClient.fetchPlace(request).toSingle()

        // A place without coordinates completes without moving the map; otherwise completion waits
        // on animateToLatLng.
        singleFetch
                .flatMapCompletable { response ->
                    response
                            .place
                            .latLng
                            ?.let { location ->
                                vbAdjustViewModel.isMapLoaded.setValue(true)
                                virtualBoundaryViewModel.center.setValue(location)
                                mapFragment.animateToLatLng(location)
                            }
                            ?: Completable.complete()
                }
                .subscribe({}, { throwable ->
                    if (throwable is ApiException) {
                        val statusCode = throwable.statusCode
                        TODO("Handle error with given status code")
                    }
                })
                .addToContainer(disposables)
    }

    private fun requestLocationPermission() {
        // The boolean result is stored as isMapLoaded, and only true continues to fit the map to
        // the last user location; the emitted bounds are ignored, so only completion matters.
        mapFragment.requestLocationPermission()
                .doOnSuccess { vbAdjustViewModel.isMapLoaded.setValue(it) }
                .filter { it }
                .flatMapObservable { mapFragment.includeBounds(TrackerMapFragment.IncludeBounds.LAST_USER) }
                .ignoreElements()
                .subscribe()
                .addToContainer(disposables)
    }

    /**
     * The saved boundary is used only when both center and radius are set; for example, a center
     * with a null radius falls back to requestLocationIfNeeded.
     */
    private fun centerMapOnSavedBoundary() {
        val center = virtualBoundaryViewModel.center.value
        if (center == null) {
            requestLocationIfNeeded()
        } else {
            val radius = virtualBoundaryViewModel.radius.value
            if (radius == null) {
                requestLocationIfNeeded()
            } else {
                // The radius is stored as a whole number and is widened to Double for
                // centerOnCircle.
                mapFragment.centerOnCircle(center, radius.toDouble()).subscribe().addToContainer(disposables)
                vbAdjustViewModel.isMapLoaded.setValue(true)
            }
        }
    }

    override fun onPlaceSelected(searchedPlace: PlaceDataModel) {
        // This also fires searchWatcher, refiltering the suggestions with the chosen address.
        binding.nameText.setText(searchedPlace.address)
        // Clearing focus triggers the focus listener with hasFocus set to false, passing false to
        // isEditing.
        binding.nameText.clearFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(binding.nameText.windowToken, 0)
        // The fetch is asynchronous, so the map moves only when the response arrives.
        fetchPlaceDetails(searchedPlace.placeId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Construct a PlacesClient
        placesClient = Places.createClient(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentVbAdjustBinding.inflate(inflater, container, false)
        // Binding both view models and this fragment as listener lets the layout read state and
        // send events, and the lifecycle owner lets LiveData in the layout update views.
        binding.setVirtualBoundaryViewModel(virtualBoundaryViewModel)
        binding.setVbAdjustViewModel(vbAdjustViewModel)
        binding.setListener(this)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the current subscriptions but leaves the container usable for later
        // additions.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // This holds the result of PermissionHelper.isLocationEnabled, not the permission check.
        // vbAdjustViewModel.isLocationEnabled becomes true only when fine location is granted and location is
        // enabled.
        val locationPermissionGranted = PermissionHelper.isLocationEnabled(requireContext())
        // Without fine location permission, isLocationEnabled is false whatever the location
        // setting reports.
        if (
                !PermissionHelper.hasPermission(activity as FragmentActivity, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            vbAdjustViewModel.isLocationEnabled.setValue(false)
        } else {
            vbAdjustViewModel.isLocationEnabled.setValue(locationPermissionGranted)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The cast throws if the child fragment is missing or of another type.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as TrackerMapFragment
        prepareMap()

        // The adapter receives the map's location stream as LiveData, this fragment as the
        // selection listener, and the Places client.
        autocompleteAdapter = PlaceAutocompleteAdapter(mapFragment.locationObservable.toLiveData(),this, placesClient)

        // Focus drives isEditing, and the clearFocus call in onPlaceSelected resets it to false.
        binding.nameText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            vbAdjustViewModel.isEditing.setValue(hasFocus)
        }

        binding.nameText.addTextChangedListener(searchWatcher)
        binding.boundaryList.adapter = autocompleteAdapter

        // Observers are registered before the map is centered, so the center, radius and address
        // produced by centering can reach them.
        observeViewModels()

        centerMapOnSavedBoundary()
    }


}
