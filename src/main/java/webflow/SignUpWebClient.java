package webflow;

import android.content.Context;
import android.webkit.WebView;

import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.ras.web.ASDKWebViewClient;
import com.valsaro.ras.web.ResponseListener;

import io.reactivex.Observable;

import java.net.URL;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

import signupapi.SignUpCallback;

/**
 * The sign-up page's web client. The page ends the sign-up by redirecting to the request's redirect_uri: its query
 * carries the answer (code, sso_session_id ... or error, error_description), or the whole JSON answer in
 * "response". That redirect is not loaded; the answer goes to the screen's callback as JSON, an error as a failure.
 * A page that fails to load is a failure carrying its url.
 */
public final class SignUpWebClient extends ASDKWebViewClient {

    /** What the sign-up screen is told. */
    public interface Callback {
        void onSuccess(String responseMessage);

        void onFailure(String responseMessage, String reason);
    }

    public final CookieWatcher cookieWatcher;
    public final Callback callback;
    public final String redirectUri;

    public SignUpWebClient(CookieWatcher cookieWatcher, Callback callback, Context context,
                           Map<String, String> oauthParameters, String datToken) {
        super(context, oauthParameters, datToken == null ? "" : datToken);
        this.cookieWatcher = cookieWatcher;
        this.callback = callback;
        this.redirectUri = oauthParameters.get("redirect_uri");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (redirectUri == null || !url.startsWith(redirectUri)) {
            cookieWatcher.beforeLoad(url);
            return false;
        }
        try {
            Map<String, String> params = parseQueryParams(new URL(url));
            String answer = params.containsKey("response") ? params.get("response") : new JSONObject(params).toString();
            AuthRepository.getInstance().result = answer;
            if (params.containsKey("error")) {
                String description = params.get("error_description");
                callback.onFailure(answer, description != null ? description : params.get("error"));
            } else {
                callback.onSuccess(answer);
            }
        } catch (Exception e) {
            AsdkLog.e(e);
            callback.onFailure(url, String.valueOf(e.getMessage()));
        }
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AsdkLog.e("sign-up page error " + errorCode + " (" + description + ")");
        callback.onFailure(failingUrl, description);
    }

    /** A redirect answer (statusCode 303) read as the access-token answer it holds; the tokens go to the callback. */
    public final void handleRedirect(String responseMessage, String accessToken, List<SessionAction> sessionActions,
                                     SignUpCallback resultCallback) {
        requestAccessToken(responseMessage, null, sessionActions, listener(resultCallback));
    }

    /** Keeps the sign-in session of the answer and fetches its access token; the callback gets the tokens. */
    public final Observable<Unit> requestAccessToken(String responseMessage, SignUpCallback resultCallback) {
        return createSaveSessionObservable(responseMessage, listener(resultCallback));
    }

    private static ResponseListener listener(final SignUpCallback resultCallback) {
        return new ResponseListener() {
            @Override
            public void onSuccess(ResultHolder<?> tokenResponse) {
                resultCallback.onSuccess(tokenResponse);
            }

            @Override
            public void onError(Exception ex) {
                resultCallback.onError(ex);
            }
        };
    }
}
