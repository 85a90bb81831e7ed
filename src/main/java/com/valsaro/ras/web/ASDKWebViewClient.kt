/*
 * Turns a login response string from the web flow into stored session state, then fetches an
 * access token and reports the outcome to a ResponseListener. createSaveSessionObservable wraps
 * this in an Observable whose emitter is completed once success or an Exception is reported. The
 * string is first flattened so that quote-wrapped objects and arrays become inline, which lets
 * plain indexOf scans read sso_session_id, ac_id and user_input without a JSON parser.
 * requestAccessToken takes a separate synchronous route through AuthCodeService, and
 * parseQueryParams decodes a URL query into a map.
 */
package com.valsaro.ras.web

import android.content.Context
import android.text.TextUtils
import android.webkit.WebViewClient
import app.ras.RasSessionManager
import io.reactivex.schedulers.Schedulers
import com.valsaro.commonssdk.models.AccessTokenResponse
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.sessionaction.SessionAction
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.commonssdk.utils.ResultHolder
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.ras.utils.RasPrefs
import asdkcore.ASDKExceptionFactory
import auth.AuthCodeService
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor's oauthParams are copied on each call before ac_id is added, so the shared map
 * is not changed.
 */
open class ASDKWebViewClient(context: Context, private val oauthParams: Map<String, String>, private val datToken: String) : WebViewClient() {

    private val prefs: RasPrefs = RasPrefs.getInstance()
    val appContext = context

    private fun saveSessionAndRequestAccessToken(jsonString: String, responseListener: ResponseListener, emitter: ObservableEmitter<Unit>) {
        var ssoSessionId: String?
        val oauthParams = oauthParams.toMutableMap()
        try {
            // Example: "x":"{\"y\":1}" loses its backslashes, then the quote before { and the
            // quote after } are dropped, giving "x":{"y":1}; escaped quotes inside values lose
            // their backslashes too.
            val processedString = jsonString.replace("\\", "")
                .replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\"[", "[")
                .replace("]\"", "]")
            // The web session flag is set before parsing, so it stays set even when parsing below
            // fails.
            RunTimeVariables.getInstance().setWebSession(true)
            // Throws when no session id is found, which sends control to the catch block and skips
            // the token fetch.
            ssoSessionId = saveSsoSessionId(processedString)

            // ac_id is optional: when absent, any ac_id from the constructor map is kept for the
            // request, while RunTimeVariables.acId is set to null.
            val acIdValue = extractJsonValue("\"ac_id\":\"", processedString)
            acIdValue?.let {
                oauthParams["ac_id"] = it
            }
            RunTimeVariables.getInstance().acId = acIdValue

            saveUserInput(processedString)
        } catch (ex: Exception) {
            // Any parsing or storage failure is reported once and ends the stream without a
            // network call.
            AsdkLog.e(ex)
            responseListener.onError(ex)
            emitter.onComplete()
            return
        }

