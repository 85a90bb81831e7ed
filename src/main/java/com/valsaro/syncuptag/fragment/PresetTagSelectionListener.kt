/*
 * Callback for reporting which preset tag type item was chosen.
 */
package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.model.PresetTagTypeItem

interface PresetTagSelectionListener {
    fun onPresetTagSelected(tagItem: PresetTagTypeItem)
}
