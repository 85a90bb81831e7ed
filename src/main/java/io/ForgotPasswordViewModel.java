/*
 * Drives a forgot-password web flow. buildWebViewUrl picks the code or token URL from the
 * environment config, adds the display, login hint and auth parameters plus a flow marker, stores
 * the URL and parameters, and opens a session action builder. The web layer then reports back
 * through onWebViewSuccess, onWebViewError or onWebViewException. Each of these turns that builder
 * into a logged action, records a web_close action and informs the listener taken from the agent
 * factory. The shared sessionBuilder, urlParams and loginHint fields therefore expect
 * buildWebViewUrl to run before the callbacks.
 */
package io;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.ras.utils.RasPrefs;
import com.valsaro.ras.web.WebAuthViewModel;

import asdkcore.ASDKExceptionFactory;
import auth.AuthCodeService;
import forgotpassword.ForgotPasswordAgentFactory;
import forgotpassword.ForgotPasswordResponseListener;
import storage.ActionLogger;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

import org.json.JSONObject;

public final class ForgotPasswordViewModel extends WebAuthViewModel {
    public final ForgotPasswordNavigator navigator;
    public final RunTimeVariables runTimeVariables = RunTimeVariables.getInstance();
    public final Context context;
    public SessionAction.Builder sessionBuilder;
    public RasPrefs prefs;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * The same LiveData object as loadingState under a second name, so observers of either see
     * every posted value.
     */
    public final MutableLiveData<Boolean> loading = loadingState;
    public String loginHint;
    public final NetworkTime networkTime;
    /**
     * Set from getResponseType() at construction and passed as the reference key to each
     * ActionLogger call in this class.
     */
    public final String referenceId;
    /**
     * Actions collected for the success path and handed to the auth-code service or the redirect
     * handler; recordWebClose(true) empties it.
     */
    public final ArrayList<SessionAction> sessionActions = new ArrayList<>();
    public final ForgotPasswordResponseListener callback;
    /**
     * Last URL built by buildWebViewUrl; onWebViewException reuses it to start a session action
     * when none exists yet.
     */
    public String webViewUrl;

    /**
     * Parameter map from the last buildWebViewUrl call, serialised to JSON for the error and
     * success actions.
     */
    public HashMap urlParams;

    public ForgotPasswordViewModel(Application app, ForgotPasswordNavigator navigator) throws ASDKException {
        super(app, navigator);
        this.navigator = navigator;
        this.context = app.getBaseContext();
        // A failure here is only logged and leaves prefs null; prefs is later handed to
        // AuthCodeService on the auth-code success path.
        try {
            this.prefs = RasPrefs.getInstance();
        } catch (Exception e) {
            AsdkLog.e(e);
        }
        this.networkTime = NetworkTime.getInstance();
        this.referenceId = getResponseType();
        AsdkLog.d("ForgotPassword View Model Created remReporter to hold rem actions");
        // Every outcome of the web flow is reported to this listener.
        callback = (ForgotPasswordResponseListener) ForgotPasswordAgentFactory.getInstance();

        try {
            AsdkLog.d("Get urls of environment : " + runTimeVariables.getEnvironment());

        } catch (Exception e) {
            AsdkLog.e(e);
        }

    }

    /**
     * Holds the access-token subscription so that onCleared can dispose it.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public final void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    /**
     * Uses postValue so it can run on whatever thread the token request finishes on; the throws
     * clause lets it be called from the doFinally action.
     */
    private void stopLoading() throws Exception {
        this.loadingState.postValue(false);
    }


