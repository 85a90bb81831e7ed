/*
 * Declares two callbacks that report a finished or a cancelled action.
 */
package com.valsaro.syncuptag.fragment

interface ActionListener {
    fun onDone()
    fun onCancel()
}
