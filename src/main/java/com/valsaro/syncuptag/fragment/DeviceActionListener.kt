package com.valsaro.syncuptag.fragment

/**
 * Only tabSelected and onItemSelected receive a position index. Every other callback takes no
 * arguments.
 */
interface DeviceActionListener {
  fun renameDevice()

  fun removeDevice()

  fun ringDevice()

  fun tabSelected(position: Int)

  fun updateLocation()

  fun onItemSelected(position: Int)

  fun onDestinationChanged()

  fun onNavigateUp()

  fun onNavigateBack()

  fun onNavigateForward()

  fun onHideDialog()

  fun onCancel()

  fun onDismiss()
}
