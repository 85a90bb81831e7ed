package com.valsaro.syncuptag.fragment

/**
 * Accept and decline are reported as separate, argument-free callbacks.
 */
interface DeviceActionListener2 {
    fun onAccept()
    fun onDecline()
}
