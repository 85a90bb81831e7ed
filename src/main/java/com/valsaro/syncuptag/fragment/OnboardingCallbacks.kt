/*
 * Listener contract with one confirm callback and one cancel callback, neither taking arguments.
 */
package com.valsaro.syncuptag.fragment

interface OnboardingCallbacks {
    fun onConfirm()
    fun onCancel()
}
