/*
 * Declares three argument-free callbacks, each left to the implementer to define.
 */
package com.valsaro.syncuptag.fragment

interface ActionCallbacks {
    fun onFirstAction()
    fun onSecondAction()
    fun onThirdAction()
}
