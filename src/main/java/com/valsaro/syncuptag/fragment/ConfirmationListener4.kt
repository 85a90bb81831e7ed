package com.valsaro.syncuptag.fragment

/**
 * Single-method callback invoked on confirmation; it takes no arguments.
 */
interface ConfirmationListener4 : SettingsMenuHandler {

  override fun onConfirmed()
}
