/*
 * A single-method callback that a caller implements to be told of a dismissal.
 */
package com.valsaro.syncuptag.fragment

interface TrackerSharingDismissListener {
    fun onDismissed()
}
