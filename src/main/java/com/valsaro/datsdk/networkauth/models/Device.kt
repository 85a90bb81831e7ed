/*
 * Describes the device as a Gson-serialized payload, with most fields defaulting to
 * android.os.Build values read at construction. network and imsi have no defaults and must be
 * passed, though imsi may be null.
 */
package com.valsaro.datsdk.networkauth.models

import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class Device(
    @SerializedName("device_id") val device_id: String = Build.DEVICE,
    @SerializedName("type") val type: String = "Mobile",
    @SerializedName("os") val os: String = "Android",
    @SerializedName("os_version") val os_version: String =
            Build.VERSION.SDK_INT.toString(),
    @SerializedName("device_name") val device_name: String =
            Build.DEVICE.take(50),
    @SerializedName("make") val make: String = Build.MANUFACTURER,
    @SerializedName("model") val model: String = Build.MODEL,
    @SerializedName("network") val network: String,
    @SerializedName("imsi") val imsi: String?,
    @SerializedName("imei") val imei: String? = null
)
