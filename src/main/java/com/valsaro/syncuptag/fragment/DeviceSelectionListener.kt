/*
 * Reports a TagDeviceDetail together with whether it is now selected.
 */
package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.model.TagDeviceDetail

interface DeviceSelectionListener {
  fun onDeviceSelected(view: TagDeviceDetail, isSelected: Boolean)
}
