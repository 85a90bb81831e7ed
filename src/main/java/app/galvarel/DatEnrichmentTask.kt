/*
 * Sends a DAT enrichment request as a reporting task by POSTing a JSON body with the transaction
 * id and the device's DH public key to the environment's API_DAT_ENRICHMENT URL, then mapping the
 * HTTP outcome to a Result. The report entry is opened with initRemAction before the call and
 * completed through updateRemAction on every exit path, with the request JSON plus the status code
 * and the response text or error message.
 */
package app.galvarel

import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.datsdk.utils.DATPrefs
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.DHKeyPairHelper
import com.valsaro.remreporting.RemTask
import okhttp3.Response

class DatEnrichmentTask(private val runTimeData: RunTimeData) : RemTask() {
    override suspend fun runTask(remActionMap: HashMap<String, Any?>, previousResult: Result<*>?): Result<Any> {
        return sendEnrichmentRequest(remActionMap as HashMap<String, Any>)
    }

    fun sendEnrichmentRequest(remActionMap: HashMap<String, Any>): Result<Any> {
        val enrichmentURL =
            EnvironmentSdkImpl.getEnvironmentConfig(runTimeData.environment, "API_DAT_ENRICHMENT")

        val mainjson = JsonObject()
        mainjson.addProperty("transId", runTimeData.transId)
        // Device_PK is read from DATPrefs under the DH public key entry, with a freshly encoded DH
        // public key passed as the default.
        mainjson.addProperty("Device_PK",
            DATPrefs.getInstance().readString(
                "com.valsaro.datsdk_device_pub_key_dh",
                DHKeyPairHelper.encodeDHPublicKey("NODE_JS_COMPATIBLE")))
        val req = mainjson.toString()

        val call = NetworkCallable<Response>()
        initRemAction(enrichmentURL, "dat")
        val restResult = call.applyHeaders("Content-Type",
            "application/json")
            .setFollowRedirects(true)
            .applyUrl(enrichmentURL)
            .applyRequestMethod("POST")
            .applyPayload(req)
            .call() as Response?
        if (restResult == null) {
            val errorResult = Result.ExceptionError(CustomException.TMOErrorServerError(
                ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                " response is null for $enrichmentURL"))
            // With no response at all, status 0 stands in the report for the missing HTTP code.
            updateRemAction(remActionMap, 0, errorResult.exception.message!!, mainjson)
            return errorResult
        }

        val body = restResult.body
        // string() consumes the body stream, so responseString is the single copy used for both
        // the report and the error text.
        val responseString = body?.string()
        if (responseString == null) {
            val errorResult = Result.ExceptionError(CustomException.TMOErrorServerError(
                ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                " response body is null for $enrichmentURL"))
            updateRemAction(remActionMap, 0, errorResult.exception.message!!, mainjson)
            return errorResult
        }

        updateRemAction(remActionMap, restResult.code, responseString, mainjson)

        // isSuccessful covers codes 200 to 299; a 404, for example, is still reported with its
        // code and body, then returned as an error whose message holds status, URL and body.
        return if (restResult.isSuccessful) {
            Result.Success(true)
        } else {
            Result.ExceptionError(CustomException.TMOErrorServerError(
                ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                "Http Status: ${restResult.code}, Url: $enrichmentURL  body: $responseString"))
        }
    }
}
