package webflow;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import java.util.Map;

/** Sets up the sign-up web view and names the flow the sign-up's session actions are logged under. */
public class SignUpViewModel extends ViewModel {

    private static final String FLOW_TYPE = "SignUp";

    public static String getFlowType() {
        return FLOW_TYPE;
    }

    /** The page runs scripts and keeps DOM storage; the client sees every navigation. */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setUpWebView(WebView webView, SignUpChromeClient chromeClient, SignUpWebClient webClient,
                                    int orientation) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webClient);
        AsdkLog.d("sign-up web view set up, orientation %d", orientation);
    }

    /** Logs the url and the names of the headers sent with it (their values carry tokens). */
    public static void logRequest(String url, Map<String, String> headers) {
        AsdkLog.v("SignUp URL: " + url);
        for (String name : headers.keySet()) {
            AsdkLog.v(name);
        }
    }
}
