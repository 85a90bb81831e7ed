/*
 * Describes the calling app as a Gson-serialized payload, with SerializedName fixing each JSON
 * key. Keep stops shrinking from removing or renaming the class. The app_version and lang defaults
 * are computed each time an instance is built, so lang follows the language in RunTimeVariables at
 * that moment. cnf has no default and must always be supplied.
 */
package com.valsaro.datsdk.networkauth.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.utils.AppLocale
import com.valsaro.commonssdk.utils.DeviceInfo

@Keep
internal data class App(
    @SerializedName("push_token") val push_token: String? = null,
    @SerializedName("sdk_version") val sdk_version:
    String = "1.0.50.1",
    @SerializedName("sdk_name") val sdk_name:
    String = "datsdk",
    @SerializedName("app_pkg_id") val app_pkg_id: String = "com.valsaro.datsdk",
    @SerializedName("app_version") val app_version: String =
            DeviceInfo.getAppVersion(),
    @SerializedName("cnf") val cnf: String,
    @SerializedName("lang")
    val lang: String =
            AppLocale.toAcceptLanguage(RunTimeVariables.getInstance().language)
) {
    companion object {
        const val UNKNOWN = "UNKNOWN"
    }
}
