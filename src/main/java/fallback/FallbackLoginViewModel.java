package fallback;

import android.webkit.WebView;

import androidx.lifecycle.ViewModel;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import java.util.Map;

/** Sets up the fallback login web view and names the session its actions are logged under. */
public class FallbackLoginViewModel extends ViewModel {

    private static final String SESSION_ID = "FallbackLogin";

    public final String currentSessionId() {
        return SESSION_ID;
    }

    public final void configure(WebView webView, WebViewConfig config, LoginFlow loginFlow, int orientation) {
        config.apply(webView);
        webView.setWebViewClient(loginFlow);
        AsdkLog.d("fallback login web view set up, orientation %d", orientation);
    }

    /** Logs the url and the names of the headers sent with it (their values carry tokens). */
    public final void logRequest(String url, Map<String, String> headers) {
        AsdkLog.v("FallbackLogin URL: " + url);
        for (String name : headers.keySet()) {
            AsdkLog.v(name);
        }
    }
}
