/*
 * Deprecated entry point that turns sign-in and logout calls into RxJava chains. Each chain is a
 * request builder from this package, a flatMap stage given the same state, and a consumer watching
 * errors. All chains share the one RasRequestState in tokenHelper, so each subscription overwrites
 * its prefs, networkTime and action builder. When agentMode is true, the three fetch methods and
 * logout return the AgentObservableInterface observable instead. A lazily created singleton is
 * kept in a public static field.
 */
package app.ras;

import com.valsaro.syncuptag.R;
import android.content.Context;

import com.valsaro.commonssdk.models.AccessToken;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCode;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.models.SprintUserCallBackData;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.ras.model.LogoutResponse;
import com.valsaro.ras.sdk.AgentObservableInterface;
import com.valsaro.ras.utils.RasPrefs;

import asdkcore.ASDKExceptionFactory;

import auth.AuthCodeService;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import app.ras.session.AccessTokenRequestFunction;
import app.ras.session.AuthCodeRequestFunction;
import app.ras.session.FailedSessionConsumer;
import app.ras.session.LogoutErrorConsumer;
import app.ras.session.LogoutRequestFunction;
import app.ras.session.SessionErrorConsumer;

import storage.ActionLog;
import storage.ActionLogger;

@Deprecated
public class RasSessionManager {

    /**
     * synchronized makes first-time creation happen once across threads, though instance is public
     * and can also be assigned directly.
     */
    @Deprecated
    public static synchronized RasSessionManager getInstance() {
        if (instance == null) {
            instance = new RasSessionManager();
        }
        return instance;
    }

    /**
     * Static and independent of the singleton; it only forwards to RasPrefs.
     */
    @Deprecated
    public static void invalidateSession() {
        RasPrefs.sessionHasBeenInvalidated();
    }

    public static RasSessionManager instance;
    public SprintUserCallBackData sprintUserData;
    public final RasRequestState tokenHelper = new RasRequestState();
    /**
     * Boxed, and every check unboxes it, so it must not be set to null.
     */
    public Boolean agentMode = false;

    /**
     * Sets the terminate flag on both the access-token and logout requests held by tokenHelper.
     */
    @Deprecated
    public void terminate() {
        tokenHelper.accessTokenRequest.setTerminate(true);
        tokenHelper.logoutRequest.setTerminate(true);
    }

    /**
     * Synchronous path that asks tokenHelper for a token without a refresh.
     */
    @Deprecated
    public AccessToken getAccessToken(Context context) throws ASDKException {
        return tokenHelper.requestAccessToken(context, false /* not refresh */);
    }

    /**
     * transId fills the datToken position of AccessTokenRequest, so it is the value checked as the
     * token and sent as the authorization header. The request gets null for both user id and
     * password.
     */
    public Observable<AccessTokenResponse> fetchAccessToken(final Context context, final Map<String, String> params,
                                                            String userId, final String transId) {
        if( agentMode) {
            return AgentObservableInterface.getAccessToken(params, null, null);
        }
        final RasRequestState state = tokenHelper;
        // key of the current action log, or the default key of this request
        final ActionLog actionLog = ActionLogger.getCurrentLog();
        final String uuid = actionLog != null && actionLog.getKey() != null ? actionLog.getKey() : "access_token";
        // doOnError sits before doOnNext, so FailedSessionConsumer sees failures from request
        // building and the flatMap stage. It does not see the unsupported-user error thrown in
        // doOnNext, which only reaches the subscriber.
        return Observable.create(new AccessTokenRequest(state, context, params, transId, null, null))
                .flatMap(new AccessTokenRequestFunction(state, uuid, null, transId, context))
                .doOnError(new FailedSessionConsumer(state, context, uuid))
                .doOnNext(new Consumer<AccessTokenResponse>() {
                    @Override
                    public void accept(final AccessTokenResponse accessTokenResponse) throws Exception {
                        // The callback data is stored on the manager before the check, so it stays
                        // readable even when a 303 status turns the response into an error.
                        sprintUserData = accessTokenResponse.getSprintUserCallBackData();
                        if (sprintUserData != null && sprintUserData.getStatusCode() == 303) {
                            throw ASDKExceptionFactory.getInstance().create(
                                    ExceptionCode.UN_SUPPORTED_SPRINT_USER,
                                    ExceptionCode.UN_SUPPORTED_SPRINT_USER.getErrorDescription());
                        }
                    }
                });
    }

    /**
     * Same chain as fetchAccessToken, but the user id and password reach both the request body and
     * the flatMap stage, and a successful response also records the signed-in user.
     */
    public Observable<AccessTokenResponse> fetchAccessTokenForUser(final Context context, final Map<String, String> params,
                                                                   final String userId, final String password,
                                                                   final String transId) {
        if( agentMode) {
            return AgentObservableInterface.getAccessToken(params, userId, password);
        }
        final RasRequestState state = tokenHelper;
        // key of the current action log, or the default key of this request
        final ActionLog actionLog = ActionLogger.getCurrentLog();
        final String uuid = actionLog != null && actionLog.getKey() != null ? actionLog.getKey() : "access_token";
        return Observable.create(new AccessTokenRequest(state, context, params, transId, userId, password))
                .flatMap(new AccessTokenRequestFunction(state, uuid, userId, transId, context))
                .doOnError(new FailedSessionConsumer(state, context, uuid))
                .doOnNext(new Consumer<AccessTokenResponse>() {
                    @Override
                    public void accept(final AccessTokenResponse accessTokenResponse) throws Exception {
                        sprintUserData = accessTokenResponse.getSprintUserCallBackData();
                        if (sprintUserData != null && sprintUserData.getStatusCode() == 303) {
                            throw ASDKExceptionFactory.getInstance().create(
                                    ExceptionCode.UN_SUPPORTED_SPRINT_USER,
                                    ExceptionCode.UN_SUPPORTED_SPRINT_USER.getErrorDescription());
                        }
                        // Runs only after the 303 check passes, so an unsupported user is never
                        // saved; saveSignedInUser also skips a token whose own status code is
                        // "303".
                        saveSignedInUser(accessTokenResponse.getAccessToken(), userId);
                    }
                });
    }

