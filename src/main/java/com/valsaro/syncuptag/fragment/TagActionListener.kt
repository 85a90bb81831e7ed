/*
 * Declares two no-argument callbacks, onConfirm and onCancel2, for implementers.
 */
package com.valsaro.syncuptag.fragment

interface TagActionListener {
    fun onConfirm()
    fun onCancel2()
}
