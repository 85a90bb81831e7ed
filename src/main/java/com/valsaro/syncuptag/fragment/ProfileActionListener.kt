/*
 * Four no-argument callbacks for the back, keep, quit and edit choices.
 */
package com.valsaro.syncuptag.fragment

interface ProfileActionListener {
    fun onBack()
    fun onKeep()
    fun onQuit()
    fun onEdit()
}
