/*
 * Holds a tag's detail and invitation for binding, and turns an edit request into a state event
 * whose value depends on editable.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.valsaro.syncuptag.model.TagDeviceDetail
import app.geo.SingleLiveEvent
import javax.inject.Inject

class TagDetailViewModel @Inject constructor(
    app: Application
) : AndroidViewModel(app) {

    companion object {
        const val STATE_EDIT = 1
        const val STATE_EDIT_MODE = 3

    }

    var editable = false
    val state = SingleLiveEvent<Int>()
    val tagDetail = ObservableField<TagDeviceDetail>()
    val invitation = ObservableField<Invitation>()

    /**
     * Posts STATE_EDIT_MODE (3) when editable is true and STATE_EDIT (1) otherwise, so callers
     * must set editable before calling.
     */
    fun postEditMode() {
        if (editable) {
            state.setValue(STATE_EDIT_MODE)

        } else {
            state.setValue(STATE_EDIT)

        }
    }
}
