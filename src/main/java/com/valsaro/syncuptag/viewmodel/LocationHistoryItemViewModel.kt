/*
 * Holds the display state of one location history entry (a trip, a stationary stop or a stay
 * inside a geofence) as LiveData strings and observable flags for the view. The caller sets
 * tripData, stationaryData or insideGeofenceData, then calls the update and load methods that fill
 * the text fields. Several methods read fields that others write, so prefixName must be set before
 * updatePrefixName, updateStationaryName or updateInsideNameText run, and updateInsideName must
 * run before updateInsideNameText. Address lookups go through geocoderUtil and deliver on the main
 * thread, and their subscriptions stay in disposables until onCleared. User actions leave as
 * NavigationCommand values on navigationSubject.
 */
package com.valsaro.syncuptag.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Application
import android.content.res.Resources
import android.location.Address
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataInsideGeofence
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataStationary
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataTrip
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.util.extension.addToContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import app.prefs.TrackerPrefs
import app.geo.CodeUtils
import app.geo.GeocoderHelper
import io.reactivex.Observable

class LocationHistoryItemViewModel @Inject constructor(
    application: Application,
    private val preferenceUtil: TrackerPrefs
) : AndroidViewModel(application) {

    /**
     * A PublishSubject hands each command only to observers subscribed at that moment, so commands
     * sent while nothing listens are dropped.
     */
    private val navigationSubject = PublishSubject.create<NavigationCommand>()
    val navigationCommands: Observable<NavigationCommand>
        get() = navigationSubject

    /**
     * Field-injected after construction, so a lookup started before injection fails with an
     * uninitialized lateinit property error.
     */
    @Inject
    lateinit var geocoderUtil: GeocoderHelper

    var tripData: LocationHistoryDataTrip? = null
    var stationaryData : LocationHistoryDataStationary? = null
    var insideGeofenceData : LocationHistoryDataInsideGeofence? = null

    var historyData : LocationHistoryData? = null
    var tagDeviceDetail: TagDeviceDetail? = null

    var isSelected = false

    val stationaryName = MutableLiveData<String>()
    val startAddress = MutableLiveData<String>()
    val endDateText = MutableLiveData<String>()
    val endAddress = MutableLiveData<String>()
    val startTimeText = MutableLiveData<String>()
    val endTimeText = MutableLiveData<String>()
    val durationText = MutableLiveData<String>()
    val prefixName = MutableLiveData<String>()

    val isTripSelected = ObservableBoolean(false)
    val isVisibleFlag = ObservableBoolean(false)


    private val disposables = CompositeDisposable()

    /**
     * Disposing pending lookups here stops their callbacks from writing into LiveData after the
     * view model is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    // Resolves the address of the given point; a failed lookup is retried once, and a second
    // failure leaves addressData with its previous value.
    private fun loadAddress(latLng: LatLng?, addressData: MutableLiveData<String>) {
        if (latLng != null) {
            // The Address from the lookup becomes one string through formatAddress, and the empty
            // error handler consumes the final failure so it is not raised as unhandled.
            val disposable = geocoderUtil.reverseGeocodeLatLng(latLng)
                .map { address: Address -> GeocoderHelper.formatAddress(address) }
                .retry(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ address -> addressData.setValue(address) }, { })
            // Each lookup, with its retry, adds one entry to disposables.
            disposable.addToContainer(disposables)
        }
    }

    // Like loadAddress, but also refreshes the stationary title once the address is known.
    private fun loadStationaryAddress(latLng: LatLng?, addressData: MutableLiveData<String>) {
        if (latLng != null) {
            val disposable = geocoderUtil.reverseGeocodeLatLng(latLng)
                .map { address: Address -> GeocoderHelper.formatAddress(address) }
                .retry(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ address ->
                    addressData.setValue(address)
                    // updateStationaryName reads endAddress rather than addressData, so the title
                    // matches only when endAddress is passed in, as reloadStationaryAddress does.
                    updateStationaryName()
                }, { })
            disposable.addToContainer(disposables)
        }
    }

    fun onBackClicked() {
        navigationSubject.onNext(NavigationCommand.BACK)
    }

    fun onAddVirtualBoundary() {
        navigationSubject.onNext(NavigationCommand.ADD_VIRTUAL_BOUNDARY)
    }

    /**
     * Index 0 stores map type 1 and sends NORMAL_VIEW, and index 1 stores 4 and sends
     * SATELLITE_VIEW; any other index stores nothing and sends no command.
     */
    fun onMapTypeSelected(mapType: Int) {
        when (mapType) {
            0 -> {
                preferenceUtil.setMapType(1)
                navigationSubject.onNext(NavigationCommand.NORMAL_VIEW)
            }
            1 -> {
                preferenceUtil.setMapType(4)
                navigationSubject.onNext(NavigationCommand.SATELLITE_VIEW)
            }
        }
    }

    fun onMapTypeClicked() {
        navigationSubject.onNext(NavigationCommand.MAP_TYPE)
    }

    /**
     * Builds the same kind of label as updateStartDate, but from the given time instead of
     * tripData's end time.
     */
    fun setEndDateTime(endDateTime: Date) {
        val date = Calendar.getInstance().apply { time = endDateTime }.get(Calendar.DAY_OF_MONTH)
        endDateText.setValue(
            CodeUtils.getDateLabel(
                getApplication<Application>().applicationContext,
                CodeUtils.getLocalDate(endDateTime),
                false)
        )
    }

    fun updateDateRange(startDateTime: Date, endDateTime: Date) {

        // getDurationText takes the end time before the start time, and an empty result leaves
        // durationText empty instead of filling the template.
        val dateRangeString =
            CodeUtils.getDurationText(
                getApplication<Application>().applicationContext, endDateTime,
                startDateTime
            )

        val resources = getApplication<Application>().resources
        durationText.setValue(
            if (dateRangeString.isEmpty()) "" else
                resources?.getString(R.string.location_history_item_duration, dateRangeString)
        )

        // Reads back the value just set, so the day or week check runs on the final formatted
        // text; it is null only when resources returned null.
        val duration = durationText.value
        if (duration != null) {
            // Durations of a day or more also show the date, not only the time.
            if (duration.contains(getApplication<Application>().getString(R.string.day), true) ||
                duration.contains(getApplication<Application>().getString(R.string.week), true)
            ) {
                val endText = stationaryData?.endTime?.let { CodeUtils.formatDay(it) + CodeUtils.formatTime(it) }
                endTimeText.setValue(
                    CodeUtils.formatDay(startDateTime) + CodeUtils.formatTime(startDateTime) + " - " + endText
                )
                // The date now sits in endTimeText, so the separate date label is cleared.
                endDateText.setValue("")
            } else {
                // Shorter spans show only the two clock times, and endDateText keeps whatever
                // setEndDateTime set.
                endTimeText.setValue(CodeUtils.formatTime(startDateTime) + " - " + CodeUtils.formatTime(endDateTime))
            }
        }
    }

    /**
     * Looks up stationaryData's point into endAddress, which also refreshes stationaryName once
     * the lookup succeeds.
     */
    fun reloadStationaryAddress() {
        loadStationaryAddress(stationaryData?.latLng, endAddress)
    }

    fun loadTripAddresses() {
        // The first and last coordinates give the trip's ends; a null or empty list skips both
        // lookups, and a one-point trip looks up the same point twice.
        val startPoint = tripData?.tripCoordinates?.firstOrNull()?.latLng
        loadAddress(startPoint, startAddress)

        val endPoint = tripData?.tripCoordinates?.lastOrNull()?.latLng
        loadAddress(endPoint, endAddress)
    }

    fun updateStartDate() {
        // Labels the trip's end time, not its start, and changes nothing when tripData or its
        // endTime is null.
        val date = tripData?.endTime
        date?.let {
            val dateText = CodeUtils.getDateLabel(
                getApplication<Application>().applicationContext,
                CodeUtils.getLocalDate(it), false
            )

            endDateText.setValue(dateText)
        }

    }

    /**
     * Fills one template from the current prefixName and endAddress, so either one can still be
     * null if this runs before they are set.
     */
    private fun updateStationaryName() {
        stationaryName.setValue(
            getApplication<Application>().resources?.getString(
                R.string.location_history_stationary_name,
                prefixName.value,
                endAddress.value
            )
        )
    }

    fun updatePrefixName() {
        // Example: a tripDistance of 1609.344 meters times 0.000621371192 gives about 1.0 mile,
        // which the miles template formats and which is appended to the prefix.
        val prefix = getApplication<Application>().resources?.getString(
            R.string.location_history_item_prefix_name,
            prefixName.value
        )
        // Distance is converted from meters to miles.
        val name = getApplication<Application>().resources?.getString(
            R.string.location_history_item_name_for_miles,
            (tripData?.tripDistance?.times(0.000621371192))
        )
        stationaryName.setValue(prefix + name)
    }

    fun updateDurationText() {
        val endDate = tripData?.endTime
        val tripStartDateTime: Date? = tripData?.startTime
        // This is null when either trip time is missing, and the next step treats null like an
        // empty duration.
        val dateRangeString: CharSequence?
        dateRangeString = if (endDate != null && tripStartDateTime != null)
            CodeUtils.getDurationText(
                getApplication<Application>().applicationContext, endDate,
                tripStartDateTime
            )
        else null
        val resources: Resources?
        durationText.setValue(
            if (dateRangeString == null || dateRangeString.isEmpty()) "" else {
                resources = getApplication<Application>().resources
                resources?.getString(R.string.location_history_item_duration, dateRangeString)
            }
        )

        val duration = durationText.value
        if (duration != null) {
            // Durations of a day or more also show the date, not only the time.
            if (duration.contains(getApplication<Application>().getString(R.string.day), true) ||
                duration.contains(getApplication<Application>().getString(R.string.week), true)
            ) {
                // Both ends carry day and time here, so the separate date label is cleared next.
                startTimeText.setValue(tripData?.startTime?.let { CodeUtils.formatDay(it) + CodeUtils.formatTime(it) })
                endTimeText.setValue(tripData?.endTime?.let { CodeUtils.formatDay(it) + CodeUtils.formatTime(it) })
                endDateText.setValue("")
            } else {
                // When tripData is null, both texts become null.
                startTimeText.setValue(tripData?.startTime?.let { CodeUtils.formatTime(it) })
                endTimeText.setValue(tripData?.endTime?.let { CodeUtils.formatTime(it) })
            }
        }
    }

    fun updateInsideName(){
        val insideName = insideGeofenceData?.geofenceName
        // A null geofence name leaves endAddress as it was, so an earlier address stays in place.
        if (insideName != null) {
            endAddress.setValue(insideName)
        }
    }

    fun updateInsideNameText(){
        // Reads endAddress, so updateInsideName has to run first for the geofence name to appear
        // in the title.
        val prefix = getApplication<Application>().resources?.getString(
            R.string.location_history_inside_name,
            prefixName.value,
            endAddress.value
        )
        stationaryName.setValue(prefix )
    }

    companion object {
        /**
         * A companion var, so every instance shares one value and a change affects all items.
         */
        var ratio: Float = 0.35f
    }

    enum class NavigationCommand {
        MAP_TYPE,
        NORMAL_VIEW,
        SATELLITE_VIEW,
        BACK,
        ADD_VIRTUAL_BOUNDARY
    }
}
