package com.valsaro.syncuptag.fragment

/**
 * The listener interface for receiving a single action event.
 */
interface SingleActionListener {

    /**
     * On action.
     */
    fun onAction()
}
