/*
 * Builds authorization URL query parameters for the web login and picks the OAuth response type,
 * holding the ASDKWebViewClient it was given. appendAuthParams needs a non-null builder and
 * params, and getResponseType lets the primary app's flow override the one derived from
 * RunTimeVariables.
 */
package com.valsaro.ras.web

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import asdkcore.ASDKExceptionFactory
import storage.ActionLogger
import java.util.HashMap

open class WebAuthViewModel(application: Application, webviewClient: ASDKWebViewClient) : AndroidViewModel(application) {

    val webViewClient = webviewClient
    @Throws(ASDKException::class)
    open fun appendAuthParams(builder: Uri.Builder?, params: HashMap<String?, String?>?, skipOauthParams: Boolean) {

        if (builder == null) {
            throw ASDKExceptionFactory.getInstance().createException(ExceptionCode.NULL_VALUE, "Url builder is missing")
        }
        if (params == null) {
            throw ASDKExceptionFactory.getInstance().createException(ExceptionCode.NULL_VALUE, "oauth params are missing")
        }

        if (skipOauthParams) {
            for ((key, value) in params) {
                if (value != "") {
                    builder.appendQueryParameter(key, value)
                }
            }
        }

        val phoneNumber = RunTimeVariables.getInstance().userId
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            builder.appendQueryParameter(
                "login_hint",
                phoneNumber
            )
        }
    }

    open fun getResponseType(): String {
        // For example, isAuthCode true gives auth_code, but a primary app flow set to another
        // value replaces it.
        var flow = if (RunTimeVariables.getInstance().isAuthCode()) "auth_code" else "access_token"
        val primaryAppParams = ActionLogger.getPrimaryAppParams()
        if (primaryAppParams?.flow != null) {
            flow = primaryAppParams.flow
        }
        return flow
    }

    companion object {

    }
}
