package com.valsaro.syncuptag.fragment

/**
 * Implementers must define both methods. Neither has a default body.
 */
interface DialogCallbacks2 {
    fun onFirstEvent()
    fun onSecondEvent()
}
