/*
 * Onboards a tag from the entered serial number and nickname, then loads its mapped detail for
 * display. `fetchTagDetail` onboards the tracker while reading the light-sensor setting, then
 * updates the tracker with that setting while fetching geofences from cache first, and finally
 * maps the pair into a `TagDeviceDetail`. Success stores the id and detail and fires
 * `TagDetailLoadedState`. Failure tries to read a `PlatformError` from an HTTP error body and
 * fires `TagDetailErrorState`. `serialNumber` and `nickname` must be set before the call, and
 * `loading` covers the whole chain.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.GeofenceRepository
import app.data.TrackerRepository
import app.geo.PairCombiner
import app.geo.SingleLiveEvent
import app.prefs.TrackerPrefs
import app.sync.TrackerDetailMapper
import apioptions.CacheModeResponseStrategy
import apioptions.RequestOverrides
import com.google.gson.Gson
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AcceptedLocationConsent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.util.Platform
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject
import logging.Logger2
import retrofit2.HttpException
import io.reactivex.Single

/**
 * ViewModel interacting with tag settings repository
 */
class TagOnboardingViewModel @Inject constructor(application: Application,
                                                private val repository: TrackerRepository,
                                                private val geofenceRepository: GeofenceRepository,
                                                private val tagDeviceDetailMapper: TrackerDetailMapper,
                                                private val preferenceUtil: TrackerPrefs
) : AndroidViewModel(application) {
    /**
     * The id of the last detail that loaded successfully.
     */
    private var tagId: String? = null
    private val application = getApplication<Application>()
    private val errorCode = MutableLiveData<Int>()
    val state = SingleLiveEvent<TagDetailState>()
    val serialNumber = ObservableField<String>()
    val nickname = ObservableField<String>()
    val tagDetail = ObservableField<TagDeviceDetail>()
    val loading = ObservableBoolean(false)
    private val disposables = CompositeDisposable()

    private fun buildLocationConsent(): AcceptedLocationConsent? {
        // A consent is only built when a location-consent document is stored. It is stamped with
        // the current time, the Android platform type and a fixed string, and otherwise null is
        // passed to `onboardTracker`.
        val document = preferenceUtil.locationConsent
        return if (document == null) null
        else AcceptedLocationConsent(document.type, document.version, Date(), Platform.ANDROID.type, "223096")
    }

    /**
     * `defaultErrorCode` is only forwarded to `ErrorDisplay.fromPlatformError` when the error body
     * parses.
     */
    fun fetchTagDetail(defaultErrorCode: Int = 0) {
        val nickname = this.nickname.get() ?: ""
        // A null nickname becomes "". A null serial number is sent as the text "null" through
        // `toString`.
        val nick = if (nickname.isNullOrEmpty()) "" else nickname

        loading.set(true)

        // Each stream is reduced to its first item with `singleOrError`. The two zips pair
        // onboarding with the sensor setting, and then the updated tracker with the geofences.
        disposables.add(Single.zip(repository.onboardTracker(
                application.applicationContext,
                serialNumber.get().toString(),
                nick,
                buildLocationConsent()).singleOrError(),
                repository.getLightSensorEnabled().singleOrError(),
                PairCombiner())
                .flatMap { (tracker, enabled) ->
                    Single.zip(repository.updateTrackerState(tracker, enabled).singleOrError(),
                            geofenceRepository.getGeofences(RequestOverrides(responseStrategy = CacheModeResponseStrategy(CacheMode.PREFER))).singleOrError(),
                            PairCombiner())
                }
                .flatMap { (detail, geofences) -> tagDeviceDetailMapper.mapTrackers(listOf(detail), geofences, emptyMap()).firstOrError() }
                .doFinally {
                    // Runs on success, on error and on disposal, so the spinner never stays on.
                    loading.set(false)
                }
                .subscribe({ t ->
                    Logger2.info("$t")

                    tagId = t.id
                    tagDetail.set(t)
                    state.setValue(TagDetailState.TagDetailLoadedState)
                }, { t ->
                    Logger2.e(t)
                    var platformError: PlatformError? = null

                    // Only HTTP errors carry a parsable body. Every other error falls back to the
                    // generic display.
                    if (t is HttpException) {
                        try {

                            val msg = t.response()?.errorBody()?.string()
                            platformError = Gson().fromJson(msg, PlatformError::class.java)

                        } catch (e: Exception) {
                            // A body that cannot be read or parsed is logged, and `platformError`
                            // stays null.
                            Logger2.w(e, null)
                        }
                    }

                    val errorDisplay: ErrorDisplay = if (platformError == null) {
                        ErrorDisplay.SomethingWrong
                    } else {
                        // When the platform error has no mapping, this falls back to the generic
                        // display as well.
                        ErrorDisplay.fromPlatformError(platformError, defaultErrorCode) ?: ErrorDisplay.SomethingWrong
                    }

                    // Uses `setValue`, so the error callback must run on the main thread.
                    state.setValue(TagDetailState.TagDetailErrorState(errorDisplay, platformError))


                }))
    }

    sealed class TagDetailState {
        object TagDetailLoadedState : TagDetailState()
        class TagDetailErrorState(val display: ErrorDisplay, val error: PlatformError?) : TagDetailState()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the onboarding chain so that it cannot update the fields after the ViewModel is
        // cleared.
        disposables.clear()
    }
}
