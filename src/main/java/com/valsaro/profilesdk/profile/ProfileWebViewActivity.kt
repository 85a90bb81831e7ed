/*
 * Shows a web page in an activity. The address is the base URL configured for the current runtime
 * environment, then the token from the launching intent, then a fixed display suffix. A
 * RedirectWebViewClient then takes over every later navigation in the view.
 */
package com.valsaro.profilesdk.profile

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.profilesdk.LayoutIds
import com.valsaro.profilesdk.ProfileIds

class ProfileWebViewActivity @Throws(ASDKException::class) constructor() : AppCompatActivity() {

    private var defaultUrl = "https://www.google.com"
    private var configKey = "PROFILE_WEBVIEW"
    /**
     * Resolved once, when the activity is constructed, from the environment under configKey.
     */
    private val baseUrl = EnvironmentSdkImpl.getEnvironmentConfig(
        RunTimeVariables.getInstance().environment, configKey)
    private val urlSuffix = "&display=sdk"


    override fun onCreate(savedInstanceState: Bundle?) {
        val httpBundle = intent.extras
        var token = httpBundle?.getString("token")
        // The token is appended directly, so the base URL must already end with whatever query
        // text should precede it.
        var realUrl = baseUrl.plus(token).plus(urlSuffix)

        AsdkLog.d("Real URL is  $realUrl")
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.profileWebViewLayoutId)
        val webview = findViewById<WebView>(ProfileIds.webview)!!
        // The client receives realUrl so it can return to this start page when a navigation is
        // rejected.
        webview.webViewClient = RedirectWebViewClient(webview, realUrl)
        webview.loadUrl(realUrl)
        webview.settings.javaScriptEnabled = true
    }


}
