/*
 * Callback pair that reports either a confirm or a cancel outcome.
 */
package com.valsaro.syncuptag.activity

interface ActionListener {
    fun onConfirm()
    fun onCancel()
}
