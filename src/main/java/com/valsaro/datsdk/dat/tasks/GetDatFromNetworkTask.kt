/*
 * Requests a DAT by POSTing device attributes encrypted with AES-CBC, along with the device's own
 * DH public key. The AES key and IV are cut from a Diffie-Hellman secret agreed between the
 * device's stored DH private key and the server public key saved in datPrefs. That server key must
 * be present before LandEDatRequest is built, since the encryption runs in its constructor. A
 * success saves Device_Details as the DAT, together with the RSA key that was sent. A 400 with
 * RECORD_NOT_FOUND or DECRYPT_ERROR drops the saved server key and sets RETRY_DAT_CALL in the
 * shared context. runTask also stores any error as a DatResponse under DAT_RESPONSE.
 */
package com.valsaro.datsdk.dat.tasks

import android.util.Base64
import androidx.annotation.Keep
import app.galvarel.RunTimeData
import datcore.getDeviceAttributesJson
import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.fcm.FCMTokenRepo
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.commonssdk.utils.asStringValue
import com.valsaro.datsdk.dat.model.DATType
import com.valsaro.datsdk.dat.model.DatRequest
import com.valsaro.datsdk.dat.model.DatResponse
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.CryptoUtils
import com.valsaro.popsigning.DHKeyPairHelper
import com.valsaro.popsigning.RsaKeyPairHelper
import com.valsaro.remreporting.RemTask
import okhttp3.Response
import java.nio.charset.Charset
import java.security.PrivateKey
import java.security.PublicKey
import java.util.HashMap
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.interfaces.DHPublicKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Only these error_code values, and only with status 400, make the saved server key get dropped
 * and a retry get requested.
 */
private const val ERROR_TOKEN_EXPIRED = "RECORD_NOT_FOUND"
private const val ERROR_SERVER_PK_CHANGED = "DECRYPT_ERROR"

/**
 * datType is accepted but not used; one endpoint serves every request.
 */
