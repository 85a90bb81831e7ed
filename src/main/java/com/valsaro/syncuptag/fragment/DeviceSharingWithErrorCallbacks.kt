/*
 * Declares five no-argument, no-result actions that an implementer must provide.
 */
package com.valsaro.syncuptag.fragment

interface DeviceSharingWithErrorCallbacks {
    fun onRetry()
    fun onContinue()
    fun onCancel()
    fun onBack()
    fun onSettings()
}
