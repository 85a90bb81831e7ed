/*
 * Three-method contract for save, reset and close actions, implemented elsewhere.
 */
package com.valsaro.syncuptag.fragment

interface SettingsCallbacks{
  fun onSave()
  fun onReset()
  fun onClose()

}
