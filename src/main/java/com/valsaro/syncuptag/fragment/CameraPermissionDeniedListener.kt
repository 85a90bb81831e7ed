/*
 * Callback contract with one method, onBack, for implementers to handle.
 */
package com.valsaro.syncuptag.fragment

interface CameraPermissionDeniedListener {
    fun onBack()
}