internal class GetDatFromNetworkTask(
    private val runTimeData: RunTimeData,
    @Suppress("UNUSED_PARAMETER") datType: DATType
    ) :  RemTask() {

    override suspend fun runTask(context: HashMap<String, Any?>, previousResult: Result<*>?): Result<Any> {
        val result = fetchDat(context as HashMap<String, Any>)
        if (result is Result.ExceptionError){
            // Stores the failure in the shared context so later readers of DAT_RESPONSE see the
            // exception; a successful result leaves DAT_RESPONSE unset.
            context["DAT_RESPONSE"] = DatResponse(exception = result.exception as ASDKException)
        }
        return result
    }

    /**
     * Gson serialises only Device_Attributes and Device_PK; the private helpers are methods, not
     * fields. Building an instance performs the whole key agreement and encryption.
     */
    @Keep
    @Suppress("unused")
    inner class LandEDatRequest(popSigningKey: String): DatRequest(runTimeData) {
        /**
         * The server combines its own private key with Device_PK and reaches the same secret, so
         * both sides can derive the same AES key.
         */
        private fun generateCommonSecret(serverEuiPubKey: PublicKey, devicePriKey: PrivateKey): ByteArray {
            val keyAgreement = KeyAgreement.getInstance("DH")
            keyAgreement.init(devicePriKey)
            keyAgreement.doPhase(serverEuiPubKey, true)
            return keyAgreement.generateSecret()
        }

        private fun getUnEnrichedDatDeviceAttributes(popSigningKey: String): ByteArray {
            // Precondition: a server public key must already be saved in prefs, or the !! throws
            // before any request is sent.
            val serverPublicKey = runTimeData.datPrefs.serverPublicKey!!
            val serverEuiPubKey: DHPublicKey = DHKeyPairHelper.decodeDHPublicKey(serverPublicKey, "NODE_JS_COMPATIBLE")
            // This private key has to pair with the public key sent as Device_PK, or the server
            // cannot reproduce the secret.
            val devicePriKey: PrivateKey = DHKeyPairHelper.getKeyPairFromEncryptedSP().private
            val commonSecret = generateCommonSecret(serverEuiPubKey,devicePriKey)
            val keyBitSize = DHKeyPairHelper.keyBitSizeByAlgo("AES-256-CBC")
            val key:ByteArray = CryptoUtils.truncateToBits(commonSecret,keyBitSize)
            // The IV is the 16 bytes right after the key. For example, a 32-byte key takes the IV
            // from bytes 32 to 47. The secret therefore needs at least key.size + 16 bytes, or
            // copyOfRange throws.
            val iv:ByteArray = commonSecret.copyOfRange(key.size,key.size + 16) // IV size is 16

            // FCM_ID goes inside the encrypted plaintext rather than as a top-level request field.
            val deviceAttributes = getDeviceAttributesJson(popSigningKey)
                .put("FCM_ID", FCMTokenRepo.getFCMTokenForEnv(runTimeData.environment))
                .toString()

            // Logs only that the attributes were built, never their content.
            AsdkLog.d("deviceAttributes -> built")

            val plainText = deviceAttributes.toByteArray(charset("UTF-8"))
            // Key, IV and UTF-8 plaintext all come from above; the result is the raw ciphertext.
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val secretKeySpec = SecretKeySpec(key, "AES")
            val cipherParameterSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, cipherParameterSpec)
            return cipher.doFinal(plainText)
        }

        private fun getDeviceAttributes(popSigningKey: String): String =
            Base64.encodeToString(getUnEnrichedDatDeviceAttributes(popSigningKey), Base64.NO_WRAP)

        val Device_Attributes: String
        init {
            // Assigned in init before Device_PK's initializer runs, because fields initialise in
            // declaration order.
            Device_Attributes = getDeviceAttributes(popSigningKey)
        }
        /**
         * The device's DH public key is sent in the same encoding used to decode the server key
         * above.
         */
        val Device_PK: String = DHKeyPairHelper.encodeDHPublicKey("NODE_JS_COMPATIBLE")
    }

    fun fetchDat(context: HashMap<String, Any>): Result<Any> {
        val popSigningKey: String = RsaKeyPairHelper.getEncodedRSAPublicKey()

        val environmentData: String = EnvironmentSdkImpl.getEnvironmentConfig(runTimeData.environment, "API_DAT_TOKEN")
        val datReq = LandEDatRequest(popSigningKey)
        val requestBody = JsonUtils.gson.toJsonTree(datReq) as JsonObject
        initRemAction(environmentData, "dat")
        val datResp: Response? =
            NetworkCallable<Response>().applyHeaders("Content-Type", "application/json")
                .applyUrl(environmentData)
                .applyRequestMethod("POST")
                .applyPayload(requestBody.toString())
                .call() as Response?

         return datResp?.let { response ->
             response.body?.string()?.let { responseBodyStr ->
                 updateRemAction(context, response.code, responseBodyStr, requestBody)
                 // A body that is not valid JSON yields null instead of throwing. A success status
                 // then ends in the Device_Details-missing error, and a failure status sees no
                 // error_code.
                 val resp: JsonObject? = try { JsonUtils.gson.fromJson(responseBodyStr, JsonObject::class.java) } catch (e: Exception) { null }
                 if (response.isSuccessful){
                     resp?.get("Device_Details")?.asStringValue()?.let {
                         runTimeData.datPrefs.saveDAT(datStr = it)
                         runTimeData.datPrefs.writeString("com.valsaro.datsdk_device_pub_key_rsa", popSigningKey)
                         Result.Success(it)
                     } ?:Result.ExceptionError(CustomException.TMOErrorServerError(ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode, " Device_Details missing in response body: $responseBodyStr"))
                 } else {
                     val errorCode = resp?.get("error_code")?.asStringValue()
                     // Both conditions must hold; other failures keep the saved server key and set
                     // no retry flag.
                     if(response.code == 400 && (ERROR_TOKEN_EXPIRED == errorCode || ERROR_SERVER_PK_CHANGED == errorCode)) {
                         //remove server Public key in prefs and ask for the DAT call to be retried
                         runTimeData.datPrefs.removeServerPublicKey()
                         // Only signals a retry through the shared context; this task does not
                         // retry by itself.
                         context["RETRY_DAT_CALL"] = true
                     }
                     // Unlike the other errors, this message also carries the request URL.
                     Result.ExceptionError(CustomException.TMOErrorServerError(ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode, "Http Status: ${response.code}, Url: $environmentData   body: $responseBodyStr"))
                 }
            } ?: Result.ExceptionError(CustomException.TMOErrorServerError(ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode, " response body is null for $environmentData")).apply {
                 val errorMsg = this.exception.message!!
                 // No HTTP status is available here, so 0 is reported with the exception message.
                 updateRemAction(context, 0, errorMsg, requestBody)
            }
        } ?: Result.ExceptionError(CustomException.TMOErrorServerError(ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode, " response is null for $environmentData")).apply {
             val errorMsg = this.exception.message!!
             // The call returned no Response at all, so there is neither a body nor a status to
             // report.
             updateRemAction(context, 0, errorMsg, requestBody)
        }
    }
}
