/*
 * Builds the URL for a web auth action from a server JSON reply, records the action's timing and
 * outcome through ActionLogger under one session id, and passes the final token to the actions
 * agent. Either buildUrl or buildUrlFromJson parses the page URL, merges its query with login_hint
 * and the caller's auth params, stores the result in lastUrl and starts a SessionAction.Builder
 * through startApiAction. Later, returnSuccess or returnError completes that builder, saves it,
 * appends a web_close action and notifies actionsAgent. An access-token reply instead runs an Rx
 * save-session call, whose disposable is held until onCleared.
 */
package app.actions;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.valsaro.actions.ActionsAgentImpl;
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

import asdkcore.ASDKExceptionFactory;
import auth.AuthCodeService;
import storage.ActionLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionsViewModel extends com.valsaro.ras.web.WebAuthViewModel {

    public final NetworkTime networkTime;
    public final RunTimeVariables runTimeVariables;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Context appContext;
    public final AuthWebViewClient authFlow;


    /**
     * Taken from getResponseType() in the constructor and used as the key for every ActionLogger
     * save in this class.
     */
    public final String sessionId;
    /**
     * Holds the success and web_close actions recorded here; the error action from returnError is
     * saved but not added. returnSuccess passes this list to the auth-code parse and to
     * requestAccessToken.
     */
    public final ArrayList sessionActions;
    /**
     * Set by startApiAction and completed by returnSuccess or returnError; it stays null until a
     * URL has been built or returnError creates a builder.
     */
    public SessionAction.Builder sessionBuilder;
    /**
     * The last URL built; returnError also uses it as the apiRoute when it has to start a builder
     * itself.
     */
    public String lastUrl;
    public final RasPrefs prefs;
    public final AuthCallback actionsAgent;

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Refers to the same LiveData object as isLoading, so observers of either one see the same
     * values.
     */
    public final MutableLiveData loading = isLoading;

    /**
     * Set only by buildUrl; returnSuccess serialises it to JSON, or to an empty object when it is
     * null.
     */
    public Map<String, String> urlParams;

    /**
     * Declared with throws Exception so it can serve as the doFinally action in returnSuccess; it
     * posts false when the save-session call ends, whether it succeeded, failed or was disposed.
     */
    private void clearLoading() throws Exception {
        isLoading.postValue(Boolean.FALSE);
    }

    public ActionsViewModel(Application application, AuthWebViewClient authFlow) throws ASDKException {
        super(application, authFlow);
        this.authFlow = authFlow;
        appContext = application.getBaseContext();
        EnvironmentSdkImpl environmentSdk = EnvironmentSdkImpl.INSTANCE;
        runTimeVariables = RunTimeVariables.getInstance();
        networkTime = NetworkTime.getInstance();
        sessionActions = new ArrayList<>();
        sessionId = getResponseType();

        // A failure to get the prefs singleton is wrapped in an ASDKException, so construction
        // fails rather than leaving prefs unassigned.
        try {
            prefs = RasPrefs.getInstance();
        } catch (Exception ex) {
            throw ASDKExceptionFactory.getInstance().fromThrowable(ex, ex.getMessage());
        }

        // The agent singleton is cast to AuthCallback; all callbacks from returnError and
        // returnSuccess go to it.
        actionsAgent = (AuthCallback) ActionsAgentImpl.getInstance();

        // This only writes a debug log; a failure while reading the environment is logged and does
        // not stop construction.
        try {
            AsdkLog.d("Get urls of environment : " + runTimeVariables.getEnvironment());
        } catch (Exception ex) {
            AsdkLog.e(ex);
        }
    }

    /**
     * Reads the page URL from token.web_view_url in the JSON reply and rebuilds it with the merged
     * query. Unlike buildUrl, it does not merge the display type and does not store urlParams. A
     * null urlParams fails before any parsing.
     */
    public final String buildUrlFromJson(String url, HashMap urlParams, String loginHint) throws ASDKException {
        if (urlParams == null) {
            throw ASDKExceptionFactory.getInstance().fromCode(ExceptionCode.NULL_VALUE, "Url builder is missing");
        }

        String url_ = null;
        try {
            // Invalid JSON, or a missing token or web_view_url key, surfaces as a PARSE exception.
            JSONObject json = new JSONObject(url);
            url_ = json.getJSONObject("token").getString("web_view_url");
            AsdkLog.d("ServerAction url=" + url_);
        } catch (JSONException ex) {
            AsdkLog.e(ex, "unexpectedly unable to parse server action JSON");
            throw ASDKExceptionFactory.getInstance().fromCode(ExceptionCode.PARSE, ASDKExceptionFactory.getInstance().describe(ex));
        }

        Uri uri;
        try {
            URL originUrl = new URL(url_);
            LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
            // Each &-separated pair is split at its first '='. A URL without a query makes
            // getQuery() return null, and a pair without '=' makes substring(0, -1) throw. Both
            // cases fall into the catch below and become ILLEGAL_STATE.
            for (String param : originUrl.getQuery().split("&")) {
                int splitOffset = param.indexOf('=');
                paramsMap.put(URLDecoder.decode(param.substring(0, splitOffset), "UTF-8"), URLDecoder.decode(param.substring(splitOffset + 1), "UTF-8"));
            }

            // Rebuilds the scheme, user info, host, port and path, dropping the original query and
            // fragment, so only the decoded pairs are appended again below.
            URI uri2 = new URI(
                    originUrl.getProtocol(),
                    originUrl.getUserInfo(),
                    originUrl.getHost(),
                    originUrl.getPort(),
                    originUrl.getPath(),
                    "", ""
            );
            uri = Uri.parse(uri2.toString());


            Uri.Builder builder = uri.buildUpon();
            // login_hint overwrites an existing key in its place or is added last. For
            // ?a=1&login_hint=x with hint u, the order is a=1, login_hint=u.
            paramsMap.put("login_hint", loginHint);
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            // The caller's params are added after the page's own pairs by the inherited
            // appendAuthParams.
            appendAuthParams(builder, urlParams, false);

            lastUrl = builder.toString();
        } catch (URISyntaxException | MalformedURLException | UnsupportedEncodingException | NullPointerException | IndexOutOfBoundsException ex) {
            AsdkLog.e(ex);
            throw ASDKExceptionFactory.getInstance().fromCode(ExceptionCode.ILLEGAL_STATE, ex.getMessage());
        }

        // The builder is started only after a URL was built; an exception above leaves the
        // previous builder untouched.
        startApiAction(lastUrl);

        return lastUrl;
    }

    /**
     * Replaces any earlier builder, so only the latest URL's route and start time are reported.
     * The builder is built and saved later by returnSuccess or returnError.
     */
    public final void startApiAction(final String uri) throws ASDKException {

        sessionBuilder = new SessionAction.Builder();

        sessionBuilder.addExtraAction(
                new Pair<>("actionName", "ActionType"),
                new Pair<>("apiRoute", uri),
                new Pair<>("apiProvider", "eui")
        ).addTimestamp("apiStartTime", networkTime.getSystemOrCachedTime()
        );
    }

    /**
     * Works like buildUrlFromJson, but reads web_view_url at the top level of the JSON, adds the
     * display type into the caller's map and keeps that map in urlParams.
     */
    public final String buildUrl(String url, HashMap urlParams, String loginHint) throws ASDKException {
        if (urlParams == null) {
            throw ASDKExceptionFactory.getInstance().fromCode(ExceptionCode.NULL_VALUE, "Url builder is missing");
        }

        String url_ = null;
        try {
            JSONObject json = new JSONObject(url);
            url_ = json.getString("web_view_url");
            AsdkLog.d("ServerAction url=" + url_);
        } catch (JSONException ex) {
            AsdkLog.e(ex, "unexpectedly unable to parse server action JSON");
            throw ASDKExceptionFactory.getInstance().fromCode(ExceptionCode.PARSE, ASDKExceptionFactory.getInstance().describe(ex));
        }

        Uri uri;
        try {
            URL originUrl = new URL(url_);

            LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
            String[] split = originUrl.getQuery().split("&");
            for (String value : split) {
                int indexOfEqual = value.indexOf('=');
                paramsMap.put(URLDecoder.decode(value.substring(0, indexOfEqual), "UTF-8"), URLDecoder.decode(value.substring(indexOfEqual + 1), "UTF-8"));
            }
            // This runs before the URI is rebuilt but has the same effect: login_hint keeps its
            // original position or goes last.
            paramsMap.put("login_hint", loginHint);

            URI uri2 = new URI(originUrl.getProtocol(), originUrl.getUserInfo(), originUrl.getHost(), originUrl.getPort(), originUrl.getPath(), "", "");
            uri = Uri.parse(uri2.toString());
            Uri.Builder builder = uri.buildUpon();

//            Pass custom query params
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            // Mutates the caller's map. display is set to the display type, or the type is
            // appended after a space, so an existing value page with type touch gives page touch.
            if (runTimeVariables.getDisplayType() != null && !TextUtils.isEmpty(runTimeVariables.getDisplayType())) {
                urlParams.put("display", urlParams.get("display") == null ? runTimeVariables.getDisplayType() : urlParams.get("display") + " " + runTimeVariables.getDisplayType());
            }
            appendAuthParams(builder, urlParams, false);

            lastUrl = builder.toString();
        } catch (URISyntaxException | MalformedURLException | UnsupportedEncodingException | NullPointerException | IndexOutOfBoundsException ex) {
            AsdkLog.e(ex);
            throw ASDKExceptionFactory.getInstance().fromCode(ExceptionCode.ILLEGAL_STATE, ex.getMessage());
        }

        // Stored only after the URL was built, so that returnSuccess can report it.
        this.urlParams = urlParams;
        startApiAction(lastUrl);

        return lastUrl;
    }

    /**
     * Each call records a separate web_close action, adds it to sessionActions and saves it under
     * sessionId.
     */
    public final void addWebCloseAction() throws ASDKException {
        SessionAction sessionClose = new SessionAction.Builder().addExtraAction((new Pair<>("actionName", "web_close"))).addTimestamp("actionStartTime", networkTime.getSystemOrCachedTime()).build();
        sessionActions.add(sessionClose);
        ActionLogger.saveAction(appContext, sessionClose, sessionId);
    }

    /**
     * Saves the current builder with the error, then a web_close action, and then calls
     * actionsAgent.onError even if the logging failed.
     */
    public final void returnError(Exception ex) {
        try {
            AsdkLog.d("REM webview close event captured in returnError(Exception)");
            // With no builder yet, one is started on lastUrl, which may still be null if no URL
            // was built.
            if (sessionBuilder == null) {
                startApiAction(lastUrl);
            }
            ActionLogger.addError(sessionBuilder, ex, networkTime.getSystemOrCachedTime(), sessionId);
            SessionAction session = sessionBuilder.build();
            ActionLogger.saveAction(appContext, session, sessionId);
            addWebCloseAction();
        } catch (Exception e) {
            AsdkLog.e(String.format("REM exception in ReturnError(Exception) : %s %n %s ", e, e.getMessage()));
        }
        // Placed outside the try, so the agent hears about the error even when saving the action
        // failed.
        actionsAgent.onError(ex);

    }

    /**
     * Logs the success and then dispatches the token by its content; logging failures are caught
     * so that the dispatch below still runs.
     */
    public final void returnSuccess(String token) {
        try {
            AsdkLog.d("ReturnSuccess REM webview close event captured");
            ActionLogger.getSessionData(sessionId).setStatus("success");
            sessionBuilder.addExtraAction(new Pair<>("apiHttpStatus", "200"));
            SessionAction session =
                    ActionLogger.buildSuccessAction(sessionBuilder, token, new JSONObject(urlParams == null ? new HashMap<String, String>() : urlParams).toString(), networkTime.getSystemOrCachedTime(), "", sessionId);
            sessionActions.add(session);
            ActionLogger.saveAction(appContext, session, sessionId);
            addWebCloseAction();
        } catch (Exception e) {
            AsdkLog.e(String.format("REM exception in returnSuccess : %s %s ", e, e.getMessage()));
        }

        // The branches are tested in order and contains is case-sensitive. A reply with
        // access_token takes the first branch even if it also holds code, and statusCode alone
        // does not match code. A reply matching none of the branches gets no further callback.
        if (token.contains("access_token")) {
            // Loading stays true until the save-session observable finishes; its disposable is
            // kept so that onCleared can cancel it.
            isLoading.postValue(Boolean.TRUE);
            AsdkLog.d("AccessToken call for Actions webFlow");
            disposables.add(
                    authFlow.createSaveSessionObservable(token, actionsAgent)
                            .doFinally(this::clearLoading)
                            .subscribe()
            );
        } else if (token.contains("code") || (runTimeVariables.isAuthCode() && token.contains("\"statusCode\":303"))) {
            try {
                AuthCodeResponse resp = AuthCodeService.parseAuthCodeResponse(runTimeVariables.getUserId(), token, sessionActions, prefs);
                ResultHolder resultHolder = new ResultHolder<>(resp);
                AsdkLog.d("Update agent with success message: " + resultHolder.getValue().toString());
                actionsAgent.onSuccess(resultHolder);
            } catch (Exception e) {
                AsdkLog.e(e);
                returnError(e);
            }
        } else if (token.contains("\"statusCode\":303")) {
            authFlow.requestAccessToken(token, RedirectResolver.getInstance().redirectUri, sessionActions, actionsAgent);
        }
    }

    @Override
    public final void onCleared() {
        // Disposing first stops a pending save-session call, which also posts loading false
        // through doFinally.
        disposables.dispose();
        super.onCleared();
    }
}
