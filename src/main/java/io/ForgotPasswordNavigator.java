package io;

import android.content.Context;
import android.webkit.WebView;

import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.ras.web.ASDKWebViewClient;
import com.valsaro.ras.web.ResponseListener;

import forgotpassword.ForgotPasswordResponseListener;

import io.reactivex.Observable;

import java.net.URL;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * The forgot-password page's web client. The page ends the flow by redirecting to the request's
 * redirect_uri, its query carrying the answer (code or tokens, sso_session_id ...) or an error. That
 * redirect is not loaded: the screen's listener gets it. A page that fails to load is an error.
 */
public final class ForgotPasswordNavigator extends ASDKWebViewClient {

    /** What the forgot-password screen is told. */
    public interface Listener {
        void onRedirect(String url);

        void onError(int errorCode, String message, String url);
    }

    public final Listener listener;
    public final String redirectUri;

    public ForgotPasswordNavigator(Context context, Map<String, String> oauthParameters, String datToken, Listener listener) {
        super(context, oauthParameters, datToken == null ? "" : datToken);
        this.listener = listener;
        this.redirectUri = oauthParameters.get("redirect_uri");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (redirectUri == null || !url.startsWith(redirectUri)) {
            return false;
        }
        try {
            Map<String, String> params = parseQueryParams(new URL(url));
            if (params.containsKey("error")) {
                String description = params.get("error_description");
                listener.onError(400, description != null ? description : params.get("error"), url);
            } else {
                listener.onRedirect(url);
            }
        } catch (Exception e) {
            AsdkLog.e(e);
            listener.onError(-1, String.valueOf(e.getMessage()), url);
        }
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AsdkLog.e("forgot-password page error " + errorCode + " (" + description + ")");
        listener.onError(errorCode, description, failingUrl);
    }

    /** A redirect answer (statusCode 303) read as the access-token answer it holds; the tokens go to the callback. */
    public final void handleRedirect(String url, String loginHint, List<SessionAction> sessionActions,
                                     ForgotPasswordResponseListener callback) {
        requestAccessToken(url, null, sessionActions, listener(callback));
    }

    /** Keeps the sign-in session of the redirect's answer and fetches its access token; the callback gets the tokens. */
    public final Observable<Unit> requestAccessToken(String url, ForgotPasswordResponseListener callback) {
        try {
            String answer = new JSONObject(parseQueryParams(new URL(url))).toString();
            return createSaveSessionObservable(answer, listener(callback));
        } catch (Exception e) {
            AsdkLog.e(e);
            callback.onError(e);
            return Observable.empty();
        }
    }

    private static ResponseListener listener(final ForgotPasswordResponseListener callback) {
        return new ResponseListener() {
            @Override
            public void onSuccess(ResultHolder<?> tokenResponse) {
                callback.onSuccess(tokenResponse);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        };
    }
}
