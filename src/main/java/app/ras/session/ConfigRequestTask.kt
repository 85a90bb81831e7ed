/*
 * Builds the configuration request JSON from fixed values and the run's trans id, then adds OAuth
 * parameters to it.
 */
package app.ras.session

import com.google.gson.JsonObject
import com.valsaro.commonssdk.utils.JsonUtils

class ConfigRequestTask(runTimeData: AuthRunTimeData, datToken: String) :
    ConfigurationTask(runTimeData, datToken) {
    override fun buildConfigRequest(): JsonObject {
        val transId = runTimeData.transId
        val configRequest =
            ConfigRequest("PRODUCTION", "TMOAppNative", transId, "Android", "ALL", "ALL")
        // The cast holds because Gson turns a data class into a JSON object.
        val configRequestTree = JsonUtils.gson.toJsonTree(configRequest) as JsonObject
        // OAuth parameters are added after the base fields, on the same tree.
        this.addOAuthParams(configRequestTree)
        return configRequestTree
    }
}
