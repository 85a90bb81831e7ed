/*
 * Registers the device's Diffie-Hellman public key with the DAT init endpoint unless a server
 * public key is already stored, and yields the server key as the task result. runTask checks the
 * cached key in DATPreferences first. Only when none is stored does initDevice build an
 * InitDeviceRequest, POST it as JSON and read DAT_PK from the reply. A successful reply stores
 * both the returned server key and the device key just sent, so later runs return early. Once the
 * request is made, each outcome is recorded through updateRemAction, and HTTP-level failures come
 * back as Result.ExceptionError rather than being thrown.
 */
package com.valsaro.datsdk.dat.tasks

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.fcm.FCMTokenRepo
import com.valsaro.commonssdk.utils.AndroidDevice
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.datsdk.dat.model.Iam
import com.valsaro.datsdk.dat.utils.DATPreferences
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.DHKeyPairHelper
import com.valsaro.remreporting.RemTask
import okhttp3.Response
import app.galvarel.RunTimeData
import java.util.HashMap

class InitDeviceDetailsTask(private val runTimeData: RunTimeData) : RemTask() {

    override suspend fun runTask(opData: HashMap<String, Any?>, result: Result<*>?): Result<*> {
        // A stored server key skips the network call entirely: it is copied into opData under
        // PREVIOUS_DEVICE_PUBLIC_KEY and returned as Result.Success.
        return runTimeData.datPrefs.serverPublicKey?.also { serverPublicKey ->
            opData["PREVIOUS_DEVICE_PUBLIC_KEY"] = serverPublicKey
        }.let {
            it?.let { token ->
                Result.Success(token)
            } ?: initDevice(opData as HashMap<String, Any>)
        }
    }

    /**
     * Blocks on the network call, so it must run off any thread that cannot wait; a body that is
     * not valid JSON makes fromJson throw out of this method instead of returning an error result.
     */
    fun initDevice(opData: HashMap<String, Any>): Result<Any> {
        val url = EnvironmentSdkImpl.getEnvironmentConfig(
            runTimeData.environment,
            "API_DAT_INIT_REG"
        )

        // The same encoded key is sent as Device_PK and, on success, stored under
        // PREFS_DH_DEVICE_PUBLIC_KEY.
        val devicePublicKey = DHKeyPairHelper.encodeDHPublicKey("NODE_JS_COMPATIBLE")

        // Old_Device_PK is filled only when a caller has already put PREVIOUS_DEVICE_PUBLIC_KEY
        // into opData; otherwise null is sent.
        val prevDevicePublicKey: String? =
            if (opData.containsKey("PREVIOUS_DEVICE_PUBLIC_KEY")) {
                opData["PREVIOUS_DEVICE_PUBLIC_KEY"].let { it as String }
            } else {
                null
            }

        val payload = JsonUtils.gson.toJsonTree(
            InitDeviceRequest(
                Device_PK = devicePublicKey,
                Old_Device_PK = prevDevicePublicKey
            )
        ) as JsonObject

        // Opens the report for this call; each path below closes it with updateRemAction, using
        // status 0 when no HTTP response or body exists.
        initRemAction(url, "dat")
        val response = NetworkCallable<Response>()
            .applyHeaders("Content-Type", "application/json")
            .applyUrl(url)
            .applyRequestMethod("POST")
            .applyPayload(payload.toString())
            .call() as Response?

        if (response == null) {
            return Result.ExceptionError(
                CustomException.TMOErrorServerError(
                    ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                    " response is null for $url"
                )
            ).also {
                updateRemAction(opData,
                    0,
                    it.exception.message!!,
                    request = payload
                )
            }

        }

        // Reading the body consumes it, so stringBody is the single copy used for both the report
        // and the parsing below.
        val stringBody = response.body?.string()
            ?: return Result.ExceptionError(
                CustomException.TMOErrorServerError(
                    ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                    " response body is null for $url"
                )
            ).also {
                updateRemAction(opData, 0, it.exception.message!!, request = payload)
            }

        updateRemAction(opData,
            response.code,
            stringBody,
            request = payload
        )

        if (response.isSuccessful) {
            val jsonObject = JsonUtils.gson.fromJson(stringBody, JsonObject::class.java)
            // Gson's JsonElement.toString returns JSON text, so a string DAT_PK is stored in its
            // quoted JSON form; a missing or JSON-null DAT_PK falls through to the error below.
            return jsonObject.get("DAT_PK")?.takeUnless { it.isJsonNull }?.toString()?.let { divicePublicKey ->
                runTimeData.datPrefs.saveServerPublicKey(divicePublicKey)
                // Writing the device key here keeps the stored device key matched to the server
                // key from the same exchange.
                runTimeData.datPrefs.writeString(DATPreferences.PREFS_DH_DEVICE_PUBLIC_KEY, devicePublicKey)
                Result.Success(divicePublicKey)
            } ?: Result.ExceptionError(
                CustomException.TMOErrorServerError(
                    ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                    " DAT_PK missing in response body: $stringBody"
                )
            )
        }
        // Any non-2xx status, for example 401, ends here, with the url, the status and the raw
        // body in the message.
        return Result.ExceptionError(
            CustomException.TMOErrorServerError(
                ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                "Url: $url, Http Status: ${response.code}, response body: $stringBody"
            )
        )
    }

    @Keep
    inner class InitDeviceRequest(
        val Device_PK: String,
        val Old_Device_PK: String?,
        val FCM_ID: String? = FCMTokenRepo.getFCMTokenForEnv(runTimeData.environment),
        val Algorithm: String = "AES-256-CBC",
        val trans_id: String = runTimeData.transId,
        val iam: Iam = Iam(runTimeData.clientId),
        val device: AndroidDevice = DeviceInfo.buildDeviceInfo(runTimeData.sdkVersion)
    )
}
