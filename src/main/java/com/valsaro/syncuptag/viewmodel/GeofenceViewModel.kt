package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Shape
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException.NoNetworkException
import com.valsaro.syncuptag.R

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import app.data.GeofenceRepository
import app.data.TrackerRepository
import app.geo.SingleLiveEvent
import app.prefs.TrackerPrefs

import logging.Logger2

/**
 * Lists the geofences, reports the view state as integer codes, and sends edit/delete events and
 * navigation requests carrying argument bundles.
 */
class GeofenceViewModel @Inject constructor(private val app: Application,
                                            private val geofenceRepository: GeofenceRepository,
                                            private val thingRepository: TrackerRepository,
                                            private val preferenceUtil: TrackerPrefs)
    : AndroidViewModel(app) {

    /**
     * Each event pairs a destination code with its arguments: 1 opens add-place and 2 opens a
     * geofence's detail.
     */
    val navigationEvents = SingleLiveEvent<Pair<Int, Bundle>>()
    val loadingSpinner = ObservableBoolean(false)
    val hasGeofences = ObservableBoolean(false)
    /**
     * Set true only after a successful load and never reset here.
     */
    val hasLoadedGeofences = ObservableBoolean(false)
    /**
     * True when at least one loaded geofence has an owner id different from the current user's id.
     */
    private val isPrimaryUserGeofence = ObservableBoolean(false)

    val viewState = MutableLiveData<Int>()
    val geofences = ObservableArrayList<GeofenceResponse>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Indicates if a network call is currently in progress or not.
     */
    private val isLoading: ObservableBoolean = ObservableBoolean(false)

    private val isAddEnabled: ObservableBoolean = ObservableBoolean(true)

    /**
     * Stores events for the edit and delete actions.
     */
    val messageEvents = SingleLiveEvent<Int>()

    /* Setters or Getters */

    fun getUserDetails(): User? = preferenceUtil.userDetails

    fun getIsPrimaryUserGeofence(): ObservableBoolean = isPrimaryUserGeofence

    fun hasThings(): Boolean = thingRepository.isTracking()

    fun getIsAddEnabled(): ObservableBoolean = isAddEnabled

    /**
     * Unsubscribe from the any ongoing network calls.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /* Actions */

    fun showAddSafeZone(isAddNewPlace: Boolean) {
        val bundle = Bundle()
        // The receiving screen reads these keys, so the strings must match on both sides.
        bundle.putBoolean("IS_FROM_ADD_PLACE", isAddNewPlace)
        bundle.putString("FROM_FRAGMENT", "SafeZoneFragment")
        navigationEvents.setValue(Pair(1, bundle))
    }

    /**
     * Indicate the user pressed on the Edit button.
     */
    fun onEditClicked() {
        messageEvents.setValue(EDIT_CLICK)
    }

    /**
     * Indicate the user pressed on the Delete button.
     */
    fun onDeleteClicked() {
        messageEvents.setValue(DELETE_CLICK)
    }

    /**
     * Indicate that the user clicked the geo-fence name text view.
     *
     * @param geoFenceData the selected geo-fence.
     */
    fun showGeofenceDetail(geoFenceData: GeofenceResponse) {
        val bundle = Bundle()
        bundle.putParcelable("geofenceData", geoFenceData)

        // True only when the owner id equals the stored user's id. Without stored user details the
        // right side is null, so any non-null owner id gives false.
        bundle.putBoolean("isPrimaryUser",geoFenceData.ownerId == preferenceUtil.userDetails?.userProfile?.userId)
        navigationEvents.setValue(Pair(2, bundle))
    }

    /**
     * Load the geo-fences from the network.
     */
    fun loadGeofences() {
        // Set before subscribing. Both the success and the error handler clear it.
        isLoading.set(true)
        val disposable = geofenceRepository
                .getGeofences()
                .subscribe({ geofences ->
                    onGeofencesLoaded(this, geofences)
                }, { error ->
                    onLoadError(this, error)
                })

        // Only a non-null subscription is added to the container.
        if (disposable != null) compositeDisposable.add(disposable)
    }

    /**
     * Start a network call to modify the existing geo-fence.
     *
     * @param geofenceId   the geo-fence id to modify.
     * @param geoFenceName the geo-fence name to modify.
     * @param latitude     the geo-fence latitude to modify.
     * @param longitude    the geo-fence longitude to modify.
     * @param radius       the geo-fence radius to modify.
     */
    private fun updateGeofence(
            geofenceId: String,
            geoFenceName: String,
            latitude: Double,
            longitude: Double,
            radius: Double,
            shape: Shape,
            thingIdList: List<String>?,
            isFavorite: Boolean
    ) {
        isLoading.set(true)
        val disposable = geofenceRepository
                .updateGeofence(
                        geofenceId,
                        geoFenceName,
                        longitude,
                        latitude,
                        radius,
                        shape,
                        thingIdList ?: emptyList(),
                        isFavorite
                ).subscribe({ geoFence ->
                    onUpdateSuccess(this, geoFence)
                }, { error ->
                    onUpdateError(this, error)
                })

        if (disposable != null) compositeDisposable.add(disposable)
    }

    /**
     * Perform the geo-fence modification network call.
     *
     * @param geoFenceData the model that contains the geo-fence data.
     */
    fun modifyGeofence(geoFenceData: GeofenceResponse, isFavourite: Boolean) {
        // The update is sent only when the center latitude, center longitude and radius are all
        // present. Otherwise the call does nothing and loading is not touched.
        geoFenceData.geometry.center?.latitude?.toDouble()?.let { latitude ->
            geoFenceData.geometry.center?.longitude?.toDouble()?.let { longitude ->
                geoFenceData.geometry.radius?.toDouble()?.let { radius ->
                    updateGeofence(
                            geoFenceData.id,
                            geoFenceData.name,
                            latitude,
                            longitude,
                            radius,
                            geoFenceData.geometry.shape,
                            geoFenceData.thingIds,
                            isFavourite
                    )
                }
            }
        }
    }

    /* Network Calls */

    companion object {
        /**
         * Handles the network call success event for geo fences.
         */
        private fun onUpdateSuccess(viewModel: GeofenceViewModel, updatedGeofence: GeofenceResponse) {
            viewModel.isLoading.set(false)
            // The list is reloaded so it matches the server after the change. The reload sets
            // loading again until it finishes.
            viewModel.loadGeofences()
            Logger2.debug(updatedGeofence.toString())
        }

        /**
         * Handles the network call failure event for geo fences.
         *
         * @param error the error from the network call.
         */
        private fun onUpdateError(viewModel: GeofenceViewModel, error: Throwable) {
            Logger2.error(error)
            viewModel.isLoading.set(false)
        }

        /**
         * Handles the network call success event for loading geo fences.
         *
         * @param geofences the geofences list from the network call response.
         */
        private fun onGeofencesLoaded(viewModel: GeofenceViewModel, geofences: List<GeofenceResponse>) {
            // The list is replaced rather than appended to, so a repeated load never duplicates
            // entries. The cache is saved after replacement so it matches what is shown.
            viewModel.geofences.clear()
            viewModel.geofences.addAll(geofences)
            viewModel.viewState.postValue(SHOW_CONTENT)
            viewModel.geofenceRepository.cacheGeofences(viewModel.geofences)
            Logger2.debug(geofences.toString())
            viewModel.isLoading.set(false)
            viewModel.hasGeofences.set(true)
            viewModel.hasLoadedGeofences.set(true)
            // This must run after the list is replaced, because it scans the new contents.
            viewModel.isPrimaryUserGeofence.set(viewModel.hasPrimaryUserGeofence())
        }

        /**
         * Handles the network call failure event for geo fences.
         *
         * @param error the error from the network call.
         */
        private fun onLoadError(viewModel: GeofenceViewModel, error: Throwable) {
            viewModel.handleError(error)
            Logger2.debug(error.toString())
            viewModel.isLoading.set(false)
        }

        /* Constants */

        /**
         * Indicates that the content is loaded
         * and hence can be displayed on screen.
         *
         * @see getViewState
         */
        private const val SHOW_CONTENT = 5

        /**
         * Indicates that a generic error has occurred.
         *
         * @see getViewState
         */
        private const val LOAD_ERROR = 4

        /**
         * Indicates that the no n/w connection error has occurred.
         *
         * @see getViewState
         */
        private const val NO_NETWORK_ERROR = 3

        /**
         * These go to messageEvents, a separate stream from viewState, so they may share values
         * with the view-state codes.
         */
        private const val EDIT_CLICK = 7
        private const val DELETE_CLICK = 6
    }

    /* Error Handling */

    /**
     * Get the errors and the error messages.
     *
     * @param error the error thrown.
     */
    private fun handleError(error: Throwable) {
        // A NoNetworkException, or a message containing the host_not_found text in any letter
        // case, shows the no-network state. Everything else shows the generic error.
        if (error is NoNetworkException) {
            showNoNetworkError()
        } else {
            if (error.localizedMessage != null
                    && error.localizedMessage.contains(app.getString(R.string.host_not_found), true)) {
                showNoNetworkError()
                return
            }
            showGenericError()
        }
    }

    /**
     * Handles generic error.
     */
    private fun showGenericError() {
        viewState.postValue(LOAD_ERROR)
    }

    /**
     * Handles no network connection error.
     */
    private fun showNoNetworkError() {
        viewState.postValue(NO_NETWORK_ERROR)
    }

    /**
     * Check if any loaded geo-fence has an owner other than the current user.
     *
     * @return true if such a geo-fence exists, false otherwise.
     */
    private fun hasPrimaryUserGeofence() =
            geofences.any {
                // A missing profile makes the right side null, so any geofence with a non-null
                // owner id counts.
                it.ownerId != getUserDetails()?.userProfile?.userId
            }
}
