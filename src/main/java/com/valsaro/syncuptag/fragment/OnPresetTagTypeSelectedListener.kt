package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.model.PresetTagTypeItem

/**
 * Callback for the selection of a preset tag type.
 */
interface OnPresetTagTypeSelectedListener {
    /**
     * Notifies that a preset tag type has been selected by the user.
     *
     * @param selectedPresetTagType The preset tag type item selected by the user.
     */
    fun onPresetTagTypeSelected(selectedPresetTagType: PresetTagTypeItem)
}