        // ssoSessionId is non-empty here, because saveSsoSessionId throws on a missing or empty
        // id.
        RasSessionManager.getInstance().fetchAccessToken(appContext, oauthParams.toMap(), ssoSessionId, datToken)
            .observeOn(Schedulers.io())
            .subscribe({ response: AccessTokenResponse ->
                if (response.responseCode == 200 || response.responseCode == 0) {
                    responseListener.onSuccess(ResultHolder(response))
                } else {
                    val exceptionCode: ExceptionCode = ExceptionCode.TMO_ERROR_SERVER_DOWN
                    responseListener.onError(ASDKExceptionFactory.getInstance()
                        .buildException(exceptionCode, exceptionCode.errorDescription))
                }
                emitter.onComplete()
            }, { throwable ->
                if (throwable is Exception) {
                    responseListener.onError(throwable)
                    emitter.onComplete()
                }
                AsdkLog.e(throwable)
            })
    }

    @Throws(ASDKException::class)
    fun saveSsoSessionId(processedString: String): String? {
        var ssoSessionId: String?
        ssoSessionId = extractJsonValue("\"sso_session_id\":\"", processedString)
        if (TextUtils.isEmpty(ssoSessionId)) {
            val message = "sso_session_id not found in response $processedString"
            AsdkLog.e("sso_session_id not found in response")
            throw ASDKExceptionFactory.getInstance().createException(ExceptionCode.PARSE, message)
        }
        val runTimeVariables = RunTimeVariables.getInstance()
        if (runTimeVariables.isNotMeUser) {
            runTimeVariables.notMeSessionId = ssoSessionId
        } else {
            ssoSessionId?.let { prefs.writeString("com.valsaro.rassdk_session_id", it) }
        }
        AsdkLog.d("sessionId saved")
        return ssoSessionId
    }

    @Throws(ASDKException::class, JSONException::class)
    fun saveUserInput(processedString: String) {
        val userInput = extractUserInput(processedString)
        userInput?.let { userInputValue ->
            val email = extractJsonValue("\"email\":\"", userInputValue)
            val msisdn = extractJsonValue("\"msisdn\":\"", userInputValue)
            val newUserInput = JSONObject()
            email?.let { newUserInput.put("email", it) }
            msisdn?.let { newUserInput.put("msisdn", it) }

            AuthCodeService.storeUserInput(newUserInput.toString(), prefs)
            AsdkLog.d("userInput = %s saved", newUserInput.toString())
        }
    }

    /**
     * Runs on the caller's thread, and any exception from AuthCodeService goes to onError instead
     * of propagating.
     */
    fun requestAccessToken(response: String, redirectUrl: String?, sessionActions: List<SessionAction>, responseListener: ResponseListener) {
        try {
            val tokenResponse = AuthCodeService.requestAccessToken(redirectUrl, response, sessionActions, prefs, datToken)
            responseListener.onSuccess(ResultHolder(tokenResponse))
        } catch (ex: Exception) {
            AsdkLog.e(ex)
            responseListener.onError(ex)
        }
    }

    /**
     * The key must include the opening quote of the value, and the value ends at the next quote,
     * so "ac_id":" in {"ac_id":"A1","n":2} yields A1; only the first match is read.
     */
    fun extractJsonValue(key: String, json: String): String? {
        val startIndex = json.indexOf(key)
        if (startIndex == -1) return null
        val endIndex = json.indexOf('"', startIndex + key.length)
        if (endIndex == -1) return null
        return json.substring(startIndex + key.length, endIndex)
    }

    /**
     * Returns the text from after the key through the first closing brace, so
     * "user_input":{"email":"e"} yields {"email":"e"}; a nested object would be cut at its first
     * inner brace.
     */
    fun extractUserInput(json: String): String? {
        val startIndex = json.indexOf("\"user_input\":")
        if (startIndex == -1) return null
        val endIndex = json.indexOf("}", startIndex + 13) // 13 is the length of "\"user_input\":"
        if (endIndex == -1) return null
        return json.substring(startIndex + 13, endIndex + 1)
    }

    fun createSaveSessionObservable(jsonString: String, responseListener: ResponseListener): Observable<Unit> {
        // Nothing runs until subscription, and each new subscription repeats the whole save and
        // fetch.
        return Observable.create { emitter ->
            saveSessionAndRequestAccessToken(jsonString, responseListener, emitter)
        }
    }

    @Throws(UnsupportedEncodingException::class)
    open fun parseQueryParams(url: URL): Map<String, String> {
        val queryParams = mutableMapOf<String, String>()
        url.query?.split("&")?.forEach { param ->
            param.indexOf('=').let { idx ->
                var key = if (idx == -1) param else param.substring(0, idx)
                key = try {
                    URLDecoder.decode(key, "UTF-8")
                } catch (e: IllegalArgumentException) {
                    URLDecoder.decode(key.substring(0, key.lastIndexOf("%")), "UTF-8")
                }

                var value = if (idx == -1) "" else param.substring(idx + 1)
                value = try {
                    URLDecoder.decode(value, "UTF-8")
                } catch (e: IllegalArgumentException) {
                    URLDecoder.decode(value.substring(0, value.lastIndexOf("%")), "UTF-8")
                }

                queryParams[key] = JsonUtils.encodeEmailField(value)
            }
        }
        return queryParams
    }

    /**
     * onRedirect is the only callback declared to throw ASDKException.
     */
    interface WebViewCallback {
        fun onProgressChanged(progress: Int)
        fun onPageStarted(url: String)
        @Throws(ASDKException::class)
        fun onRedirect(url: String)
        fun onPageFinished(url: String)
        fun onUrlLoaded(url: String)
        fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?)
    }

    companion object {

    }
}
