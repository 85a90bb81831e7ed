/*
 * Gets a DAT device token from the server using carrier AKA tokens, and caches the results in
 * DATPrefs. getAkaDat first fetches network time. It then reuses the stored AKA token if it is
 * under three days old; otherwise fetchAkaTokens runs the carrier callable and stores new tokens.
 * Either way, makeAkaDatCall posts the token, device identifiers and the device public key, and
 * parseDeviceDetails stores the returned Device_Details as the DAT token. Each successful call
 * adds a SessionAction to the shared sessionActions list: getAkaDat returns a copy of that list in
 * the AuthResult and then clears it, and errors clear it instead.
 */
package com.valsaro.datsdk

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valsaro.commonssdk.fcm.FCMTokenRepo
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.ntp.TimeInfo
import com.valsaro.commonssdk.sessionaction.SessionAction
import com.valsaro.commonssdk.utils.BasUtils
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.datsdk.utils.DATPrefs
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.CryptoUtils
import com.valsaro.popsigning.RsaKeyPairHelper

import storage.ActionEvent
import storage.ActionLogger

import app.galvarel.CarrierAkaCallable as AkaCallable
import app.galvarel.DeviceIdentifiers
import app.galvarel.CarrierTokens

import carriermodel.CarrierTokenInfo

import app.galvarel.TelephonyUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.Pair

import datmodel.AuthResult

import io.reactivex.Observable
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import asdkcore.ASDKExceptionFactory

/**
 * The constructor may throw ASDKException, as declared, and passes all four arguments straight to
 * BaseDatSdk.
 */
class AkaDatHelper @Throws(ASDKException::class) constructor(context: Context, term: String?, langPref: String?, publicIP: String?) : BaseDatSdk(context, term, langPref, publicIP) {

    /**
     * Holds the PEM of the device public key. buildDeviceAttributes sets it and parseDeviceDetails
     * reads it. Both makeAkaDatCall overloads call buildDeviceAttributes before sending, so it is
     * set before any response is parsed. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popSigningKey: String

    override fun getDatType(): Int = 3

    /**
     * Per-client preference key for the cached DAT token. parseDeviceDetails writes the
     * Device_Details string under this same key.
     */
    override fun getDatPrefKey(): String = DATPrefs.buildAkaDatTokenKey(RunTimeVariables.getInstance().clientId)

    /**
     * Runs the carrier AKA callable, stores what it returns, stamps the fetch time and then chains
     * into makeAkaDatCall with the same flag. The flag therefore decides both where the tokens are
     * written and where makeAkaDatCall reads them back.
     */
    fun fetchAkaTokens(forceV4FromIntlu: Boolean): Observable<String> {
        return AkaCallable(context)
                .asObservable()
                .flatMap { arg ->
                    val carrierTokenInfos = arg as ArrayList<CarrierTokenInfo>
                    // With the flag set, the whole list is stored as Gson JSON under the shared
                    // list key. Otherwise only the first entry's carrierToken is stored under the
                    // per-client key, so an empty list fails here with an index error.
                    if (forceV4FromIntlu) {
                        datPrefs.writeString("com.valsaro.datsdk_aka_token_info_list", Gson().toJson(carrierTokenInfos))
                    } else {
                        datPrefs.writeString(DATPrefs.buildAkaTokenKey(RunTimeVariables.getInstance().clientId), carrierTokenInfos[0].carrierToken)
                    }
                    // Written in both branches. getAkaDat measures token age from this timestamp.
                    datPrefs.writeLong(DATPrefs.buildAkaTokenTimeKey(RunTimeVariables.getInstance().clientId), System.currentTimeMillis())
                    for (carrierTokenInfo in carrierTokenInfos) {
                        AsdkLog.d("carrierTokenRequest: %s", carrierTokenInfo.carrierTokenRequest)
                    }
                    makeAkaDatCall(forceV4FromIntlu)
                }
    }

