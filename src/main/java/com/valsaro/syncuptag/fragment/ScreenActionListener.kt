/*
 * Four no-argument callbacks for the continue, retry, cancel and dismiss actions.
 */
package com.valsaro.syncuptag.fragment

interface ScreenActionListener {
    fun onContinue()
    fun onRetry()
    fun onCancel()
    fun onDismiss()
}
