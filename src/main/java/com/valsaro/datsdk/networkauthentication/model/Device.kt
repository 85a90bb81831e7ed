/*
 * Gson model describing the device in a network auth request. Most defaults are read from
 * android.os.Build each time an instance is built, so callers supply only device_id, network, imsi
 * and imei.
 */
package com.valsaro.datsdk.networkauthentication.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class Device(
    @SerializedName("device_id")
    val device_id: String,
    @SerializedName("type")
    val type: String = "Mobile",
    @SerializedName("os")
    val os: String = "Android",
    @SerializedName("os_version")
    val os_version: String = android.os.Build.VERSION.SDK_INT.toString(),
    @SerializedName("device_name")
    val device_name: String = android.os.Build.DEVICE.let {
        /**
         * Caps the name at 50 characters; a 60-character Build.DEVICE keeps its first 50, while a
         * name of 50 or fewer is used unchanged.
         */
        if (it.length > 50) it.substring(
            0,
            50
        ) else it
    },
    @SerializedName("make")
    val make: String = android.os.Build.MANUFACTURER,
    @SerializedName("model")
    val model: String = android.os.Build.MODEL,
    @SerializedName("network")
    val network: String,
    @SerializedName("imsi")
    val imsi: String,
    @SerializedName("imei")
    val imei: String,
)
