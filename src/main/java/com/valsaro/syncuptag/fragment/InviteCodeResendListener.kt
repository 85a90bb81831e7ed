package com.valsaro.syncuptag.fragment

/**
 * Implementers must define both methods. Neither has a default body.
 */
interface InviteCodeResendListener {
    fun onFirstEvent()
    fun onSecondEvent()
}
