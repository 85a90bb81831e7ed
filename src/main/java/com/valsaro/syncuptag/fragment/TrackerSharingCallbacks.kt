/*
 * Reports the outcome of a sharing change: updated, cancelled or failed.
 */
package com.valsaro.syncuptag.fragment

interface TrackerSharingCallbacks {
    fun onSharingUpdated()
    fun onSharingCancelled()
    fun onSharingFailed()
}
