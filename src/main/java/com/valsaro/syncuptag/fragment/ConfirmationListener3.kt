package com.valsaro.syncuptag.fragment

/**
 * Callbacks for a two-choice confirmation: accept or decline.
 */
interface ConfirmationListener3 {
    fun onAccept()

    fun onDecline()
}
