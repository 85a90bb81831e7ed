/*
 * Two-method callback letting an implementer react to accept or decline.
 */
package com.valsaro.syncuptag.fragment

interface DeclineDobListener {
    fun onAccept()

    fun onDecline()
}
