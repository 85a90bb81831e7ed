/*
 * Callback contract with retry, dismiss and continue hooks for implementers.
 */
package com.valsaro.syncuptag.fragment

interface InternetErrorActions {
    fun onRetry()

    fun onDismiss()

    fun onContinue()
}
