/*
 * Shows the detail screen for one location-history entry: a map child fragment above a bottom
 * sheet, both bound to a view model shared with the activity. onCreateView inflates the binding
 * and finds the map fragment. populateData then copies the navigation arguments into the view
 * model and, depending on whether the entry is a trip, a stationary stay or a stay inside a
 * geofence, sets flags and text and decides what the map draws and centres on. The bottom sheet
 * then opens half expanded at the ratio chosen there. The map's padding comes from the coordinator
 * height times that ratio, and map-type changes return as view-model navigation commands.
 */
package com.valsaro.syncuptag.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataInsideGeofence
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataStationary
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataTrip
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.LocationHistoryMapItem
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.util.map.TripRouteRenderer
import com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel
import com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel.NavigationCommand
import app.databinding.FragmentLocationHistoryItemScreenBinding
import app.geo.GeocoderHelper
import javax.inject.Inject

class LocationHistoryItemFragment : BaseFragment(), LocationHistoryItemListener {

    @Inject
    lateinit var geocoderUtil: GeocoderHelper

    private lateinit var mBinding: FragmentLocationHistoryItemScreenBinding
    private lateinit var map: TrackerMapFragment
    /**
     * Must carry locationHistoryData and tagDeviceDetail; populateData dereferences
     * tagDeviceDetail with !!, so a null detail throws before any view is returned.
     */
    private val args: LocationHistoryItemFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so values written in populateData outlive this fragment and can be
     * read by the activity and by later instances of this screen.
     */
    private val viewModel: LocationHistoryItemViewModel by activityViewModels()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    companion object

    /**
     * The subscription is tied to viewLifecycleOwner rather than to the fragment, so each newly
     * created view gets its own subscription.
     */
    private fun subscribeToNavigationCommands() {
        viewModel.navigationCommands.subscribe {
            when (it) {
                NavigationCommand.MAP_TYPE -> onMapTypeSelection()
                NavigationCommand.SATELLITE_VIEW -> showSatelliteMap()
                NavigationCommand.NORMAL_VIEW -> showNormalMap()
                else -> {
                    //Do Nothing
                }
            }
        }.disposeOnDestroy(viewLifecycleOwner)
    }

    /**
     * Callback handed to the selection dialog; the chosen index reaches the view model unchanged.
     */
    private fun onMapTypeEventListener(index: Int) {
        viewModel.onMapTypeSelected(index)
    }

    /**
     * Passes the current type under "selectedMapType" only when getMapType returns non-null;
     * otherwise the dialog gets an empty bundle. Setting the listener after show still works,
     * because show commits its transaction asynchronously and the dialog is not interactive yet.
     */
    private fun onMapTypeSelection() {
        val fragment = MapViewSelectionDialogFragment()
        val bundle = Bundle()
        map.getMapType()?.let {
            bundle.putInt("selectedMapType", it.toInt())
        }
        fragment.arguments = bundle
        fragment.show(childFragmentManager, "RESPONSE_VIEW_FRAGMENT")
        fragment.setEventListener(::onMapTypeEventListener)
    }

