package app.galvarel

import com.valsaro.datsdk.networkauth.models.NetworkAuthRequestConfig

/**
 * What one network authentication runs with: the caller's request settings, the environment, the transaction id
 * and the language (an AppLocale id).
 */
class NetworkAuthRunTimeData(
    val networkAuthConfig: NetworkAuthRequestConfig,
    val environment: String,
    val transId: String,
    val language: Int,
) {
    fun environmentName(): String = environment
}