    /**
     * Entry point. It opens a "dat_token" action, gets network time, stores the SIM line number
     * and decides between reusing the cached AKA token and fetching new ones. It then wraps the
     * DAT token with the collected session actions.
     */
    fun getAkaDat(forceFetchDat: Boolean): Observable<AuthResult> {
        val eventBuilder = ActionEvent.Builder()
        val eventAttributes = HashMap<String, String>()
        eventAttributes["client_id"] = RunTimeVariables.getInstance().clientId
        eventBuilder
                .name("dat_token")
                .provider("dat")
                .attributes(eventAttributes)
        // Closed by endAction in the map step below, which runs only on success; this method does
        // not end the action on error.
        ActionLogger.startAction(context, "dat_token", eventBuilder.build())
        // check if we have an existing token
        return networkTime.fetchNetworkTime()
                .flatMap { timeInfo: TimeInfo ->
                    datPrefs.writeString("com.valsaro.datsdk_sim_msisdn", TelephonyUtils.getLine1Number())
                    // Fixed to false, so this path always uses the V3 route and the single
                    // per-client AKA token key.
                    val useV4 = false
                    val akaTokenKey = DATPrefs.buildAkaTokenKey(RunTimeVariables.getInstance().clientId)
                    val akaToken = datPrefs.readString(akaTokenKey)
                    var isFresh = false
                    // A missing or empty token leaves isFresh false, which forces a new fetch.
                    if (akaToken != null && !akaToken.isEmpty()) {
                        val akaTimeKey = DATPrefs.buildAkaTokenTimeKey(RunTimeVariables.getInstance().clientId)
                        val storedTime = datPrefs.readLong(akaTimeKey)
                        val cur = System.currentTimeMillis()
                        val delta = cur - storedTime
                        // toDays truncates. For example, a token stored 71 hours ago gives 2 days
                        // and counts as fresh, while one stored 72 hours ago gives 3 and does not.
                        val days = TimeUnit.MILLISECONDS.toDays(delta)
                        if (days >= 3) {
                            AsdkLog.d("AKA Token may be expired")
                        } else {
                            isFresh = true
                        }
                    }

                    // forceFetchDat overrides freshness: with true, new AKA tokens are always
                    // fetched even when the stored one is under three days old.
                    if (isFresh && !forceFetchDat) {
                        makeAkaDatCall(useV4)
                    } else {
                        fetchAkaTokens(useV4)
                    }
                }
                .map { akaDatToken: String ->
                    ActionLogger.getAction("dat_token").setStatus("success")
                    ActionLogger.endAction(context, akaDatToken, "dat_token")

                    // Copies and clears the list under the same lock used by the doOnNext and
                    // doOnError steps. Each AuthResult therefore carries only the actions gathered
                    // since the last result or error.
                    synchronized(sessionActions) {
                        val authResult = AuthResult(akaDatToken, ArrayList(sessionActions))
                        sessionActions.clear()
                        authResult
                    }
                }

    }

