/*
 * Overrides only the request body of ConfigurationTask. It sends fixed view type, platform, layer
 * and version strings with runTimeData's transId, and clientId is not used.
 */
package app.ras.session

import com.google.gson.JsonObject
import com.valsaro.commonssdk.utils.JsonUtils

class NativeConfigTask(runTimeData: AuthRunTimeData, datToken : String) :
    ConfigurationTask(runTimeData, datToken) {

    override fun buildConfigRequest(): JsonObject {
        val viewType = "TMOAppNative"
        val platform = "Android"
        val version = "10.0.33"
        val configLayers = "9"
        return (JsonUtils.gson.toJsonTree(ConfigRequest("PRODUCTION",
            viewType,
            runTimeData.transId,
            platform,
            configLayers,
            version)) as JsonObject).apply {
            addOAuthParams(this)
        }
    }

}
