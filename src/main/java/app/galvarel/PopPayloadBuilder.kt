/*
 * Builds the JSON payload for proof-of-possession signing: msisdn, imei and imsi appear only when
 * the matching TelephonyUtils value is non-null, and Pop_Signing_Key is always set.
 */
package app.galvarel

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import org.json.JSONException
import org.json.JSONObject

object PopPayloadBuilder {
    @JvmStatic
    @Throws(ASDKException::class, JSONException::class)
    fun buildPopPayload(popSigningKey: String): JSONObject {
        var payload = JSONObject()

        TelephonyUtils.line1Number?.let { payload.put("msisdn", it) }
        TelephonyUtils.imei2?.let { payload.put("imei", it) }
        TelephonyUtils.subscriberId?.let { payload.put("imsi", it) }
        payload.put("Pop_Signing_Key", popSigningKey)
        return payload
    }
}
