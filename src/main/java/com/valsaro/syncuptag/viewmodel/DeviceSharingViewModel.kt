/*
 * Drives a device-sharing flow: step changes and the unlink request post integer codes to
 * navigator, while loading, tagDetail and errorText feed the screen. unlinkTag takes the id of the
 * current tagDetail, asks the repository for that thing's tracker and picks the next step by
 * outcome. Its subscription joins disposables, which onCleared clears.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.SharingRepository
import app.geo.SingleLiveEvent
import com.google.gson.Gson
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.ThingIdPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.PlatformError
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.HttpException

class DeviceSharingViewModel @Inject constructor(
    private val application: Application,
    private val deviceSharingRepository: SharingRepository
) : AndroidViewModel(application) {

    companion object

    val navigator = SingleLiveEvent<Int>()
    val errorMessage = ObservableField<String>()
    val toastMessage = MutableLiveData<String>()
    val tagDetail = ObservableField<TagDeviceDetail>()
    val loading = ObservableBoolean(false)
    var presetTagType: PresetTagTypeItem? = null
    var errorText = ""
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun goToSecondStep() {
        navigator.setValue(2)
    }

    fun goToFirstStep() {
        navigator.setValue(1)
    }

    /**
     * With no tagDetail or no id, no request is made. On success, toAddTag true copies the
     * tracker's alternateUser into tagDetail and posts 4, while false posts 3; any error posts 5.
     */
    fun unlinkTag(toAddTag: Boolean) {
        loading.set(true)
        tagDetail.get()?.id?.let {
            val disposable = deviceSharingRepository.getTrackerForThing(ThingIdPatch(it))
                .subscribe({ tracker: Tracker ->
                        if(toAddTag) {
                        tagDetail.get()?.alternateUser = tracker.alternateUser
                        navigator.setValue(4)
                        } else {
                            navigator.setValue(3)
                        }
                        loading.set(false)
                    },
                    {
                        // Only an HttpException has its error body parsed; other failures leave
                        // errorText as it was.
                        if (it is HttpException) {
                            try {
                                val httpException = it.response()
                                val errorBody = httpException?.errorBody()?.string()
                                // A missing response or body gives a null PlatformError, so
                                // errorText becomes empty; a body Gson cannot parse lands in the
                                // catch with the same result.
                                val platformError = if (httpException == null || errorBody == null) null else Gson().fromJson<PlatformError>(errorBody, PlatformError::class.java)
                                errorText = platformError?.message ?: ""
                            } catch (ex: Exception) {
                                errorText = ""
                            }
                        }
                        navigator.setValue(5)
                        loading.set(false)
                    })
            disposables.add(disposable)
        }
    }

}