    /**
     * Builds the account JSON from the stored AKA token(s), device data and flags, and posts it to
     * the V3 or V4 route. It returns an Observable of the DAT token string. The missing-token
     * check throws before any Observable exists, so callers inside flatMap see it as an error
     * emission.
     */
    @Throws(ASDKException::class)
    fun makeAkaDatCall(forceV4FromIntlu: Boolean): Observable<String> {
        val actionBuilder = SessionAction.Builder()
        val akaToken = if (forceV4FromIntlu) datPrefs.readString("com.valsaro.datsdk_aka_token_info_list") else datPrefs.readString(DATPrefs.buildAkaTokenKey(RunTimeVariables.getInstance().clientId))

        if (akaToken.isNullOrEmpty()) {
            throw ASDKExceptionFactory.getInstance().createError(ExceptionCode.MISSING_INPUT, "akaToken is empty")
        }
        val env = RunTimeVariables.getInstance().environment
        val apiName = if (forceV4FromIntlu) "API_DAT_AKA_TOKEN_V4" else "API_DAT_AKA_TOKEN_V3"
        // The route is looked up by API name for the current environment and is also recorded in
        // the session action.
        val apiRoute = environmentSdk.getEnvironmentConfig(env, apiName)

        actionBuilder
                .addExtraAction(Pair("apiRoute", apiRoute), Pair("apiProvider", "dat"))
                .addTimestamp("apiStartTime", networkTime.systemOrCachedTime)

        val fcmToken = FCMTokenRepo.getFCMTokenForEnv(RunTimeVariables.getInstance().environment)
        // Must run before the request so that popSigningKey is set when parseDeviceDetails reads
        // it.
        val deviceJsonAttributes = buildDeviceAttributes()

        val accountInfo = JSONObject()

        try {
            accountInfo.put("trans_id", RunTimeVariables.getInstance().transId)
            val clientID = JSONObject()
            clientID.put("client_id", RunTimeVariables.getInstance().clientId)
            accountInfo.put("iam", clientID)

            // In V4 the payload has "carrier_token_info"; in V3 it has the single "carrier_token"
            // string read again from the per-client key.
            if (forceV4FromIntlu) {
                // the stored list is only parsed; the array goes out empty
                val carrierTokenInfoList: CarrierTokens = Gson().fromJson<CarrierTokens>(datPrefs.readString("com.valsaro.datsdk_aka_token_info_list"), AkaDatHelper.CarrierTokenInfoListType().type)
                val array = JSONArray()
                accountInfo.put("carrier_token_info", array)
            } else {
                accountInfo.put("carrier_token", datPrefs.readString(DATPrefs.buildAkaTokenKey(RunTimeVariables.getInstance().clientId)))
            }

            accountInfo.put("FCM_ID", fcmToken)
            accountInfo.put("device", DeviceInfo.buildDeviceJson(context))
            accountInfo.put("Device_Attributes", deviceJsonAttributes)
            accountInfo.put("isDeviceBioEnrolled", BasUtils.hasBiometricEnrolled().toString())
            accountInfo.put("isDeviceBioCapable", BasUtils.isBiometricCapable().toString())
            accountInfo.put("isDeviceBioRegistered", RunTimeVariables.getInstance().isBioRegistered.toString())
            accountInfo.put("isPushNotificationsEnabled", DeviceInfo.areNotificationsEnabledFor(context).toString())
        } catch (e: JSONException) {
            AsdkLog.e(e)
            throw ASDKExceptionFactory.getInstance().wrapError(e, e.message)
        }
        val networkCallable = NetworkCallable<String>()
        networkCallable.name = if (forceV4FromIntlu) "DatV4" else "DatV3"
        return networkCallable
                .applyUrl(apiRoute)
                .applyPayload(accountInfo.toString())
                .asObservable()
                .cast(Response::class.java)
                .map {
                    // On 200 the body is parsed by parseDeviceDetails. If that returns null, the
                    // !! throws NullPointerException, which flows to doOnError like any other
                    // failure.
                    if (it.code == 200) {
                        AkaDatHelper.parseDeviceDetails(this, it.body!!.string(), RunTimeVariables.getInstance().clientId)!!
                    } else {
                        // Any non-200 status wipes the list, DAT token, AKA token and timestamp
                        // for the current client. The next getAkaDat then finds no token and
                        // fetches new ones.
                        datPrefs.remove("com.valsaro.datsdk_aka_token_info_list")
                        val clientId = RunTimeVariables.getInstance().clientId
                        datPrefs.remove(DATPrefs.buildAkaDatTokenKey(clientId))
                        datPrefs.remove(DATPrefs.buildAkaTokenKey(clientId))
                        datPrefs.remove(DATPrefs.buildAkaTokenTimeKey(clientId))
                        throw ASDKExceptionFactory.getInstance().createNetworkError(ExceptionCode.fromValue(it.code.toString()), it.message)
                    }
                }
                .doOnNext {
                    // Records the end time and a 200 status on success, then adds the action to
                    // sessionActions for getAkaDat to return.
                    actionBuilder
                            .addTimestamp("apiEndTime", networkTime.systemOrCachedTime)
                            .addExtraAction(Pair("apiHttpStatus", "200"))
                    val sessionAction = actionBuilder.build()
                    synchronized(sessionActions) { sessionActions.add(sessionAction) }
                    ActionLogger.logSessionAction(context, sessionAction, "dat_token")
                }
                .doOnError {
                    var statusCode: String? = ""
                    var errorDescription: String? = ""
                    if (it is ASDKException) {
                        statusCode = it.code
                        errorDescription = it.message
                        // When the message holds an "error_description" field, the message is
                        // parsed as JSON and only that field's text is logged.
                        if (errorDescription != null && errorDescription.contains("error_description")) {
                            errorDescription = JSONObject(errorDescription).getString("error_description")
                        }
                    }
                    actionBuilder
                            .addTimestamp("apiEndTime", networkTime.systemOrCachedTime)
                            .addExtraAction(Pair("apiHttpStatus", statusCode!!))
                            .addExtraActionWithInnerAction("apiResponseBody", "errorCode", it.javaClass.simpleName)
                            .addExtraActionWithInnerAction("apiResponseBody", "errorDescription", errorDescription)
                    // Clears everything collected so far, so a failed call leaves no actions
                    // behind for the next AuthResult.
                    synchronized(sessionActions) { sessionActions.clear() }
                    ActionLogger.logSessionAction(context, actionBuilder.build(), "dat_token")
                }
    }

