package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.model.TagDeviceDetail

interface DeviceSelectionListener {
  fun deviceSelected(view: TagDeviceDetail, isSelected: Boolean)
}
