/*
 * Fetches a signed feature configuration from a remote service, checks its JWT signature against
 * an X.509 certificate stored under the token's key id, and emits the decoded featureconfig JSON,
 * or an empty string. getConfiguration leads to _getConfiguration, which builds the request with
 * buildConfigRequest, signs the headers and POSTs them. The key id is then looked up through
 * readStoredKeyForConfig. If no key is stored, makeVerificationCall fetches a certificate set,
 * storeCertificates saves it, and verifyConfigJwt with isJwtSignatureValid does the check. The
 * companion-level sessionActionBuilder is replaced by startSessionAction before each request, and
 * the response and error handlers read it afterwards, so they depend on that call running first.
 */
package com.valsaro.ras.config

import android.content.Context
import android.util.Base64
import com.valsaro.commonssdk.models.GeneralRequest
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.commonssdk.sessionaction.SessionAction
import com.valsaro.commonssdk.utils.AppLocale
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.environmentsdk.Environment
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.CryptoUtils
import com.valsaro.popsigning.PopImpl
import com.valsaro.popsigning.RsaKeyPairHelper
import com.valsaro.ras.sdk.AgentObservableInterface
import com.valsaro.ras.utils.RasPrefs
import app.config.ConfigRequest
import app.scheduler.Schedulers
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import auth.AuthCodeService
import storage.ActionLog
import storage.ActionLogger
import io.reactivex.Observable
import java.io.ByteArrayInputStream
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.cert.CertificateFactory
import java.util.HashMap

/**
 * Normally obtained through getInstance, so retryCount and both callables are shared by every
 * configuration fetch made through that instance.
 */
class ConfigAgent {

    /**
     * When true, getConfiguration returns AgentObservableInterface.getConfig() and makes no
     * network call.
     */
    private var mockMode = false
    /**
     * Limits verifyConfigJwt to one certificate refresh and re-verification; it is reset to 0
     * whenever a response containing feature_config arrives.
     */
    private var retryCount = 0
    /**
     * Separate callables for the configuration POST and the certificate GET; each is named just
     * before it is used.
     */
    private val configCallable = NetworkCallable<Any>()
    private val verificationCallable = NetworkCallable<Any>()

    /**
     * dat is sent as the authorization header and is also passed along when action logs are sent.
     */
    fun getConfiguration(context: Context, dat: String): Observable<String> {
        return if (mockMode) {
            AgentObservableInterface.getConfig() as Observable<String>
        } else {
            _getConfiguration(context, dat)
        }
    }

    /**
     * Shortens the device versions before building the request; for example, os_version "13.1.2"
     * becomes "13" and sdk_version "4.2.7" becomes "4.2".
     */
    @Throws(ASDKException::class, JSONException::class)
    fun buildConfigRequest(deviceUtils: JSONObject): String {
        val environment = getEnvironmentName()
        val runTimeVariables = RunTimeVariables.getInstance()
        val clientId = runTimeVariables.clientId
        val theTransId = runTimeVariables.transId
        var osVersion = ""
        var sdkVersion = ""
        // If a key is absent, its version stays the empty string.
        if (deviceUtils.has("os_version")) {
            osVersion = deviceUtils.getString("os_version")
            // The contains check ensures indexOf finds a dot, so the substring cannot get -1 here.
            if (osVersion.contains(".")) {
                try {
                    osVersion = osVersion.substring(0, osVersion.indexOf("."))
                } catch (e: Exception) {
                    AsdkLog.e(e)
                    osVersion = ""
                }
            }
        }
        if (deviceUtils.has("sdk_version")) {
            sdkVersion = deviceUtils.getString("sdk_version")
            // Without a dot, lastIndexOf returns -1 and substring throws; the catch only logs it,
            // so sdkVersion keeps its full value, e.g. "4" stays "4".
            try {
                sdkVersion =
                    sdkVersion.substring(0, sdkVersion.lastIndexOf("."))
            } catch (e: Exception) {
                AsdkLog.e(e)
            }
        }
        val configRequest =
            ConfigRequest(
                environment,
                clientId,
                theTransId,
                "Android",
                osVersion,
                sdkVersion
            )
        return configRequest.toJson2()
    }