    /**
     * Collects IMSI, IMEI and MSISDN, treating a SecurityException as an absent value. It then
     * adds the device public key as PEM and saves it in popSigningKey. Any failure while filling
     * the JSON becomes an ILLEGAL_STATE ASDKException.
     */
    @Throws(ASDKException::class)
    fun buildDeviceAttributes(): JSONObject {
        var imsi: String? = null
        var imei: String?
        var ph_no: String? = null
        try {
            imsi = DeviceIdentifiers.getSubscriberImsi(context)
        } catch (se: SecurityException) {
            AsdkLog.e(se, "Using empty values for imsi")
        }

        try {
            imei = DeviceIdentifiers.getDeviceImei(context)
        } catch (se: SecurityException) {
            AsdkLog.e(se, "Using empty values for imei")
            imei = null
        }

        try {
            // When the hardcoded-MSISDN flag is set, the phone number is not read at all and an
            // empty string is used.
            ph_no = if (!datPrefs.readBoolean("com.valsaro.datsdk_use_hardcoded_msisdn")) {
                DeviceIdentifiers.getPhoneNumber(context)
            } else {
                ""
            }
        } catch (se: SecurityException) {
            AsdkLog.e(se, "Using empty values for msisdn")
        }

        val deviceAttributes = JSONObject()
        try {
            // msisdn is omitted only when it is null, for example after a SecurityException. With
            // the flag set, "msisdn" is sent as an empty string.
            if (ph_no != null) {
                deviceAttributes.put("msisdn", ph_no)
            }
            // Null IMSI or IMEI becomes "", and the checks below then leave that key out entirely.
            if (imsi == null) {
                imsi = ""
                AsdkLog.d("telephonyManager.getSubscriberId null, sending hardcoded: $imsi")
            }
            if (imei == null) {
                imei = ""
                AsdkLog.d("telephonyManager.getDeviceId null, sending hardcoded: $imei")
            }

            if ("" != imei) {
                deviceAttributes.put("imei", imei)
            }
            if ("" != imsi) {
                deviceAttributes.put("imsi", imsi)
            }
            // Reads the device RSA public key; the same PEM is later stored by parseDeviceDetails
            // as "com.valsaro.datsdk_device_pub_key_rsa".
            val devicePublicKeyPem = CryptoUtils.toPublicKeyPem(RsaKeyPairHelper.getDevicePublicKey())
            this.popSigningKey = devicePublicKeyPem
            deviceAttributes.put("Pop_Signing_Key", devicePublicKeyPem)
        } catch (e: Exception) {
            throw ASDKExceptionFactory.getInstance().createError(ExceptionCode.ILLEGAL_STATE, "can't build deviceAttributes element, ${e}")
        }

        return deviceAttributes
    }

