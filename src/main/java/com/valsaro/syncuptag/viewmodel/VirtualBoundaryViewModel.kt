/*
 * Holds the form state for creating, editing and deleting a circular virtual boundary, and turns
 * user actions into geofence repository calls and navigation commands. Editing starts with
 * applyGeofenceResponse, which fills the fields once, while creating relies on defaults and on
 * updateTrackerFilters to pre-assign trackers. The tracker lists form a chain of derived LiveData:
 * trackerList is narrowed by assignedTrackerIds into assignedTrackers, then by performance level
 * into trackersToUpdate and hasTrackers. Each network call shows loading until it ends, then emits
 * a success or error command through the shared subject. All subscriptions go into one
 * CompositeDisposable released in onCleared.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.gms.maps.model.LatLng
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Shape
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Status
import com.valsaro.syncuptag.fragment.TrackerMapFragment
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.util.extension.addToContainer
import extensions.parsePlatformError
import extensions.toLatLng
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.data.GeofenceRepository
import app.data.TrackerRepository
import app.geo.GeocoderHelper
import io.reactivex.Observable
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class VirtualBoundaryViewModel @Inject constructor(
    application: Application,
    private val geofenceRepository: GeofenceRepository,
    private val thingRepository: TrackerRepository
) : AndroidViewModel(application) {

    /**
     * Set by field injection after the constructor runs, so resolveAddress throws if called before
     * injection completes.
     */
    @Inject
    lateinit var geocoderUtil: GeocoderHelper

    /**
     * Once true, applyGeofenceResponse ignores further responses and updateTrackerFilters stops
     * resetting the assigned trackers.
     */
    private var initialized = false

    private val geofenceId = MutableLiveData<String>()
    val geofenceActive = MutableLiveData<Boolean>(true)
    val geofenceName = MutableLiveData<String>()
    val geofenceDescription = MutableLiveData<String>()
    val nameValid: LiveData<Boolean> = Transformations.map(geofenceName) {
        !it.isBlank()
    }

    val editing = MutableLiveData<Boolean>(false)

    val assignedTrackerIds = MutableLiveData<List<String>>(listOf())
    val addressDisplay = MutableLiveData<String>()
    val addressValid: LiveData<Boolean> = Transformations.map(addressDisplay) { it.isNotBlank() }
    val radius = MutableLiveData<Double>()
    val center = MutableLiveData<LatLng>()
    val trackerList = MutableLiveData<List<TagDeviceDetail>>()
    val filterEnabled = ObservableBoolean(true)

    /**
     * Recomputed only when trackerList changes, reading assignedTrackerIds at that moment; null
     * ids keep no trackers.
     */
    val assignedTrackers: LiveData<List<TagDeviceDetail>> = Transformations.map(trackerList) {
        it.filter {
            assignedTrackerIds.value?.contains(it.deviceId) ?: false
        }
    }
    /**
     * A missing level counts as 0, so trackers at levels 0, 1 and 2 or with no level are kept,
     * while level 3 and above are dropped.
     */
    val trackersToUpdate: LiveData<List<TagDeviceDetail>> = Transformations.map(assignedTrackers) {
        it.filter {
            (it.performanceLevel ?: 0) < 3
        }
    }
    val hasTrackers: LiveData<Boolean> = Transformations.map(trackersToUpdate) { it.isNotEmpty() }

    private val loading = MutableLiveData<Boolean>(false)
    val loadingState: LiveData<Boolean> = loading

    private val commandSubject = PublishSubject.create<NavigationCommand>()
    val navigation: Observable<NavigationCommand> = commandSubject

    enum class NavigationCommand {
        BACK,
        ASSIGNED_TO,
        LUF_INFO,
        ERROR_DUPLICATE_VB,
        ERROR_NO_INTERNET,
        ERROR_GENERIC,
        NAV_SAFE_ZONE,
        NAV_UPDATED_VB_TO_SAFE_ZONE
    }

    /**
     * Every subscription in this class is added here, so disposing it cancels pending requests and
     * stops their callbacks from posting after the view model is cleared.
     */
    private val disposables = CompositeDisposable()

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    fun onBackClick() {
        commandSubject.onNext(NavigationCommand.BACK)
    }

    fun onAssignedToClick(_view: View) {
        commandSubject.onNext(NavigationCommand.ASSIGNED_TO)
    }

    fun onAddressClearClick(_view: View) {
        // Posting an empty string makes addressValid false.
        addressDisplay.postValue("")
    }

    fun onLufInfoClick(_view: View) {
        commandSubject.onNext(NavigationCommand.LUF_INFO)
    }

    fun resolveAddress() {
        // Does nothing while no centre is set; geocoding errors are only logged and leave the last
        // address shown.
        center.value?.let {
            geocoderUtil
                .reverseGeocodeLatLng(it)
                .map { address -> GeocoderHelper.formatAddress(address) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    addressDisplay.postValue(it)
                }, { Logger.e(it) })
                .addToContainer(disposables)
        }
    }

    fun updateVirtualBoundary() {
        loading.postValue(true)
        // Every field read with !! must already be set, normally by applyGeofenceResponse, or the
        // call throws before any request is made; longitude is passed before latitude.
        geofenceRepository
            .updateGeofence(
                geofenceId.value!!,
                geofenceName.value!!,
                center.value!!.longitude,
                center.value!!.latitude,
                radius.value!!,
                Shape.CIRCLE,
                assignedTrackerIds.value!!,
                geofenceActive.value!!
            )
            .doFinally {
                // doFinally runs on success and on error, so the loading indicator always clears.
                loading.postValue(false)
            }
            .subscribe({
                commandSubject.onNext(NavigationCommand.NAV_UPDATED_VB_TO_SAFE_ZONE)
            }, {
                handleError(it)
            })
            .addToContainer(disposables)
    }

    private fun handleError(e: Throwable) {
        Logger.e(e)
        val platformError: PlatformError? = (e.parsePlatformError())
        // A parsed VirtualBoundaryExists error maps to the duplicate command; anything else,
        // including an error that cannot be parsed, maps to the generic one.
        commandSubject.onNext(
            if (platformError?.type == PlatformError.Type.VirtualBoundaryExists) {
                NavigationCommand.ERROR_DUPLICATE_VB
            } else {
                NavigationCommand.ERROR_GENERIC
            }

        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun createVirtualBoundary() {
        loading.postValue(true)
        // Unlike update, create needs no geofenceId, and a missing radius falls back to the
        // default below instead of throwing.
        geofenceRepository.createGeofence(
            geofenceName.value!!,
            center.value!!.longitude,
            center.value!!.latitude,
            // default radius when none has been chosen
            radius.value ?: 104.36139678955078,
            Shape.CIRCLE,
            assignedTrackerIds.value!!,
            geofenceActive.value!!
        )
            .doFinally { loading.postValue(false) }
            .subscribe({
                commandSubject.onNext(NavigationCommand.NAV_SAFE_ZONE)
            }, { e -> handleError(e) })
            .addToContainer(disposables)
    }

    fun deleteVirtualBoundary() {
        loading.postValue(true)
        geofenceRepository.deleteGeofence(geofenceId.value!!)
            .doFinally { loading.postValue(false) }
            .subscribe({
                // A successful delete leads to the same safe-zone screen as a create.
                commandSubject.onNext(NavigationCommand.NAV_SAFE_ZONE)
            }, { e ->
                handleError(e)
            })
            .addToContainer(disposables)
    }

    fun updateTrackerFilters() {
        // Read synchronously from the repository.
        val response = thingRepository.getTagDetails()
        // Before initialization every owned, non-shared tracker is pre-assigned; for example, two
        // owned and one shared tracker gives two assigned ids.
        if (!initialized) {
            assignedTrackerIds.postValue(
                response
                    .filter { !it.isSharedTracker }
                    .mapNotNull { it.deviceId }
                    .toList()
            )
        }
        // With the filter on only owned trackers are listed, with it off only shared ones; posted
        // after assignedTrackerIds so the derived assigned list sees the new ids.
        trackerList.postValue(response.filter { filterEnabled.get() == !it.isSharedTracker }.toList())
    }

    fun applyGeofenceResponse(geofenceResponse: GeofenceResponse) {
        // only the first response is applied
        if (initialized) {
            return
        }
        initialized = true

        // Set at once: the edit screen reads the centre, radius and name right after this call.
        geofenceId.value = geofenceResponse.id
        geofenceName.value = geofenceResponse.name
        geofenceDescription.value = geofenceResponse.description
        center.value = geofenceResponse.geometry.center?.toLatLng()

        // A response without a radius gives 0.0 rather than leaving the field null, which
        // centerMap and update would reject.
        radius.value = geofenceResponse.geometry.radius ?: 0.0

        assignedTrackerIds.value = geofenceResponse.deviceIds

        // Any status other than ACTIVE counts as inactive.
        geofenceActive.value = geofenceResponse.status == Status.ACTIVE

        loadTrackers()
    }

    fun loadTrackers() {
        // Collects the whole device stream into one list and applies the same owned/shared filter
        // as updateTrackerFilters; errors are only logged.
        thingRepository.getTagDevices()
            .toList()
            .subscribe(
                {
                    trackerList.postValue(it.filter { filterEnabled.get() == !it.isSharedTracker })
                },
                { Logger.e(it) })
            .addToContainer(disposables)
    }

    fun centerMap(mapFragment: TrackerMapFragment) {
        // Requires centre and radius to be set; the animation subscription is tied to this view
        // model's lifetime.
        mapFragment.centerOnCircle(
            center.value!!,
            radius.value!!
        ).subscribe()
            .addToContainer(disposables)
    }
}
