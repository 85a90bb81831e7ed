/*
 * Extends SettingsMenuHandler and redeclares onConfirmed without a body, so implementers must
 * supply it.
 */
package com.valsaro.syncuptag.fragment

interface SettingsConfirmationListener : SettingsMenuHandler {

  override fun onConfirmed()
}