    /**
     * Maps the runtime environment name to the label the service expects. Both STAGING2 and QLAB02
     * yield "QLAB02". A null or unrecognised value falls through to "PRODUCTION".
     */
    fun getEnvironmentName(): String {
        val env = RunTimeVariables.getInstance().environment
        return when {
            env == Environment.PROD.name -> "PRODUCTION"
            env == Environment.PPD.name -> "PREPRODUCTION"
            env == Environment.PPD2.name -> "PREPRODUCTION2"
            env == Environment.STAGING.name -> "QLAB03"
            env == Environment.STAGING2.name -> "QLAB02"
            env == Environment.PLAB01.name -> "PLAB01"
            env == Environment.ILAB01.name -> "ILAB01"
            env == Environment.QLAB01.name -> "QLAB01"
            env == Environment.QLAB02.name -> "QLAB02"
            env == Environment.QLAB06.name -> "QLAB06"
            env == Environment.QLAB07.name -> "QLAB07"
            else -> "PRODUCTION"
        }
    }

    /**
     * The request is built lazily when subscribed, sent on the io scheduler, and the response goes
     * through parsing, verification and decoding. Every error is logged and turned into an empty
     * string by onErrorReturn, so subscribers never receive onError.
     */
    private fun _getConfiguration(context: Context, dat: String): Observable<String> {
        // setTransId returns a nullable builder, hence the safe calls; the result is saved under
        // "config_service" so the later getActionLog("config_service") lookups can find it.
        val configActionLog = ActionLog.ActionLogBuilder()
            .setFlow("config_service")
            .setOauthParams(RunTimeVariables.getInstance().oauthParams)
            .setAction("login")
            .setUserId(RasPrefs.getInstance().readString("com.valsaro.userId"))
            .setSessionTtl(readSessionTtl(context))
            .setTransId(RunTimeVariables.getInstance().transId)
            ?.setStatus("success")
            ?.build()

        ActionLogger.saveActionLog(context, "config_service", configActionLog)

        return Observable.create<GeneralRequest> { emitter ->
            val response = buildConfigRequest(DeviceInfo.getDeviceDetails(context))
            val environment = RunTimeVariables.getInstance()
            val url = environment.environment?.let {
                EnvironmentSdkImpl.getEnvironmentConfig(it, "API_CONFIGURATION_SERVICE")
            }
            val headers = HashMap<String, String>()
            headers["content-type"] = "application/json; charset=utf-8"
            headers["authorization"] = dat
            headers["accept-language"] =
                AppLocale.toAcceptLanguage(RunTimeVariables.getInstance().language)
            headers["x-device-id"] = DeviceInfo.getDeviceId(context)
            // The signer receives the headers map as filled so far together with the body, so any
            // header added after this line is not part of what it is given.
            headers["x-authorization"] = PopImpl(RunTimeVariables.getInstance().popTokenTTL).signPostWithPop(
                headers,
                response
            )

            emitter.onNext(GeneralRequest(url!!, headers, response))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).compose { upstream ->
            upstream.flatMap { request ->
                configCallable.name = "Config call"
                // This replaces the shared sessionActionBuilder; the map below and emitRasErrorLog
                // both append to the builder created here.
                startSessionAction(context, request.url)
                configCallable.applyRequestMethod("POST")
                    .applyUrl(request.url)
                    .applyPayload(request.body!!)
                    .applyHeaders(request.headers!!.toMutableMap())
                    .asObservable()
                    .cast(Response::class.java)
                    .map { response ->
                        val jwtConfigResponse = response.body!!.string()
                        AsdkLog.v("ConfigAgent jwtConfigResponse : $jwtConfigResponse")

                        // The HTTP status is recorded even for non-success codes, because this map
                        // runs for any Response that the callable emits.
                        sessionActionBuilder.addExtraAction(
                            Pair("apiHttpStatus", "${response.code}")
                        )
                        ActionLogger.getActionLog("config_service").setStatus("success")

                        val action = ActionLogger.buildSessionAction(
                            sessionActionBuilder,
                            jwtConfigResponse,
                            request.body,
                            getSessionStartTime(context),
                            "configserviceasdk/v1/configService",
                            "config_service"
                        )
                        ActionLogger.logSessionAction(context, action, "config_service")

                        val jsonObject = JSONObject(jwtConfigResponse)
                        // Without feature_config, the result is "" with no verification, and
                        // buildFeatureConfigResponse, which sends the config_service action log,
                        // is never reached.
                        if (!jsonObject.has("feature_config")) {
                            return@map ""
                        }
                        val jwtConfig = jsonObject.getString("feature_config")
                        // Reset before verification so that each new response gets its own single
                        // retry in verifyConfigJwt.
                        retryCount = 0
                        val storedKey = readStoredKeyForConfig(jwtConfigResponse)

                        val verified = if (storedKey.isNullOrEmpty()) {
                            // no certificate stored for this kid yet: fetch the certificates, then verify
                            makeVerificationCall(context, dat)?.blockingFirst()
                            // Read again because storeCertificates has just written the fetched
                            // certificates. If makeVerificationCall returned null because no URL
                            // is configured, nothing was stored, and verified ends up false.
                            val refreshedKey = readStoredKeyForConfig(jwtConfigResponse)
                            !refreshedKey.isNullOrEmpty() && verifyConfigJwt(
                                context = context,
                                storedPublicKey = refreshedKey,
                                jwtConfig = jwtConfig,
                                jwtConfigResponse = jwtConfigResponse,
                                dat = dat
                            )
                        } else {
                            verifyConfigJwt(
                                context = context,
                                storedPublicKey = storedKey,
                                jwtConfig = jwtConfig,
                                jwtConfigResponse = jwtConfigResponse,
                                dat = dat
                            )
                        }

                        // Runs whether or not verification passed, so the config_service action
                        // log is sent either way; the decoded config is discarded when it is
                        // unverified.
                        val featureConfig = buildFeatureConfigResponse(
                            context = context,
                            jwtConfigResponse = jwtConfigResponse,
                            dat = dat
                        )
                        if (verified) featureConfig else ""
                    }
            }
        }.onErrorReturn { error ->
            emitRasErrorLog(
                context = context,
                error = error,
                node = "config_service",
                dat = dat
            )
            ""
        }
    }

