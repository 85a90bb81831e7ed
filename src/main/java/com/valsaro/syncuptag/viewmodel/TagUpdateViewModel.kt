/*
 * Sends a tag's custom rate profile through the tracker repository, and exposes a loading flag
 * that stays true while that request runs.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.TrackerRepository
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.model.TagDeviceDetail
import javax.inject.Inject
import io.reactivex.Single

class TagUpdateViewModel @Inject constructor(
    application: Application,
    private val thingRepository: TrackerRepository
) : AndroidViewModel(application) {

    private val loading = MutableLiveData(false)

    fun getLoading(): MutableLiveData<Boolean> = loading

    private fun hideLoading() {
        loading.setValue(false)
    }

    /**
     * Loading turns true at call time, not at subscription, so the returned Single must be
     * subscribed for it to clear. doFinally clears it on success, error or disposal. lastOrError
     * yields the last tracker emitted, or fails with NoSuchElementException if none was emitted.
     */
    fun updateTracker(tag: TagDeviceDetail): Single<Tracker> {
        loading.setValue(true)

        return thingRepository.setCustomRateProfile(tag)
            .doFinally(this::hideLoading)
            .lastOrError()
    }
}