    /**
     * Throws before changing any state when urlParams is null or the selected environment URL is
     * missing or empty. The caller's map is changed in place and kept in urlParams.
     */
    public final String buildWebViewUrl(boolean isAuthCode, HashMap<String, String> urlParams, final String loginHint) throws ASDKException {
        if (urlParams == null) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.NULL_VALUE, "Url builder is missing"); //NON-NLS
        }

        this.loginHint = loginHint;
        String defaultUrl;
        if (isAuthCode) {
            defaultUrl = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(runTimeVariables.getEnvironment(), "API_WEBVIEW_CODE");
            if (defaultUrl == null || defaultUrl.isEmpty()) {
                throw ASDKExceptionFactory.getInstance().create(ExceptionCode.NULL_VALUE, "WebView code url is missing in asserts");
            }
        } else {
            defaultUrl = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(runTimeVariables.getEnvironment(), "API_WEBVIEW_TOKEN");

            if (defaultUrl == null || defaultUrl.isEmpty()) {
                throw ASDKExceptionFactory.getInstance().create(ExceptionCode.NULL_VALUE, "WebView token url is missing in asserts");
            }
        }


        Uri.Builder builder = Uri.parse(defaultUrl).buildUpon();

        // Appends the display type after a space, e.g. an existing display "page" with display
        // type "touch" becomes "page touch".
        if (runTimeVariables.getDisplayType() != null && !TextUtils.isEmpty(runTimeVariables.getDisplayType())) {
            String value = urlParams.get("display");
            value = value + " " + runTimeVariables.getDisplayType();
            urlParams.put("display", value);
        }

        // Only a non-empty hint is added to the map, but the loginHint field above is set in every
        // case.
        if (loginHint != null && !loginHint.isEmpty()) {
            urlParams.put("login_hint", loginHint);

        }


        appendAuthParams(builder, urlParams, true);

        // Added after the parameters from appendAuthParams.
        builder.appendQueryParameter("flow", "forgotpassword");

        webViewUrl = builder.toString();
        this.urlParams = urlParams;
        // Replaces any earlier builder and stamps apiStartTime at the moment the URL is handed
        // out.
        startSessionAction(webViewUrl);

        return webViewUrl;
    }

    public final void onWebViewError(int errorCode, String message, String url) {
        // The listener is told first, so it hears about the error even if the logging below
        // throws; logging failures are only logged.
        callback.onError(errorCode, message, url);
        try {
            AsdkLog.d("REM webview close event captured");
            ActionLogger.getReporter(referenceId).setStatus("failed");
            ActionLogger.logWebError(message, url, referenceId);
            // -1 is recorded as HTTP status 500, and any other code as given, e.g. 404 becomes
            // "404".
            sessionBuilder.addExtraAction(new Pair<>("apiHttpStatus", errorCode == -1 ? "500" : String.valueOf(errorCode)));
            SessionAction action = ActionLogger.buildAction(sessionBuilder, message, (new JSONObject(urlParams)).toString(), networkTime.getSystemOrCachedTime(), url, referenceId);
            ActionLogger.sendAction(context, action, referenceId);
            // true empties sessionActions and sends the web_close action without keeping it.
            this.recordWebClose(true);
        } catch (Exception e) {
            AsdkLog.e("REM exception : " + e.getMessage());
        }
    }

    public final void onWebViewException(Exception exception) {
        try {
            AsdkLog.d("REM webview close event captured");
            // Creates a builder when none exists, so an exception raised before buildWebViewUrl
            // finished can still be logged; here the listener is told only after logging.
            if (sessionBuilder == null)
                startSessionAction(webViewUrl);
            ActionLogger.addErrorAction(sessionBuilder, exception, networkTime.getSystemOrCachedTime(), referenceId);
            ActionLogger.sendAction(context, sessionBuilder.build(), referenceId);
            this.recordWebClose(true);
        } catch (Exception e) {
            AsdkLog.e("REM exception : " + e.getMessage());
        }
        callback.onError(exception);

    }

    public final void startSessionAction(String url) throws ASDKException {
        sessionBuilder = new SessionAction.Builder();
        sessionBuilder.addExtraAction(
                new Pair<>("actionName", "ForgotPassword"),
                new Pair<>("apiRoute", url),
                new Pair<>("apiProvider", "eui")
        ).addTimestamp("apiStartTime", networkTime.getSystemOrCachedTime());
    }


    /**
     * With false, the web_close action is kept in sessionActions after anything the caller added;
     * with true, the list is cleared and the action is only sent.
     */
    public final void recordWebClose(boolean clearPreviousData) throws ASDKException {
        SessionAction action = new SessionAction.Builder().addExtraAction(new Pair<>("actionName", "web_close"))
                .addTimestamp("actionStartTime", networkTime.getSystemOrCachedTime()).build();
        if (clearPreviousData) {
            sessionActions.clear();
        } else {
            sessionActions.add(action);
        }
        ActionLogger.sendAction(context, action, referenceId);
    }

    public final void onWebViewSuccess(String url) {
        // Logging failures are swallowed, so the result handling below still runs with both the
        // success and the web_close action in sessionActions.
        try {
            AsdkLog.d("REM webview close event captured");
            ActionLogger.getReporter(referenceId).setStatus("success");
            sessionBuilder.addExtraAction(new Pair<>("apiHttpStatus", "200"));
            SessionAction action = ActionLogger.buildAction(sessionBuilder, url, (new JSONObject(urlParams)).toString(), networkTime.getSystemOrCachedTime(), "", referenceId);
            sessionActions.add(action);

            ActionLogger.sendAction(context, action, referenceId);
            this.recordWebClose(false);
        } catch (Exception e) {
            AsdkLog.e("REM exception : " + e.getMessage());
        }


        // The three branches are exclusive: auth-code mode exchanges the URL here; otherwise a URL
        // containing the literal "statusCode":303 goes to the navigator as a redirect; anything
        // else starts a token request.
        if (RunTimeVariables.getInstance().isAuthCode()) {
            try {
                AuthCodeResponse response = AuthCodeService.getAuthCodeResponse(loginHint, url, sessionActions, prefs);
                ResultHolder resultHolder = new ResultHolder(response);
                AsdkLog.d("Update agent with success message");

                callback.onSuccess(resultHolder);
            } catch (Exception e) {
                AsdkLog.e(e);
                // A failed auth-code lookup reaches the listener as an error instead of a success.
                callback.onError(e);
            }
        } else if (url.contains("\"statusCode\":303")) {

            navigator.handleRedirect(url, loginHint, sessionActions, callback);
        } else {
            // Set to true before subscribing and cleared in doFinally, so it resets whether the
            // request completes, fails or is disposed.
            this.loadingState.postValue(true);
            AsdkLog.d("AccessToken call for ForgotPassword webFlow");
            disposables.add(
                    navigator.requestAccessToken(url, callback)
                            .doFinally(() -> {
                                this.stopLoading();
                            })
                            .subscribe()
            );
        }
    }
}
