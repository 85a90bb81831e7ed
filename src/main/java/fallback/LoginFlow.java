package fallback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.ras.web.ASDKWebViewClient;
import com.valsaro.ras.web.ResponseListener;

import fallbacklogin.FallbackLoginCallback;

import java.util.HashMap;
import java.util.List;

/**
 * The fallback login page's web client. The page ends the login by redirecting to the request's redirect_uri with
 * the answer in its query (code or access_token, or error): that redirect is not loaded, its url goes to the screen
 * (onUrlLoaded), an error redirect or a page that fails to load as an error. Page start and end are passed on with
 * the load progress.
 */
public final class LoginFlow extends ASDKWebViewClient {

    public final CookieWatcher cookieWatcher;
    public final WebViewCallback listener;
    public final Activity activity;
    public final String redirectUri;

    public LoginFlow(CookieWatcher cookieWatcher, HashMap<String, String> requestHeaders, WebViewCallback listener,
                     Activity activity, String datToken) {
        super(activity, requestHeaders == null ? new HashMap<>() : requestHeaders, datToken == null ? "" : datToken);
        this.cookieWatcher = cookieWatcher;
        this.listener = listener;
        this.activity = activity;
        this.redirectUri = requestHeaders == null ? null : requestHeaders.get("redirect_uri");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (redirectUri == null || !url.startsWith(redirectUri)) {
            return false;
        }
        AuthRepository.current().lastResult = url;
        listener.onProgressChanged(100);
        try {
            String error = android.net.Uri.parse(url).getQueryParameter("error");
            if (error != null) {
                String description = android.net.Uri.parse(url).getQueryParameter("error_description");
                listener.onReceivedError(-1, url, description != null ? description : error);
            } else {
                listener.onUrlLoaded(url);
            }
        } catch (Exception e) {
            AsdkLog.e(e);
        }
        return true;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        listener.onPageStarted(url);
        listener.onProgressChanged(0);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        listener.onPageFinished(url);
        listener.onProgressChanged(100);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AsdkLog.e("fallback login page error " + errorCode + " (" + description + ")");
        listener.onReceivedError(errorCode, failingUrl, description);
    }

    /**
     * A redirect answer (statusCode 303) read as the access-token answer it holds; the listener gets the tokens.
     */
    public final void startFlow(String response, String userId, List<SessionAction> sessionActions,
                                final FallbackLoginCallback resultListener) {
        AsdkLog.d("fallback login redirect answer for the user");
        requestAccessToken(response, null, sessionActions, new ResponseListener() {
            @Override
            public void onSuccess(ResultHolder<?> tokenResponse) {
                resultListener.onSuccess(tokenResponse);
            }

            @Override
            public void onError(Exception ex) {
                resultListener.onError(ex);
            }
        });
    }
}
