/*
 * Keeps a tag's detail and a loading flag as LiveData and turns them into integer codes that
 * stateEvents sends once. dispatchState combines the loading flag with a status flag taken from
 * AddDeviceViewModel.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.UserRepository
import app.geo.SingleLiveEvent
import com.valsaro.syncuptag.model.TagDeviceDetail
import javax.inject.Inject

class ActivationSuccessViewModel @Inject constructor(
    application: Application,
    private val userRepository: UserRepository
) : AndroidViewModel(application) {

    val tagDetail = MutableLiveData<TagDeviceDetail>()

    val stateEvents = SingleLiveEvent<Int>()

    /**
     * Starts false, so dispatchState sends 2 until loading turns true.
     */
    val loading = MutableLiveData(false)

    /**
     * A null loading value counts as not loading and gives code 2. While loading,
     * AddDeviceViewModel's flag picks 3 over 1.
     */
    fun dispatchState() {
        if(loading.value == true) {
            // The flag is read at each call, so loading true with the flag set sends 3.
            if(AddDeviceViewModel.getStatusFlag().get())
                stateEvents.setValue(3)
            else stateEvents.setValue(1)
        }
        else stateEvents.setValue(2)
    }

    var flag = false

    companion object {
    }
}
