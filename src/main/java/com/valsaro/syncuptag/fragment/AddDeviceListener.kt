/*
 * Two no-argument callbacks, one for accepting and one for declining.
 */
package com.valsaro.syncuptag.fragment

interface AddDeviceListener {
    fun onAccept()
    fun onDecline()
}
