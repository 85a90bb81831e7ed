package com.valsaro.syncuptag.fragment

/**
 * The listener interface for receiving error dialog dismiss events.
 */
interface ErrorDialogListener {

    /**
     * On dismiss.
     */
    fun onDismiss()
}
