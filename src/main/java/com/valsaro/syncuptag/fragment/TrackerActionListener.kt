/*
 * Two no-argument callbacks, one for skipping and one for closing.
 */
package com.valsaro.syncuptag.fragment

interface TrackerActionListener {
    fun onSkip()
    fun onClose()
}
