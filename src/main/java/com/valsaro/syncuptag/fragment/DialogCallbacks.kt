/*
 * Declares three argument-free hooks: show dialog, hide dialog, refresh.
 */
package com.valsaro.syncuptag.fragment

interface DialogCallbacks {
    fun onShowDialog()

    fun onHideDialog()

    fun onRefresh()
}
