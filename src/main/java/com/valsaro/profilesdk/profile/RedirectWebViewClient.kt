/*
 * Intercepts navigations in the web view and loads the target itself. A target carrying
 * redirectUri= is replaced by the text after that marker. A target containing signin, or a missing
 * request, sends the view back to the start URL.
 */
package com.valsaro.profilesdk.profile

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valsaro.exceptionhandlersdk.utils.AsdkLog

class RedirectWebViewClient(private val webView: WebView, private val realUrl: String) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        var url: String? = null
        if (null != request) {
            url = request.url.toString()
            val redirect = request.url.toString().split("redirectUri=")
            if (redirect.size > 1) {
                url = redirect[1]
            }
            AsdkLog.d("Request is ${request.url}")
        }

        if (null != url && !url.contains("signin")) {
            webView.loadUrl(url)
        } else {
            webView.loadUrl(realUrl)
        }
        // Returning true stops the WebView's own load, so only the loadUrl above runs.
        return true
    }
}
