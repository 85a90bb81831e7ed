package com.valsaro.syncuptag.fragment

/**
 * Only onMotionClicked and onSoundClicked receive a value (the mode the clicked view stands for).
 * Every other callback takes no arguments.
 */
interface DeviceActionListener {
  fun centerMapOnDevice()

  fun onRemoveDevice()

  fun onSyncFinished()

  fun onMotionClicked(duration: Int)

  fun onShowDetails()

  fun onSoundClicked(duration: Int)

  fun onSignalLost()

  fun onSyncStarted()

  fun onLocateDevice()

  fun onHelpRequested()

  fun onCloseClicked()

  fun onSettingsOpened()

  fun onRetryRequested()
}