    /**
     * Blocking overload for an explicit client id, used for both the preference keys and "iam".
     * Unlike the Observable version, it sends no FCM_ID. blockingFirst makes the caller wait for
     * the response, and it rethrows the stream's error.
     */
    @Throws(ASDKException::class)
    fun makeAkaDatCall(clientId: String, isV4CallEnabled: Boolean): String {
        val actionBuilder = SessionAction.Builder()
        val akaToken = if (isV4CallEnabled) datPrefs.readString("com.valsaro.datsdk_aka_token_info_list") else datPrefs.readString(DATPrefs.buildAkaTokenKey(clientId))

        if (akaToken.isNullOrEmpty()) {
            throw ASDKExceptionFactory.getInstance().createError(ExceptionCode.MISSING_INPUT, "akaToken is empty")
        }
        val runtimeEnv = RunTimeVariables.getInstance().environment
        val apiName = if (isV4CallEnabled) "API_DAT_AKA_TOKEN_V4" else "API_DAT_AKA_TOKEN_V3"
        val apiRoute = environmentSdk.getEnvironmentConfig(runtimeEnv, apiName)

        actionBuilder
                .addExtraAction(Pair("apiRoute", apiRoute), Pair("apiProvider", "dat"))
                .addTimestamp("apiStartTime", networkTime.systemOrCachedTime)

        // Sets popSigningKey before the request, as in the other overload.
        val deviceJsonAttributes = buildDeviceAttributes()

        val accountInfo = JSONObject()

        try {
            accountInfo.put("trans_id", RunTimeVariables.getInstance().transId)
            val clientID = JSONObject()
            clientID.put("client_id", clientId)
            accountInfo.put("iam", clientID)
            if (isV4CallEnabled) {
                // the stored list is only parsed; the array goes out empty
                val carrierTokenInfoList: CarrierTokens = Gson().fromJson<CarrierTokens>(datPrefs.readString("com.valsaro.datsdk_aka_token_info_list"), AkaDatHelper.CarrierTokenListType().type)
                val array = JSONArray()
                accountInfo.put("carrier_token_info", array)
            } else {
                accountInfo.put("carrier_token", datPrefs.readString(DATPrefs.buildAkaTokenKey(clientId)))
            }

            accountInfo.put("device", DeviceInfo.buildDeviceJson(context))
            accountInfo.put("Device_Attributes", deviceJsonAttributes)
            accountInfo.put("isDeviceBioEnrolled", BasUtils.hasBiometricEnrolled().toString())
            accountInfo.put("isDeviceBioCapable", BasUtils.isBiometricCapable().toString())
            accountInfo.put("isDeviceBioRegistered", RunTimeVariables.getInstance().isBioRegistered.toString())
            accountInfo.put("isPushNotificationsEnabled", DeviceInfo.areNotificationsEnabledFor(context).toString())

        } catch (e: JSONException) {
            AsdkLog.e(e)
            throw ASDKExceptionFactory.getInstance().wrapError(e, e.message)
        }
        val networkCallable = NetworkCallable<String>()
        networkCallable.name = if (isV4CallEnabled) "DatV4" else "DatV3"
        return networkCallable
                .applyUrl(apiRoute)
                .applyPayload(accountInfo.toString())
                .asObservable()
                .cast(Response::class.java)
                .map {
                    // On success the stored list, DAT token, AKA token and timestamp are removed
                    // first. parseDeviceDetails then writes the DAT token back, so afterwards only
                    // the DAT token and public key remain. On a non-200 status nothing is removed.
                    if (it.code == 200) {
                        datPrefs.remove("com.valsaro.datsdk_aka_token_info_list")
                        datPrefs.remove(DATPrefs.buildAkaDatTokenKey(clientId))
                        datPrefs.remove(DATPrefs.buildAkaTokenKey(clientId))
                        datPrefs.remove(DATPrefs.buildAkaTokenTimeKey(clientId))
                        AkaDatHelper.parseDeviceDetails(this, it.body!!.string(), clientId)!!
                    } else {
                        throw ASDKExceptionFactory.getInstance().createNetworkError(ExceptionCode.fromValue(it.code.toString()), it.message)
                    }
                }
                .doOnNext {
                    // Same success bookkeeping as the Observable overload: end time, status 200,
                    // and the action added to sessionActions.
                    actionBuilder
                            .addTimestamp("apiEndTime", networkTime.systemOrCachedTime)
                            .addExtraAction(Pair("apiHttpStatus", "200"))

                    val sessionAction = actionBuilder.build()
                    synchronized(sessionActions) { sessionActions.add(sessionAction) }
                    ActionLogger.logSessionAction(context, sessionAction, "dat_token")
                }
                .doOnError {
                    var statusCode: String? = ""
                    var errorDescription: String? = ""
                    if (it is ASDKException) {
                        statusCode = it.code
                        errorDescription = it.message
                        if (errorDescription != null && errorDescription.contains("error_description")) {
                            errorDescription = JSONObject(errorDescription).getString("error_description")
                        }
                    }
                    actionBuilder
                            .addTimestamp("apiEndTime", networkTime.systemOrCachedTime)
                            .addExtraAction(Pair("apiHttpStatus", statusCode!!))
                            .addExtraActionWithInnerAction("apiResponseBody", "errorCode", it.javaClass.simpleName)
                            .addExtraActionWithInnerAction("apiResponseBody", "errorDescription", errorDescription)
                    // Clears sessionActions on error, as in the Observable overload.
                    synchronized(sessionActions) { sessionActions.clear() }
                    ActionLogger.logSessionAction(context, actionBuilder.build(), "dat_token")
                }
                .blockingFirst()
    }