    /**
     * Redraws the trip route with the two-colour style (white, black) instead of the single black
     * style used in populateData, then switches to the normal map. Stationary and geofence entries
     * have a null tripData, so for them only the map type changes.
     */
    private fun showNormalMap() {
        viewModel.tripData?.let {
            map.setLocationHistory(
                listOf(viewModel.tripData!!),
                TripRouteRenderer.PolylineStyle(Color.WHITE, Color.BLACK)
            )
        }
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL)
    }

    /**
     * Same as showNormalMap, but MAP_TYPE_HYBRID shows satellite imagery with roads and labels.
     */
    private fun showSatelliteMap() {
        viewModel.tripData?.let {
            map.setLocationHistory(
                listOf(viewModel.tripData!!),
                TripRouteRenderer.PolylineStyle(Color.WHITE, Color.BLACK)
            )
        }
        map.setMapType(GoogleMap.MAP_TYPE_HYBRID)
    }

    /**
     * Because the view model is shared with the activity, each branch resets tripData or
     * stationaryData that an earlier entry may have left. This keeps the layout and the later
     * commands working only on the current kind.
     */
    private fun populateData() {
        viewModel.historyData = args.locationHistoryData
        viewModel.tagDeviceDetail = args.tagDeviceDetail
        val trackerDetails = viewModel.tagDeviceDetail!!
        viewModel.prefixName.value = trackerDetails.name
        // The view model's isSelected mirrors whether the tracker is shared.
        viewModel.isSelected = trackerDetails.isSharedTracker
        val historyData = viewModel.historyData
        when (historyData) {
            is LocationHistoryDataTrip -> {
                // ratio lives on LocationHistoryItemViewModel itself, so every instance
                // shares the value set here.
                LocationHistoryItemViewModel.ratio = 0.35f
                // isVisibleFlag is true only for trips, while isTripSelected is true for both
                // trips and geofence stays.
                viewModel.isVisibleFlag.set(true)
                viewModel.isTripSelected.set(true)
                viewModel.stationaryData = null
                viewModel.tripData = viewModel.historyData as LocationHistoryDataTrip
                viewModel.updatePrefixName()
                viewModel.updateStartDate()
                viewModel.loadTripAddresses()
                viewModel.updateDurationText()
                // The returned stream is subscribed only to run it and its result is ignored. Its
                // disposal follows the fragment (this), not the view lifecycle.
                viewModel.historyData?.let { location ->
                    map.centerOnLocationHistory(location)
                        .subscribe()
                        .disposeOnDestroy(this)
                }
                viewModel.tripData?.let {
                    // The first drawing uses the single black style; the map-type commands redraw
                    // the route in the two-colour style.
                    map.setLocationHistory(
                        listOf(it),
                        TripRouteRenderer.PolylineStyle(Color.BLACK)
                    )
                }
            }
            is LocationHistoryDataStationary -> {
                LocationHistoryItemViewModel.ratio = 0.35f
                viewModel.isVisibleFlag.set(false)
                viewModel.isTripSelected.set(false)
                viewModel.tripData = null
                viewModel.stationaryData = viewModel.historyData as LocationHistoryDataStationary
                viewModel.stationaryData?.startTime?.let { time ->
                    viewModel.setEndDateTime(time)
                }
                viewModel.reloadStationaryAddress()

                // updateDateRange runs only when both endTime and startTime are non-null. A stay
                // with no end skips it.
                viewModel.stationaryData?.endTime?.let { endTime ->
                    viewModel.stationaryData?.startTime?.let { startTime ->
                        viewModel.updateDateRange(startTime, endTime)
                    }
                }
                viewModel.historyData?.let { location ->
                    map.centerOnLocationHistory(location)
                        .subscribe()
                        .disposeOnDestroy(this)
                }

                viewModel.tagDeviceDetail?.let {
                    // tagDeviceDetail already passed the !! check at the top, so this block runs
                    // and draws one marker built from the stay, the shared flag and the detail.
                    map.setTrackers(
                        listOf(
                            LocationHistoryMapItem(
                                viewModel.historyData as LocationHistoryDataStationary,
                                it.isSharedTracker,
                                it
                            )
                        )
                    )
                }
            }
            is LocationHistoryDataInsideGeofence -> {
                LocationHistoryItemViewModel.ratio = 0.35f
                viewModel.isVisibleFlag.set(false)
                viewModel.isTripSelected.set(true)
                viewModel.tripData = null
                viewModel.insideGeofenceData = viewModel.historyData as LocationHistoryDataInsideGeofence
                // The stay's place, where "Add as safe zone" centres the new zone (LocationHistoryActivity).
                viewModel.stationaryData = viewModel.insideGeofenceData?.run { LocationHistoryDataStationary(address, startTime, endTime, latitude, longitude, accuracy) }
                viewModel.insideGeofenceData?.startTime?.let {
                    viewModel.setEndDateTime(it)
                }
                viewModel.updateInsideName()
                viewModel.insideGeofenceData?.endTime?.let { endTime ->
                    viewModel.insideGeofenceData?.startTime?.let { startTime ->
                        viewModel.updateDateRange(startTime, endTime)
                    }
                }

                viewModel.updateInsideNameText()

                // Geofence stays centre on the tracker itself rather than on the history entry,
                // and draw the tracker instead of a stay marker.
                viewModel.tagDeviceDetail?.let {
                    map.centerOnTracker(it)
                        .subscribe()
                        .disposeOnDestroy(this)
                }

                // listOfNotNull gives an empty list, so no markers, when there is no detail.
                map.setTrackers(listOfNotNull(viewModel.tagDeviceDetail))
            }
            else -> {}
        }
    }

    override fun onShowDetails() {
        viewModel.onAddVirtualBoundary()
    }

    override fun onBack() {
        viewModel.onMapTypeClicked()
    }

    override fun onDismiss() {
        viewModel.onBackClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's layoutInflater property, not the inflater parameter.
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_location_history_item_screen,
            container,
            false
        )
        // The cast throws if the layout has no fragment_map or it is another type.
        map = childFragmentManager.findFragmentById(R.id.fragment_map) as TrackerMapFragment
        // populateData must run before the bottom sheet is built, because each branch sets
        // LocationHistoryItemViewModel.ratio and line 210 reads it for halfExpandedRatio.
        populateData()
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.itemLayout.rootLayout)
            .apply {
                // Half-expanded state only honours halfExpandedRatio when fitToContents is off.
                // With ratio 0.35, the sheet covers 35% of its parent's height.
                isFitToContents = false
                halfExpandedRatio = LocationHistoryItemViewModel.ratio
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }

        subscribeToNavigationCommands()

        // Both map hooks are set before observeMapHeight, so a padding value pushed right away
        // reaches a map that is already listening.
        map.subscribeMapPadding()

        map.attachBottomSheet(bottomSheetBehavior)

        observeMapHeight()

        // Gives the layout the fragment, so it can call the listener methods, plus the view model
        // and a lifecycle owner for its observable fields.
        mBinding.run {
            setFragment(this@LocationHistoryItemFragment)
            setViewModel(this@LocationHistoryItemFragment.viewModel)
            setLifecycleOwner(this@LocationHistoryItemFragment)
        }

        return mBinding.root
    }

    /**
     * Pushes the sheet's half-expanded height as map padding; a 2000 px coordinator at 0.35 gives
     * 700 px. Called from onCreateView, the view is usually not laid out yet, so the listener path
     * runs.
     */
    private fun observeMapHeight() {
        mBinding.coordinatorLayout.run {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                map.paddingSubject.onNext(height * bottomSheetBehavior.halfExpandedRatio)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so only the first layout is reported;
                        // later resizes send no new padding.
                        view.removeOnLayoutChangeListener(
                            this
                        )
                        map.paddingSubject.onNext(
                            mBinding.coordinatorLayout.height * bottomSheetBehavior.halfExpandedRatio
                        )
                    }
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen name is set before super.onViewCreated and gets a null id when the detail is
        // missing.
        BaseFragment.setScreenName(viewModel.tagDeviceDetail?.hardwareId)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns a fixed string equal to the class's qualified name; renaming or moving the class
     * does not change it.
     */
    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.LocationHistoryItemFragment"
    }
}
