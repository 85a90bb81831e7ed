/*
 * Holds the state of a tag-type picker: the preset list, the chosen and pending types, save flags
 * and a search query. selectTagType stores the chosen item and posts 1 on navigator so the screen
 * can move on.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import javax.inject.Inject

class TagSelectionViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {

    /**
     * Only this class can replace the list, but callers can still change its contents.
     */
    var presetTagTypes = ArrayList<PresetTagTypeItem>()
        private set
    val navigator = SingleLiveEvent<Int>()
    val tagDetail = ObservableField<TagDeviceDetail>()
    var selectedTagType: PresetTagTypeItem? = null
    var pendingTagType: PresetTagTypeItem? = null
    var saving = false
    var saved = false
    var searchQuery: String? = ""

    fun selectTagType(presetTagTypeItem: PresetTagTypeItem) {
        selectedTagType = presetTagTypeItem
        navigator.setValue(1)
    }

    companion object {

    }
}