    /**
     * If parseSessionTtl throws ASDKException, the raw stored string is returned; if nothing is
     * stored, the result is null.
     */
    private fun readSessionTtl(context: Context): String? {
        var sessionTtl: String? = null
        try {
            sessionTtl = RasPrefs.getInstance().readString("com.valsaro.rassdk_session_ttl")
            if (sessionTtl != null) {
                sessionTtl = AuthCodeService.parseSessionTtl(context, sessionTtl).toString()
            }
        } catch (e: ASDKException) {
            // fall back to the value read so far
        }
        return sessionTtl
    }

    /**
     * Decodes the JWT payload without checking the signature and re-wraps the featureconfig string
     * as an object. For example, a payload {"featureconfig":"{\"a\":1}"} becomes
     * {"featureconfig":{"a":1}}. Any parse failure yields "". Afterwards it sends the
     * config_service action log with the current session TTL and user id.
     */
    private fun buildFeatureConfigResponse(
        context: Context,
        jwtConfigResponse: String,
        dat: String
    ): String {
        var finalFeatureConfig: String
        try {
            val jsonObject = JSONObject(jwtConfigResponse)
            finalFeatureConfig = if (jsonObject.has("feature_config")) {
                val tmp = jsonObject.getString("feature_config")
                val jwt = CryptoUtils.JWT(tmp)
                jwt.parse()
                val body = jwt.decodePayload()
                val jsonBody = JSONObject(body)
                if (jsonBody.has("featureconfig")) {
                    JSONObject().put("featureconfig", JSONObject(jsonBody.getString("featureconfig")))
                        .toString()
                } else {
                    ""
                }
            } else
                ""
        } catch (e: Exception) {
            AsdkLog.e(e.message ?: e::class.java.simpleName)
            finalFeatureConfig = ""
        }

        // The action log may be absent, in which case sending is skipped; a send failure is logged
        // and does not change the returned config.
        val configStatesActionLog = ActionLogger.getActionLog("config_service")
        if (configStatesActionLog != null) {
            configStatesActionLog.setSessionTtl(readSessionTtl(context))
            configStatesActionLog.setUserId(RasPrefs.getInstance().readString("com.valsaro.userId"))
            try {
                ActionLogger.sendActionLog(
                    context,
                    configStatesActionLog,
                    dat,
                    "config_service"
                )
            } catch (e: ASDKException) {
                AsdkLog.e(e)
            }
        }
        return finalFeatureConfig
    }

