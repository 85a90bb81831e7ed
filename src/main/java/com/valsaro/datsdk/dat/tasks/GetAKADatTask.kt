/*
 * Requests a DAT by POSTing a request built from the run-time data. The request carries device
 * attributes with the RSA public key and an FCM token. It also carries either the saved carrier
 * token or the saved carrier token info list. isMultiCarrierTokenEnabled makes that choice, and it
 * also picks the V4 or V3 endpoint config key and the call name. A successful response has its
 * Device_Details string saved as the DAT, together with the RSA key that was sent. Any non-success
 * status clears the saved carrier token state. initRemAction runs before the call, and each
 * outcome of the call is then reported once through updateRemAction.
 */
package com.valsaro.datsdk.dat.tasks

import androidx.annotation.Keep
import app.galvarel.CarrierTokens
import app.galvarel.RunTimeData
import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.fcm.FCMTokenRepo
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.commonssdk.utils.asStringValue
import com.valsaro.datsdk.dat.model.DatRequest
import com.valsaro.datsdk.dat.model.DeviceAttributes
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.RsaKeyPairHelper
import com.valsaro.remreporting.RemTask
import okhttp3.Response
import java.util.HashMap

internal class GetAKADatTask(val runTimeData: RunTimeData) : RemTask() {

    /**
     * previousResult is ignored; the context is cast so fetchAkaDat can take a map with non-null
     * values.
     */
    override suspend fun runTask(context: HashMap<String, Any?>, previousResult: Result<*>?): Result<Any> {
        return fetchAkaDat(context as HashMap<String, Any>)
    }

    fun fetchAkaDat(context: HashMap<String, Any>): Result<Any> {
        // The same key goes into Device_Attributes and, on success, into prefs, so the stored key
        // always matches the one the server received.
        val popSigningKey: String = RsaKeyPairHelper.getEncodedRSAPublicKey()

        val environmentData: String = EnvironmentSdkImpl.getEnvironmentConfig(runTimeData.environment, if(runTimeData.isMultiCarrierTokenEnabled) "API_DAT_AKA_TOKEN_V4" else "API_DAT_AKA_TOKEN_V3")
        val datReq = AKADatRequest(runTimeData, popSigningKey)
        val networkCallable = NetworkCallable<Response>()
        networkCallable.name = if(runTimeData.isMultiCarrierTokenEnabled) "DatV4" else "DatV3"
        // Gson builds the payload from AKADatRequest's fields, so names such as carrier_token_info
        // and FCM_ID become JSON keys; this object is also passed to each updateRemAction report.
        val jsonReqObj = JsonUtils.gson.toJsonTree(datReq) as JsonObject
        // Must run before the network call so the updateRemAction calls below report against this
        // action.
        initRemAction(environmentData, "dat")
        val datResp: Response? =
            networkCallable
                .applyHeaders("Content-Type", "application/json")
                .applyUrl(environmentData)
                .applyRequestMethod("POST")
                .applyPayload(jsonReqObj.toString())
                .call() as Response?

        return datResp?.let { response ->
            response.body?.string()?.let { responseBodyStr ->
                updateRemAction(context, response.code, responseBodyStr, jsonReqObj)
                // The body was read into responseBodyStr once, because an OkHttp body can only be
                // consumed once; it is reported whether or not the status is successful.
                if (response.isSuccessful) {
                    val resp =
                        JsonUtils.gson.fromJson(responseBodyStr, JsonObject::class.java)
                    // If Device_Details is absent or asStringValue gives null, nothing is saved
                    // and the error message carries the whole body.
                    resp.get("Device_Details")
                        ?.asStringValue()?.let {
                            // The DAT and the RSA key used to obtain it are written together, only
                            // on this success path.
                            runTimeData.datPrefs.saveDAT(datStr = it)
                            runTimeData.datPrefs.writeString(
                                "com.valsaro.datsdk_device_pub_key_rsa",
                                popSigningKey
                            )
                            Result.Success(it)
                        } ?: Result.ExceptionError(
                        CustomException.TMOErrorServerError(
                            ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                            " Device_Details missing in response body: $responseBodyStr"
                        )
                    )
                } else {
                    // Every non-2xx status clears all three carrier token entries, whatever the
                    // error body says.
                    runTimeData.datPrefs.removeCarrierToken()
                    runTimeData.datPrefs.removeCarrierTokenInfoList()
                    runTimeData.datPrefs.removeCarrierTokenTime()
                    Result.ExceptionError(
                        CustomException.TMOErrorServerError(
                            ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                            "Http Status: ${response.code}, body: $responseBodyStr"
                        )
                    )
                }
            } ?: Result.ExceptionError(
                CustomException.TMOErrorServerError(
                    ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                    " response body is null for $environmentData"
                )
            ).apply {
                // No HTTP status is available here, so 0 is reported with the exception message.
                val errorMsg = this.exception.message!!
                updateRemAction(context, 0, errorMsg, jsonReqObj)
            }
        } ?: Result.ExceptionError(
            CustomException.TMOErrorServerError(
                ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                " response is null for $environmentData"
            )
        ).apply {
            // Same as the null-body case, but for a call that returned no Response at all.
            val errorMsg = this.exception.message!!
            updateRemAction(context, 0, errorMsg, jsonReqObj)
        }
    }

    @Keep
    @Suppress("unused")
    inner class AKADatRequest(runtTimeData: RunTimeData, popSigningKey: String) : DatRequest(runtTimeData) {
        val carrier_token_info: CarrierTokens? = if(this@GetAKADatTask.runTimeData.isMultiCarrierTokenEnabled) getCarrierTokenData() else null
        val carrier_token = if(!this@GetAKADatTask.runTimeData.isMultiCarrierTokenEnabled) this@GetAKADatTask.runTimeData.datPrefs.carrierToken else null
        val FCM_ID: String?
        val Device_Attributes: DeviceAttributes

        init {
            // The FCM token is looked up for the run-time environment, so each environment sends
            // its own token.
            FCM_ID = FCMTokenRepo.getFCMTokenForEnv(runtTimeData.environment)
            Device_Attributes = DeviceAttributes(popSigningKey)
        }

        private fun getCarrierTokenData(): CarrierTokens{
            val savedCarrierTokenInfoListData = this@GetAKADatTask.runTimeData.datPrefs.carrierTokenInfoListString
            // The JSON string saved in prefs is parsed into CarrierTokens using the generic Type
            // captured by CarrierTokenInfoType.
            return JsonUtils.gson.fromJson(savedCarrierTokenInfoListData,CarrierTokenInfoType().type)
        }
    }
}
