/*
 * Immutable value holder for a device id plus model, OS, OS version, SDK version and app version
 * strings; @Keep stops shrinking tools from removing or renaming it.
 */
package com.valsaro.commonssdk.utils

import androidx.annotation.Keep

@Keep
data class AndroidDevice (val device_id:String,
                          val model:String,
                          val os:String,
                          val os_version:String,
                          val sdk_version:String,
                          val app_version:String)
