package app.config

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * This will handle config request body and data class structure for same
 */
data class ConfigRequest(
    @SerializedName("environment")
    val environment: String,

    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("trans_id")
    val transId: String,

    @SerializedName("platform")
    val platform: String,

    @SerializedName("os_version")
    val osVersion: String,

    @SerializedName("sdk_version")
    val sdkVersion: String

) {
    fun toJson2(): String {
        return Gson().toJson(this)
    }
}
