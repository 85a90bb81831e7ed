package com.valsaro.syncuptag.fragment

/**
 * Callback for a screen whose only action is going back.
 */
interface SingleActionListener2 {
    fun onBack()
}
