/*
 * Backs the camera-permission screen. requestPermission posts a one-shot REQUEST_PERMISSION_LAUNCH
 * event for the observing view to act on, and messageText starts out as the enable-camera prompt.
 * The caller sets permissionState before calling showDeniedMessage, which swaps in the
 * device-profile denial text only when that state equals 3.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import com.valsaro.syncuptag.R
import javax.inject.Inject

class CameraPermissionViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {


    private val application = application
    var permissionState: Int? = null


    private var permissionRequested: Boolean = false


    companion object {
        const val REQUEST_PERMISSION_LAUNCH = 0
    }
    val permissionEvents = SingleLiveEvent<Int>()
    val messageText = ObservableField<String>(
        application.getString(R.string.please_enable_camera)
    )

    fun requestPermission() {
        permissionEvents.setValue(REQUEST_PERMISSION_LAUNCH)
    }


    fun setPermissionRequested(requested: Boolean) {
        permissionRequested = requested
    }


    fun showDeniedMessage() {
        // Any other value, including null, leaves the current text unchanged.
        if (permissionState == 3) {
            messageText.set(
                application.getString(R.string.camera_permission_denied_message_from_device_profile)
            )
        }
    }
}
