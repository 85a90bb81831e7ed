/*
 * Declares three argument-free list hooks: start clicked, save, close.
 */
package com.valsaro.syncuptag.fragment

interface ListCallbacks {
    fun onStartClicked()
    fun onSave()
    fun onClose()
}
