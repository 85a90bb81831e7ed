/*
 * Backs the paged location history list: a Pager builds a LocationHistoryPagingSource from the
 * repositories, the geocoder, this view model and the current tagDeviceDetail, and pagingFlow
 * exposes the pages. setErrorState switches the list and error flags together and posts
 * listVisibleEvent. Clicks leave as NavigationCommand values on a PublishSubject, which reaches
 * only current subscribers.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
import com.valsaro.syncuptag.adapter.paging.LocationHistoryPagingSource
import com.valsaro.syncuptag.model.TagDeviceDetail
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.prefs.TrackerPrefs
import app.data.GeofenceRepository
import app.data.DeviceLocationHistoryRepository
import app.data.TrackerRepository
import app.geo.GeocoderHelper
import app.geo.SingleLiveEvent
import io.reactivex.Observable

class LocationHistoryViewModel @Inject constructor(
    private val app: Application,
    private val preferenceUtil: TrackerPrefs,
    private val locationHistoryRepository: DeviceLocationHistoryRepository,
    private val thingRepository: TrackerRepository,
    private val geoFenceRepository: GeofenceRepository
) : AndroidViewModel(app) {

    @Inject
    lateinit var geocoderUtil: GeocoderHelper

    var selectedHistoryData: LocationHistoryData? = null

    private val navigationSubject = PublishSubject.create<NavigationCommand>()
    val navigationCommands: Observable<NavigationCommand>
        get() = navigationSubject

    val tagDeviceDetail = MutableLiveData<TagDeviceDetail>()
    val headerText = MutableLiveData<String>()
    val isListVisible = ObservableBoolean(true)
    val isErrorVisible = ObservableBoolean(false)
    val listVisibleEvent = SingleLiveEvent<Boolean>()

    // Pages of five entries, starting at page 1.
    private val pager = Pager<Int, LocationHistoryData>(
        PagingConfig(pageSize = 5, enablePlaceholders = true),
        1
    ) {
        // The pager calls this factory whenever it needs a new source, on first collection and
        // after each invalidation, and tagDeviceDetail.value!! throws if no detail is set by then.
        LocationHistoryPagingSource(
            app,
            this@LocationHistoryViewModel,
            locationHistoryRepository,
            thingRepository,
            tagDeviceDetail.value!!,
            geoFenceRepository,
            geocoderUtil
        )
    }

    /**
     * Each read returns the flow of the one pager, so collect it only after tagDeviceDetail holds
     * a value.
     */
    val pagingFlow: Flow<PagingData<LocationHistoryData>>
        get() = pager.flow

    fun setErrorState(isError: Boolean) {
        // The two flags always hold opposite values, and listVisibleEvent carries the list flag's
        // new value.
        if (isError) {
            isListVisible.set(false)
            isErrorVisible.set(true)
            listVisibleEvent.setValue(false)
        } else {
            isListVisible.set(true)
            isErrorVisible.set(false)
            listVisibleEvent.setValue(true)
        }
    }

    fun onRetryClicked() {
        // Clears the error first, so the list shows again before the retry command goes out.
        setErrorState(false)
        navigationSubject.onNext(NavigationCommand.ERROR_RETRY)
    }

    fun onInfoClicked() {
        navigationSubject.onNext(NavigationCommand.NAV_LOCATION_HISTORY_INFO)
    }

    fun onItemClicked() {
        navigationSubject.onNext(NavigationCommand.NAV_LOCATION_HISTORY_ITEM)
    }

    companion object {}

    enum class NavigationCommand {
        BACK,
        NAV_LOCATION_HISTORY_INFO,
        NAV_LOCATION_HISTORY_ITEM,
        ERROR_RETRY
    }
}
