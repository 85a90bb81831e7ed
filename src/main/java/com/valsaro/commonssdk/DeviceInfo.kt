package com.valsaro.commonssdk

import android.annotation.SuppressLint

@SuppressLint("MissingPermission")
object DeviceInfo {


    /**
     * Both values are read once, when the object is first initialized, and stay fixed for the
     * process.
     */
    val deviceModel: String = android.os.Build.MODEL
    val androidRelease: String = android.os.Build.VERSION.RELEASE
}