    @Deprecated
    public Observable<AuthCodeResponse> fetchAuthCode(final Context context, final Map<String, String> params,
                                                      String userId, final String password,
                                                      final String transId) {
        if( agentMode) {
            return AgentObservableInterface.getAuthCode(params, userId, password);
        }
        final RasRequestState state = tokenHelper;
        // key of the current action log, or the default key of this request
        final ActionLog actionLog = ActionLogger.getCurrentLog();
        final String uuid = actionLog != null && actionLog.getKey() != null ? actionLog.getKey() : "auth_code";
        // Same shape as the token chain, with default key auth_code; transId again fills the
        // datToken slot, and SessionErrorConsumer sees only upstream errors, not the 303 error
        // below.
        return Observable.create(new AuthCodeRequest(state, context, params, transId, userId, password))
                .flatMap(new AuthCodeRequestFunction(state, uuid, userId, context))
                .doOnError(new SessionErrorConsumer(state, context, uuid))
                .doOnNext(new Consumer<AuthCodeResponse>() {
                    @Override
                    public void accept(final AuthCodeResponse authCodeResponse) throws Exception {
                        sprintUserData = authCodeResponse.getSprintUserCallBackData();
                        if (sprintUserData != null && sprintUserData.getStatusCode() == 303) {
                            throw ASDKExceptionFactory.getInstance().create(
                                    ExceptionCode.UN_SUPPORTED_SPRINT_USER,
                                    ExceptionCode.UN_SUPPORTED_SPRINT_USER.getErrorDescription());
                        }
                    }
                });
    }

    @Deprecated
    public AccessToken getAccessTokenRefresh(Context context)
            throws ASDKException {
        return tokenHelper.requestAccessToken(context, true /* refresh it */);
    }

    @Deprecated
    public AuthCode getAuthCode(Context context) throws ASDKException {
        return tokenHelper.requestAuthCode(context);
    }

    @Deprecated
    public String getSessionId(Context context) throws ASDKException {
        // When the session is invalid, the result stays null and the NO_SESSION error is handed to
        // report rather than thrown from here.
        String result = null;
        if (AuthCodeService.isSessionValid(context)) {
            tokenHelper.prefs = RasPrefs.getInstance();
            result = tokenHelper.prefs.readString("com.valsaro.rassdk_session_id", null);
        } else {
            ASDKExceptionFactory.getInstance().report(ExceptionCode.NO_SESSION,
                    context.getString(R.string.noSession));
        }
        return result;
    }

    @Deprecated
    public String getUuid(Context context) throws ASDKException {
        // Reads the stored uuid with no session check, with null as the default.
        tokenHelper.prefs = RasPrefs.getInstance();
        return tokenHelper.prefs.readString("com.valsaro.uuid", null);
    }

    @Deprecated
    public Observable<LogoutResponse>  logout(Context context, Map<String, String> params, String sessionToken) {
        if( agentMode) {
            return AgentObservableInterface.logout(params);
        }
        RasRequestState state = tokenHelper;
        // sessionToken serves as the logout request's authorization value and is also given to the
        // flatMap stage and LogoutErrorConsumer; no action-log key is used here.
        return Observable.create(new LogoutRequest(state, context, sessionToken, params))
                .flatMap(new LogoutRequestFunction(state, context, sessionToken))
                .doOnError(new LogoutErrorConsumer(state, context, sessionToken));
    }

    /**
     * After a sign-in with credentials, keeps who signed in as SaveAccessTokenTask does: the user id
     * typed and the token's uuid go to the prefs, or for a not-me user to the runtime values. The
     * web sign-in (FallbackLoginWebViewActivity) keeps its user the same way.
     */
    public static void saveSignedInUser(AccessToken accessToken, String userId) {
        // A null token, a null user id, or a token status code string of "303" returns without
        // writing anything.
        if (accessToken == null || userId == null || "303".equals(accessToken.getStatusCode())) {
            return;
        }
        RunTimeVariables runTimeVariables = RunTimeVariables.getInstance();
        // A not-me user is kept only in runtime values, uuid included even when null, leaving the
        // prefs untouched.
        if (runTimeVariables.isNotMeUser()) {
            runTimeVariables.setNotMeUserId(userId);
            runTimeVariables.setNotMeUUID(accessToken.getUuid());
        } else {
            RasPrefs prefs = RasPrefs.getInstance();
            prefs.writeString(RasPrefs.USER_ID, userId);
            // A null uuid leaves any previously saved uuid in place, while USER_ID is still
            // overwritten.
            if (accessToken.getUuid() != null) {
                prefs.writeString(RasPrefs.UUID, accessToken.getUuid());
            }
        }
    }

    /**
     * Lets callers replace the callback data that the fetch methods otherwise set from each
     * response.
     */
    public void setSprintUserCallBackData(SprintUserCallBackData sprintUserData) {
        this.sprintUserData = sprintUserData;
    }
}