    /**
     * Returns null when no environment or verification URL is configured. Otherwise it saves a
     * dat_certificate action log and returns an Observable that GETs the certificate set, stores
     * it and emits "". Errors are logged and also become "".
     */
    private fun makeVerificationCall(context: Context, dat: String): Observable<String>? {
        val verificationActionLog = ActionLog.ActionLogBuilder()
            .setFlow("dat_certificate")
            .setOauthParams(RunTimeVariables.getInstance().oauthParams)
            .setAction("login")
            .setUserId(RasPrefs.getInstance().readString("com.valsaro.userId"))
            .setSessionTtl(readSessionTtl(context))
            .setTransId(RunTimeVariables.getInstance().transId)
            ?.setStatus("success")
            ?.build()

        ActionLogger.saveActionLog(
            context,
            "dat_certificate",
            verificationActionLog
        )

        // The let means a null environment gives a null URL instead of a lookup.
        val verificationUrl = RunTimeVariables.getInstance().environment?.let {
            EnvironmentSdkImpl.getEnvironmentConfig(it, "API_VERIFICATION_CONFIGURATION_SERVICE")
        }

        return verificationUrl?.let { url ->
            Observable.create<String> { emitter ->
                emitter.onNext(url)
                emitter.onComplete()
            }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).compose { upstream ->
                upstream.flatMap { requestUrl ->
                    verificationCallable.name = "Config Verification call"
                    startSessionAction(context, requestUrl)
                    verificationCallable.applyRequestMethod("GET").applyUrl(requestUrl)
                        .asObservable()
                        .cast(Response::class.java)
                        .map { response ->
                            val responseBody = response.body!!.string()
                            AsdkLog.v("Config Verification Response : $responseBody")

                            sessionActionBuilder.addExtraAction(
                                Pair("apiHttpStatus", "${response.code}")
                            )

                            val action = ActionLogger.buildSessionAction(
                                sessionActionBuilder,
                                responseBody,
                                requestUrl,
                                getSessionStartTime(context),
                                "dat/v1/openid/certs",
                                "dat_certificate"
                            )

                            ActionLogger.logSessionAction(
                                context,
                                action,
                                "dat_certificate"
                            )

                            // The dat_certificate action log is sent before storeCertificates
                            // runs, so a storage exception afterwards goes to onErrorReturn after
                            // that log has already been sent.
                            updateFlowState(context, "dat_certificate", dat)

                            // Emits storeCertificates' return value, which is always ""; callers
                            // read the stored keys instead of using this value.
                            storeCertificates(responseBody)
                        }
                }
            }.onErrorReturn { error ->
                emitRasErrorLog(
                    context = context,
                    error = error,
                    node = "dat_certificate",
                    dat = dat
                )
                ""
            }
        }
    }

    /**
     * storedPublicKey must be PEM certificate text that CertificateFactory can parse. Any failure,
     * whether parsing, an unsupported alg or a bad signature, ends in the catch and returns false.
     */
    private fun verifyConfigJwt(
        context: Context,
        storedPublicKey: String,
        jwtConfig: String,
        jwtConfigResponse: String,
        dat: String
    ): Boolean {
        return try {
            val publicKey = CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(storedPublicKey.toByteArray()))
                .publicKey
            // A mismatch is thrown so that it takes the same logging and retry path as a parse
            // error.
            if (!isJwtSignatureValid(jwtConfig, publicKey)) {
                throw SignatureException("jwt signature mismatch")
            }
            AsdkLog.v("ConfigAgent: jwt verified")
            true
        } catch (e: Exception) {
            AsdkLog.e("ConfigAgent: jwt verification failed: ${e.message}")

            // retry once after refreshing the stored certificates
            if (retryCount < 1) {
                retryCount += 1
                // The retry runs asynchronously through subscribe. Its verification result is not
                // returned to anyone, and this call still returns false. retryCount is only reset
                // by a new response in _getConfiguration.
                makeVerificationCall(context, dat)?.doOnNext { result ->
                    AsdkLog.v("makeVerificationCall $result")
                    val refreshedKey = readStoredKeyForConfig(jwtConfigResponse)
                    if (!refreshedKey.isNullOrEmpty()) {
                        verifyConfigJwt(
                            context = context,
                            storedPublicKey = refreshedKey,
                            jwtConfig = jwtConfig,
                            jwtConfigResponse = jwtConfigResponse,
                            dat = dat
                        )
                    }
                }?.subscribe()
            }

            false
        }
    }

    /**
     * Checks an RS-family JWS by hand. The header's alg picks the algorithm, for example RS256
     * gives SHA256withRSA. The signed input is the ASCII "header.payload", and the signature is
     * the URL-safe, unpadded Base64 third part. A token without exactly three parts, or with a
     * non-RS alg, returns false.
     */
    private fun isJwtSignatureValid(jwtConfig: String, publicKey: PublicKey): Boolean {
        val parts = jwtConfig.split(".")
        if (parts.size != 3) return false
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        val alg = JSONObject(String(Base64.decode(parts[0], flags))).optString("alg")
        if (!alg.startsWith("RS")) return false
        val verifier = Signature.getInstance("SHA${alg.substring(2)}withRSA")
        verifier.initVerify(publicKey)
        verifier.update("${parts[0]}.${parts[1]}".toByteArray(Charsets.US_ASCII))
        return verifier.verify(Base64.decode(parts[2], flags))
    }

    /**
     * Expects a JSON object with a "keys" array whose entries carry kid and x5c. Each x5c is
     * Base64-decoded, and the text from the first "-----BEGIN" onward is stored under its kid,
     * replacing any earlier entry. Entries with an empty kid or x5c are skipped.
     */
    private fun storeCertificates(certificate: String): String {
        val publicKeys = JSONObject(certificate).getJSONArray("keys")
        for (i in 0 until publicKeys.length()) {
            val publicKey = publicKeys[i]
            // The cast throws if an array element is not an object; that exception, like a missing
            // kid or x5c, reaches the caller's onErrorReturn.
            publicKey as JSONObject

            val kid = publicKey.getString("kid")

            if (kid.isNotEmpty() && publicKey.getString("x5c").isNotEmpty()) {
                val decodedPublicKey =
                    String(Base64.decode(publicKey.getString("x5c"), Base64.DEFAULT))
                // If the decoded text lacks the marker, indexOf returns -1 and substring throws.
                val certificatePem =
                    decodedPublicKey.substring(decodedPublicKey.indexOf("-----BEGIN"))
                RsaKeyPairHelper.encryptedSharedPreferences.write(
                    publicKey.getString("kid"),
                    certificatePem.toByteArray()
                )
            }
        }
        return ""
    }

    /**
     * Takes the kid from the feature_config JWT header and returns the certificate stored under
     * it. Any parse error leaves kid null, so the result is null.
     */
    fun readStoredKeyForConfig(jwtConfigResponse: String): String? {
        var kid: String? = null
        try {
            val jsonObject = JSONObject(jwtConfigResponse)
            if (jsonObject.has("feature_config")) {

                val feature_config = jsonObject.getString("feature_config")

                val jwt = CryptoUtils.JWT(feature_config)
                jwt.parse()
                val header = jwt.decodeHeader()
                val headerJson = JSONObject(header)
                kid = headerJson.getString("kid")
            }
        } catch (e: Exception) {
            AsdkLog.e(e.message ?: e::class.java.simpleName)
        }
        return getSharedPreferenceString(kid)
    }

    /**
     * Returns null for a null kid or when nothing is stored under it; otherwise the stored bytes
     * are turned into a String with the platform default charset.
     */
    private fun getSharedPreferenceString(kid: String?): String? {
        return kid?.let {
            val kidKeyString = RsaKeyPairHelper.encryptedSharedPreferences.read(it)
            if (kidKeyString != null) {
                String(kidKeyString)
            } else {
                null
            }
        }
    }

    /**
     * The second argument is recorded as apiRoute; both callers pass the request URL.
     */
    private fun startSessionAction(context: Context, dat: String) {
        sessionActionBuilder = SessionAction.Builder()
        sessionActionBuilder
            .addExtraAction("apiRoute" to dat, "apiProvider" to "ras")
            .addTimestamp("apiStartTime", getNetworkTimeMillis())
    }

    /**
     * Always marks the config_service log as failed, even when node is dat_certificate. Error
     * details are added only if no apiErrorCode is already on the builder, so existing details are
     * not overwritten. The session action and node's action log are then sent.
     */
    private fun emitRasErrorLog(
        context: Context,
        error: Throwable,
        node: String,
        dat: String
    ) {
        ActionLogger.getActionLog("config_service").setStatus("failed")
        if (!sessionActionBuilder.isAvailable("apiErrorCode")) {
            ActionLogger.addErrorDetails(
                sessionActionBuilder,
                error,
                getNetworkTimeMillis(),
                "config_service"
            )
        }
        ActionLogger.logSessionAction(context, sessionActionBuilder.build(), node)

        val configStatesActionLog = ActionLogger.getActionLog(node)
        if (configStatesActionLog != null) {
            configStatesActionLog.setSessionTtl(readSessionTtl(context))
            configStatesActionLog.setUserId(RasPrefs.getInstance().readString("com.valsaro.userId"))
            try {
                ActionLogger.sendActionLog(
                    context,
                    configStatesActionLog,
                    dat,
                    node
                )
            } catch (e: ASDKException) {
                AsdkLog.e(e)
            }
        }
    }

    /**
     * Returns the current network time, not the apiStartTime recorded by startSessionAction.
     */
    private fun getSessionStartTime(context: Context): Long {
        return getNetworkTimeMillis()
    }

    /**
     * Sends node's stored action log with the current session TTL and user id; a missing log is
     * skipped and send failures are only logged.
     */
    private fun updateFlowState(
        context: Context,
        node: String,
        dat: String
    ) {
        val configStatesActionLog = ActionLogger.getActionLog(node)
        if (configStatesActionLog != null) {
            configStatesActionLog.setSessionTtl(readSessionTtl(context))
            configStatesActionLog.setUserId(RasPrefs.getInstance().readString("com.valsaro.userId"))
            try {
                ActionLogger.sendActionLog(
                    context,
                    configStatesActionLog,
                    dat,
                    node
                )
            } catch (e: ASDKException) {
                AsdkLog.e(e)
            }
        }
    }

    /**
     * On failure, 0L is used as the timestamp.
     */
    private fun getNetworkTimeMillis(): Long {
        return try {
            NetworkTime.getInstance().systemOrCachedTime
        } catch (e: ASDKException) {
            AsdkLog.e("NetworkTime error${e.message}")
            0L
        }
    }

    companion object {

        @Volatile
        private var instance: ConfigAgent? = null
        /**
         * Shared by all instances and by both request types. The certificate call runs inside the
         * config map, so after it returns, this builder holds the certificate call's actions.
         */
        private var sessionActionBuilder: SessionAction.Builder = SessionAction.Builder()

        @JvmStatic
        fun getInstance(): ConfigAgent {
            // The volatile read plus the second check under the lock ensure only one instance is
            // created even with concurrent first calls.
            return instance ?: synchronized(this) {
                instance ?: ConfigAgent().also { instance = it }
            }
        }
    }
}