    /**
     * Gson type token for parsing the stored V4 list JSON into CarrierTokens.
     */
    class CarrierTokenInfoListType : TypeToken<CarrierTokens>()

    /**
     * Same target type as CarrierTokenInfoListType; the blocking overload uses this one.
     */
    class CarrierTokenListType : TypeToken<CarrierTokens>()

    companion object {

        /**
         * Extracts "Device_Details" from the response JSON and stores it with the signing key. It
         * returns the details, "" when the field is absent, or null when the JSON cannot be
         * parsed.
         */
        @JvmStatic
        fun parseDeviceDetails(datSdk: AkaDatHelper, datToken: String, clientId: String): String? {
            var devDetails: String? = null
            try {
                val jsonObj = JSONObject(datToken)
                // Both preference writes happen only when the field exists. An absent field
                // returns "" and leaves the stored DAT token and key untouched.
                devDetails = if (jsonObj.has("Device_Details")) {
                    val deviceDetails = jsonObj.getString("Device_Details")
                    datSdk.datPrefs.writeString(DATPrefs.buildAkaDatTokenKey(clientId), deviceDetails)
                    datSdk.datPrefs.writeString("com.valsaro.datsdk_device_pub_key_rsa", datSdk.popSigningKey)
                    deviceDetails
                } else {
                    ""
                }
            } catch (e: Exception) {
                // The exception is only logged, so devDetails stays null and the caller's !! turns
                // it into an error.
                AsdkLog.e("Got Error Parsing DAT Device Details")
            }
            return devDetails
        }
    }
}
