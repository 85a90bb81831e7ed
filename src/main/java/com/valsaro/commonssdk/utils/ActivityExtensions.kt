package com.valsaro.commonssdk.utils

import android.app.Activity
import android.view.WindowManager

/**
 * Marks the activity's window secure: its content is kept out of screenshots, screen recordings
 * and the recent-apps preview. The sign-in and push screens call it before showing their content.
 */
fun Activity.setSecureFlag() {
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}
