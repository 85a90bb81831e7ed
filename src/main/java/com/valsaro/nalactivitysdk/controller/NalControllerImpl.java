/*
 * Implements NalController by turning login, sign-up, fallback login, forgot password, actions
 * page and biometric calls into RxJava observables. Each request method first records shared state
 * (the user identifier on userInfo and flags on the RunTimeVariables singleton), then on
 * subscription hands an emitter-wrapping callback to the matching agent. Successful results whose
 * action is non-empty are also published as NavigationEvents on resultSubject, which
 * observeResults exposes. Because that subject is a PublishSubject, a caller must subscribe to
 * observeResults before starting a request to see its navigation events.
 */
package com.valsaro.nalactivitysdk.controller;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import asdkcore.ASDKExceptionFactory;

import auth.login.ErrorMessageBuilder;

import app.ras.RasSessionManager;

import auth.AuthCodeService;

import bas.BasAgent;

import basmodel.DeregisterResponse;

import com.valsaro.actions.ActionsAgentImpl;
import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.commonssdk.models.AccessToken;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCode;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.models.SprintUserCallBackData;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.service.ServiceException.ServerActionsException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.fallbackloginsdk.FallbackLoginAgentImpl;
import com.valsaro.fallbackloginsdk.model.FallbackLoginAPIRequest;
import com.valsaro.ras.model.UserInfo;
import com.valsaro.signupsdk.model.SignUpAPIRequest;

import forgotpassword.ForgotPasswordAgentFactory;
import forgotpassword.ForgotPasswordResponseListener;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

import nal.NalController;

import navigation.NavigationEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import signup.SignUpAgent;

public class NalControllerImpl implements NalController {
  public final RasSessionManager sessionManager;
  public final Context appContext;
  public final UserInfo userInfo;
  /**
   * Not final: it is the context given to each agent request and to BasAgent.getInstance, read
   * when the call or subscription runs.
   */
  public Activity activity;
  /**
   * Delivers only events published after a subscriber attaches; nothing is replayed to late
   * subscribers.
   */
  public final PublishSubject<NavigationEvent> resultSubject;

  @Keep
  public NalControllerImpl(Activity activity, UserInfo userInfo) {
    this.activity = activity;
    // The application context is kept for RasSessionManager fetches and getUuid, which do not need
    // the activity.
    this.appContext = activity.getApplicationContext();
    this.userInfo = userInfo;
    this.sessionManager = RasSessionManager.getInstance();
    this.resultSubject = PublishSubject.create();
  }

  /**
   * Callers treat false as BAS being unavailable: each bio method then reports BIO_NOT_ENABLED and
   * returns an empty observable instead of calling BasAgent.
   */
  public static Boolean isBasLoaded() {
    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      return true;
    } catch (ClassNotFoundException e) {
      AsdkLog.e(e);
    }

    return false;
  }

  /**
   * Both login success hooks defer to the public handle*Action methods, so login results publish
   * navigation events with code 4.
   */
  private void onLoginAccessTokenSuccess(AccessTokenResponse accessTokenResponse)
      throws Exception {
    AsdkLog.d("loginAccessToken accessToken success: " + accessTokenResponse);
    handleAccessTokenAction(accessTokenResponse);
  }

  private void onLoginAuthCodeSuccess(AuthCodeResponse authCodeResponse) throws Exception {
    AsdkLog.d("loginAuthCode authCode success: " + authCodeResponse);
    handleAuthCodeAction(authCodeResponse);
  }

  /**
   * This gets called if there is an error from Authcode when called from BioToken
   */
  private void onAuthCodeFailure(Throwable throwable) throws Exception {
    // Only a ServerActionsException whose message gives a non-null code from
    // AuthCodeService.extractCode becomes a navigation event, carrying the whole message with code
    // 4; any other error is only logged. doOnError does not swallow it, so the subscriber still
    // gets the error.
    AsdkLog.d(ErrorMessageBuilder.buildMessage(throwable, new StringBuilder("basAuth authCode failure: ")));
    if (throwable instanceof ServerActionsException) {
      String errorMsg = throwable.getMessage();
      if (AuthCodeService.extractCode(errorMsg) != null) {
        NavigationEvent navigationEvent = new NavigationEvent(errorMsg, 4);
        resultSubject.onNext(navigationEvent);
      }
    }
  }

  /**
   * This gets called if there is an error from Access Token when called from BioToken
   */
  private void onAccessTokenFailure(Throwable throwable) throws Exception {
    // Same filtering as the auth code failure path: only server action errors with an extractable
    // code publish an event.
    AsdkLog.d(ErrorMessageBuilder.buildMessage(throwable, new StringBuilder("basAuth accessToken failure: ")));
    if (throwable instanceof ServerActionsException) {
      String errorMsg = throwable.getMessage();
      if (AuthCodeService.extractCode(errorMsg) != null) {
        NavigationEvent navigationEvent = new NavigationEvent(errorMsg, 4);
        resultSubject.onNext(navigationEvent);
      }
    }
  }

  private void onAuthCodeSuccess(AuthCodeResponse authCodeResponse) throws Exception {
    AsdkLog.d("basAuth authCode: " + authCodeResponse);
    // Logs only whether a code is present, not the code itself.
    AsdkLog.d("Auth code received: " + (authCodeResponse.getAuthCode().getCode() != null));
    // Biometric login publishes with code 7, unlike the code 4 used by the login and forgot
    // password paths; a null or empty action publishes nothing.
    if (authCodeResponse.getAction() != null && !authCodeResponse.getAction().isEmpty()) {
      NavigationEvent navigationEvent =
          new NavigationEvent(authCodeResponse.getAction(), 7);
      resultSubject.onNext(navigationEvent);
    }
  }

  private void onAccessTokenSuccess(AccessTokenResponse accessTokenResponse) throws Exception {
    AsdkLog.d("basAuth accessToken: " + accessTokenResponse);
    // Code 7 here as well; a null or empty action leaves resultSubject untouched.
    if (accessTokenResponse.getAction() != null && !accessTokenResponse.getAction().isEmpty()) {
      NavigationEvent navigationEvent =
          new NavigationEvent(accessTokenResponse.getAction(), 7);
      resultSubject.onNext(navigationEvent);
    }
  }

  /**
   * Shared by loginAccessToken and the forgot password access token flow. For example, an action
   * of "verify" publishes NavigationEvent("verify", 4), while null or "" publishes nothing.
   */
  public void handleAccessTokenAction(AccessTokenResponse accessTokenResponse) {
    if (accessTokenResponse.getAction() != null && !accessTokenResponse.getAction().isEmpty()) {
      NavigationEvent navigationEvent =
          new NavigationEvent(accessTokenResponse.getAction(), 4);
      resultSubject.onNext(navigationEvent);
    }
  }

  /**
   * Shared by loginAuthCode and the forgot password auth code flow; a null or empty action
   * publishes nothing.
   */
  public void handleAuthCodeAction(AuthCodeResponse authCodeResponse) {
    if (authCodeResponse.getAction() != null && !authCodeResponse.getAction().isEmpty()) {
      NavigationEvent navigationEvent =
          new NavigationEvent(authCodeResponse.getAction(), 4);
      resultSubject.onNext(navigationEvent);
    }
  }

  @Override
  public Observable<NavigationEvent> observeResults() {
    // Returns the subject itself, typed as an Observable, so callers can subscribe but not
    // publish.
    return resultSubject;
  }

  @Override
  public boolean isPermanentAuthError(String message) {
    // Example: "Error: key_disappeared_permanently" gives true, "timeout" gives false, and null
    // gives false without throwing.
    String lowerCaseMessage = null;
    if (message != null) {
      lowerCaseMessage = message.toLowerCase();
    }
    // Authenticator errors that are treated as permanent, matched ignoring case
    return lowerCaseMessage != null &&
        (lowerCaseMessage.contains("KEY_DISAPPEARED_PERMANENTLY".toLowerCase()) ||
            lowerCaseMessage.contains("AUTHENTICATOR_ACCESS_DENIED".toLowerCase()) ||
            lowerCaseMessage.contains("USER_NOT_ENROLLED".toLowerCase()));
  }

  @Override
  public Observable<AuthCodeResponse> fallbackLogin(String emailOrMsisdn, String url,
                                                    final boolean createSession,
                                                    final Map<String, String> metadata
  ) throws ASDKException {
    // This state is written when fallbackLogin is called, not on subscription; createSession true
    // stores false through setAccessToken.
    RunTimeVariables.getInstance().setWebViewAction("Login");
    RunTimeVariables.getInstance().setAccessToken(!createSession);
    userInfo.setUserIdentifier(emailOrMsisdn);

    // The request is built once and reused for every subscription.
    final FallbackLoginAPIRequest request =
        new FallbackLoginAPIRequest(emailOrMsisdn,
            RunTimeVariables.getInstance().getWebViewAction(),
            userInfo.getTransId(), metadata);
    // Each subscription sends a new requestAuthCode through the agent; the stream ends only by
    // error or disposal, since FallbackAuthCodeCallback never completes it.
    return Observable.create(new ObservableOnSubscribe<AuthCodeResponse>() {
      @Override
      public void subscribe(ObservableEmitter<AuthCodeResponse> emitter) throws Exception {
        FallbackLoginAgentImpl.getInstance().requestAuthCode(activity, url, request, new FallbackAuthCodeCallback(emitter));
      }
    });
  }

  @Override
  public Observable<AccessTokenResponse> fallbackLoginAccessToken(String emailOrMsisdn, String url,
                                                                  final boolean createSession,
                                                                  final Map<String, String> metadata) throws ASDKException {
    RunTimeVariables.getInstance().setWebViewAction("Login");
    RunTimeVariables.getInstance().setAccessToken(!createSession);
    userInfo.setUserIdentifier(emailOrMsisdn);
    // metadata must be non-null. The caller's map is changed in place: a response_selection of
    // "code userinfo" becomes "code " before the request is built.
    if (metadata.containsKey("response_selection") &&
        metadata.get("response_selection").contains("userinfo"))
      metadata.put("response_selection", metadata.get("response_selection").replace("userinfo", ""));
    final FallbackLoginAPIRequest request =
        new FallbackLoginAPIRequest(emailOrMsisdn,
            RunTimeVariables.getInstance().getWebViewAction(),
            userInfo.getTransId(), metadata);

    return Observable.create(new ObservableOnSubscribe<AccessTokenResponse>() {
      @Override
      public void subscribe(ObservableEmitter<AccessTokenResponse> emitter) throws Exception {
        // Each subscription sends a new access token request; results arrive through
        // FallbackAccessTokenCallback.
        FallbackLoginAgentImpl.getInstance().requestAccessToken(activity, url, request, new FallbackAccessTokenCallback(emitter));
      }
    });
  }

  @Override
  public Observable<AuthCodeResponse> signUpAuthCode(String emailOrMsisdn, String url,
                                                     final boolean createSession, final Map<String, String> metadata) throws ASDKException {

    // Set before the request is built because the request reads it back. Its trans id also comes
    // from RunTimeVariables, not userInfo.
    RunTimeVariables.getInstance().setWebViewAction("SignUp");
    RunTimeVariables.getInstance().setAccessToken(!createSession);
    userInfo.setUserIdentifier(emailOrMsisdn);

    final SignUpAPIRequest request =
        new SignUpAPIRequest(emailOrMsisdn, RunTimeVariables.getInstance().getWebViewAction(),
            RunTimeVariables.getInstance().getTransId(), metadata);

    return Observable.create(new ObservableOnSubscribe<AuthCodeResponse>() {
      @Override
      public void subscribe(ObservableEmitter<AuthCodeResponse> emitter) throws Exception {
        // SignUpAuthCodeCallback emits only AuthCodeResponse results and turns a 303 callback
        // status into an error.
        SignUpAgent.getInstance().requestAuthCode(activity, url, request, new SignUpAuthCodeCallback(emitter));
      }
    });
  }


  @Override
  public Observable<AccessTokenResponse> signUpAccessToken(String emailOrMsisdn, String url,
                                                           final boolean createSession, final Map<String, String> metadata) throws ASDKException {
    RunTimeVariables.getInstance().setWebViewAction("SignUp");
    RunTimeVariables.getInstance().setAccessToken(!createSession);
    userInfo.setUserIdentifier(emailOrMsisdn);
    // Unlike signUpAuthCode, the trans id here comes from userInfo.
    final SignUpAPIRequest request =
        new SignUpAPIRequest(emailOrMsisdn, RunTimeVariables.getInstance().getWebViewAction(),
            userInfo.getTransId(), metadata);

    return Observable.create(new ObservableOnSubscribe<AccessTokenResponse>() {
      @Override
      public void subscribe(ObservableEmitter<AccessTokenResponse> emitter) throws Exception {
        // SignUpAccessTokenCallback also accepts an AuthCodeResponse and rewraps it as an
        // AccessTokenResponse.
        SignUpAgent.getInstance().requestAccessToken(activity, url, request, new SignUpAccessTokenCallback(emitter));
      }
    });
  }

  @Override
  public Observable<ResultHolder> showActionsPage(String actionCode, boolean isAuthCode,
                                                  final Map<String, String> metadata,
                                                  final String fromActivityName, final String url) {
    // Written at call time; the page itself is only shown once the observable is subscribed.
    RunTimeVariables.getInstance().setAuthCode(isAuthCode);

    return Observable.create(new ObservableOnSubscribe<ResultHolder>() {
      @Override
      public void subscribe(ObservableEmitter<ResultHolder> emitter) throws Exception {
        // The identifier update and page launch run on every subscription, not when
        // showActionsPage is called.
        userInfo.setUserIdentifier(url);
        ActionsAgentImpl.getInstance().showServerActionPage(activity, actionCode,
            metadata, fromActivityName, url, new ActionsPageCallback(emitter)
        );
      }
    });
  }

  @Override
  public Observable<AccessTokenResponse> forgotPasswordAccessToken(final Context context,
                                                                   final Map<String, String> metadata,
                                                                   final String url,
                                                                   final String emailOrMsisdn) throws ASDKException {
    // Set at call time; the request runs on subscription with the supplied context rather than the
    // activity.
    userInfo.setUserIdentifier(emailOrMsisdn);
    return Observable.create(new ObservableOnSubscribe<AccessTokenResponse>() {
      @Override
      public void subscribe(ObservableEmitter<AccessTokenResponse> emitter) throws Exception {
        ForgotPasswordAgentFactory.getInstance().requestAccessToken(context, url, emailOrMsisdn, metadata,
            new ForgotPasswordResponseListener() {
              @Override
              public void onError(int statusCode, String errorCode, String serverErrorMsg) {
                AsdkLog.d("Forgot Password access token error response : " + errorCode);
                // Once the subscriber has disposed, errors are dropped instead of being sent to a
                // finished emitter.
                if (!emitter.isDisposed()) {
                  // statusCode is compared as a decimal string: a match with BAD_REQUEST's code
                  // yields an ASDKException with status and error code, and anything else yields a
                  // plain Throwable carrying errorCode.
                  if (String.valueOf(statusCode).equals(ExceptionCode.BAD_REQUEST.getErrorCode())) {
                    emitter.onError(new ASDKException(String.valueOf(statusCode), errorCode));
                  } else {
                    emitter.onError(new Throwable(errorCode));
                  }
                }
              }

              @Override
              public void onSuccess(ResultHolder resultHolder) {
                if (resultHolder != null) {
                  // Values of any other type are ignored and nothing is emitted.
                  if (resultHolder.getValue() instanceof AccessTokenResponse) {
                    AccessTokenResponse response = (AccessTokenResponse) resultHolder.getValue();
                    SprintUserCallBackData sprintUserCallBackData = response.getSprintUserCallBackData();
                    // A callback status of 303 stores the callback data in the session manager and
                    // emits the unsupported-user error built by ASDKExceptionFactory.
                    if (sprintUserCallBackData != null && sprintUserCallBackData.getStatusCode() == 303) {
                      RasSessionManager.getInstance().setSprintUserCallBackData(sprintUserCallBackData);
                      emitter.onError(ASDKExceptionFactory.getInstance().create(ExceptionCode.UN_SUPPORTED_SPRINT_USER, ExceptionCode.UN_SUPPORTED_SPRINT_USER.getErrorDescription()));
                    } else if (response.getAccessToken() != null) {
                      handleAccessTokenAction(response);
                      AsdkLog.d("Forgot Password success response : " + response);
                    }
                    emitter.onNext(response);
                  }
                } else {
                  // A null result is only logged; the stream gets neither an item nor an error.
                  AsdkLog.d("forgot password access token  response is null: ");
                }
              }

              @Override
              public void onError(Exception e) {
                AsdkLog.d("Forgot Password access token error response : " + e.getMessage());
                if (!emitter.isDisposed()) {
                  emitter.onError(new Throwable(e.getMessage()));
                }
              }
            });
      }
    });
  }

  @Override
  public Observable<AuthCodeResponse> forgotPasswordAuthCode(final Context context,
                                                             final Map<String, String> metadata,
                                                             final String url,
                                                             final String emailOrMsisdn) throws ASDKException {
    userInfo.setUserIdentifier(emailOrMsisdn);
    return Observable.create(new ObservableOnSubscribe<AuthCodeResponse>() {
      @Override
      public void subscribe(ObservableEmitter<AuthCodeResponse> emitter) throws Exception {
        ForgotPasswordAgentFactory.getInstance().requestAuthCode(context, url, emailOrMsisdn, metadata,
            new ForgotPasswordResponseListener() {
              @Override
              public void onError(int statusCode, String errorCode, String serverErrorMsg) {
                AsdkLog.d("Forgot Password auth code error response : " + errorCode);
                // Same status mapping as the access token flow; errors are dropped once the
                // subscriber has disposed.
                if (emitter.isDisposed()) {
                  return;
                }
                if (String.valueOf(statusCode).equals(ExceptionCode.BAD_REQUEST.getErrorCode())) {
                  emitter.onError(new ASDKException(String.valueOf(statusCode), errorCode));
                } else {
                  emitter.onError(new Throwable(errorCode));
                }
              }

              @Override
              public void onSuccess(ResultHolder resultHolder) {
                // A null holder or a value of another type is ignored silently.
                if (resultHolder != null && resultHolder.getValue() instanceof AuthCodeResponse) {
                  AuthCodeResponse response = (AuthCodeResponse) resultHolder.getValue();
                  SprintUserCallBackData sprintUserCallBackData = response.getSprintUserCallBackData();
                  // Status 303 is handled as in the access token flow; otherwise
                  // handleAuthCodeAction runs with no check that a code is present.
                  if (sprintUserCallBackData != null && sprintUserCallBackData.getStatusCode() == 303) {
                    RasSessionManager.getInstance().setSprintUserCallBackData(sprintUserCallBackData);
                    emitter.onError(ASDKExceptionFactory.getInstance().create(ExceptionCode.UN_SUPPORTED_SPRINT_USER, ExceptionCode.UN_SUPPORTED_SPRINT_USER.getErrorDescription()));
                  } else {
                    handleAuthCodeAction(response);
                  }
                  AsdkLog.d("Forgot Password success response : " + response);
                  emitter.onNext(response);
                }
              }

              @Override
              public void onError(Exception e) {
                AsdkLog.d("Forgot Password auth code error response : " + e.getMessage());
                if (!emitter.isDisposed()) {
                  emitter.onError(new Throwable(e.getMessage()));
                }
              }
            });
      }
    });
  }

  @Override
  public Observable<AuthCodeResponse> authCodeBio(final UserInfo userInfo, final String activityName, final String bioToken, final boolean isAuthCode)
      throws ASDKException {

    // Without BAS, BIO_NOT_ENABLED is reported and the caller gets an empty observable that
    // completes at once.
    if (!isBasLoaded()) {
      ASDKExceptionFactory.getInstance().report(ExceptionCode.BIO_NOT_ENABLED, "BAS not loaded.");
      return Observable.empty();
    }

    String ssoSession;
    // The SSO session is read from the stored auth code first, then from the refreshed access
    // token. If the second lookup also throws, the exception leaves this method directly instead
    // of travelling through the observable.
    try {
      ssoSession = RasSessionManager.getInstance().getAuthCode(activity).getSsoSessionId();
    } catch (Exception e) {
      ssoSession = RasSessionManager.getInstance().getAccessTokenRefresh(activity).getSsoSessionId();
    }
    // These consumers only log; items and errors pass to the subscriber unchanged and no
    // navigation event is published.
    return BasAgent.getInstance(activity).authCode(userInfo, ssoSession, activityName, bioToken, isAuthCode)
        .doOnNext(new AuthCodeSuccessConsumer())
        .doOnError(new AuthCodeErrorConsumer());

  }

  @Override
  public Observable<AuthCodeResponse> loginAuthCode(String emailOrMsisdn, String url,
                                                    String fromActivityName,
                                                    final Map<String, String> metadata) {
    userInfo.setUserIdentifier(emailOrMsisdn);
    // The fetch runs through RasSessionManager with the application context; successes publish
    // navigation events through onLoginAuthCodeSuccess, while errors are only logged.
    return RasSessionManager.getInstance().fetchAuthCode(appContext, metadata, emailOrMsisdn, url, fromActivityName)
        .doOnNext(authCodeResponse -> onLoginAuthCodeSuccess(authCodeResponse))
        .doOnError(
            throwable -> AsdkLog.d(ErrorMessageBuilder.buildMessage(throwable, new StringBuilder("loginAuthCode authCode failure: "))));

  }

  @Override
  public Observable<AccessTokenResponse> loginAccessToken(String emailOrMsisdn, String url,
                                                          String fromActivityName,
                                                          final Map<String, String> metadata) {
    userInfo.setUserIdentifier(emailOrMsisdn);
    // Same shape as loginAuthCode: successes go through onLoginAccessTokenSuccess, and errors are
    // logged and passed on.
    return RasSessionManager.getInstance().fetchAccessTokenForUser(appContext, metadata,
        emailOrMsisdn, url, fromActivityName)
        .doOnNext(accessTokenResponse -> onLoginAccessTokenSuccess(accessTokenResponse))
        .doOnError(throwable -> AsdkLog.d(ErrorMessageBuilder.buildMessage(throwable, new StringBuilder("loginAccessToken accessToken failure: "))));
  }

  @Override
  public String getUuid() throws ASDKException {
    return RasSessionManager.getInstance().getUuid(appContext);
  }

  @Override
  public Observable<AccessTokenResponse> loginAccessTokenBio(final String activityName, final String bioToken)
      throws ASDKException {
    if (!isBasLoaded()) {
      ASDKExceptionFactory.getInstance().report(ExceptionCode.BIO_NOT_ENABLED, "BAS not loaded.");
      return Observable.empty();
    }

    // Uses the controller's userInfo field; successes publish with code 7 and failures pass
    // through the server action filter.
    return BasAgent.getInstance(activity).loginAccessToken(userInfo, activityName, bioToken)
        .doOnNext(accessTokenResponse -> onAccessTokenSuccess(accessTokenResponse))
        .doOnError(throwable -> onAccessTokenFailure(throwable));
  }

  @Override
  public AuthCode getAuthCode(Context context) throws ASDKException {
    return RasSessionManager.getInstance().getAuthCode(context);
  }

  @Override
  public AccessToken getAccessToken(Context context) throws ASDKException {
    // Delegates to getAccessTokenRefresh on the session manager.
    return RasSessionManager.getInstance().getAccessTokenRefresh(context);
  }

  @Override
  public Observable<AuthCodeResponse> loginAuthCodeBio(final String activityName, final String bioToken)
      throws ASDKException {

    if (!isBasLoaded()) {
      ASDKExceptionFactory.getInstance().report(ExceptionCode.BIO_NOT_ENABLED, "BAS not loaded.");
      return Observable.empty();
    }

    // Uses the controller's userInfo and passes false as the last argument; success and failure
    // hooks mirror loginAccessTokenBio.
    return BasAgent.getInstance(activity)
        .loginAuthCode(userInfo, activityName, bioToken, false)
        .doOnNext(authCodeResponse -> onAuthCodeSuccess(authCodeResponse))
        .doOnError(throwable -> onAuthCodeFailure(throwable));
  }

  @Override
  public Observable<AccessTokenResponse> accessTokenBio(UserInfo userInfo, String activityName, String bioToken, boolean isAuthCode)
      throws ASDKException {

    if (!isBasLoaded()) {
      ASDKExceptionFactory.getInstance().report(ExceptionCode.BIO_NOT_ENABLED, "BAS not loaded.");
      return Observable.empty();
    }

    // The lookup order is the reverse of authCodeBio: access token session first, then auth code;
    // a second failure escapes the method.
    String ssoSession;
    try {
      ssoSession = RasSessionManager.getInstance().getAccessTokenRefresh(activity).getSsoSessionId();
    } catch (Exception e) {
      ssoSession = RasSessionManager.getInstance().getAuthCode(activity).getSsoSessionId();
    }

    // Logging only; no navigation events are published on this path.
    return BasAgent.getInstance(activity).accessToken(userInfo, ssoSession, activityName, bioToken, isAuthCode)
        .doOnNext(new AccessTokenSuccessConsumer())
        .doOnError(new AccessTokenErrorConsumer());
  }

  @Override
  public Observable<DeregisterResponse> deregisterBio(String activityName,
                                                      UserInfo userInfo,
                                                      String bioToken,
                                                      boolean sendClientId,
                                                      TemplateId templateId)
      throws ASDKException {

    if (!isBasLoaded()) {
      ASDKExceptionFactory.getInstance().report(ExceptionCode.BIO_NOT_ENABLED, "BAS not loaded.");
      return Observable.empty();
    }

    // Results are only logged on the way through; the caller's userInfo is forwarded, not the
    // controller's field.
    return BasAgent.getInstance(activity).deregister(activityName, userInfo, bioToken, sendClientId, templateId)
        .doOnNext(new DeregisterSuccessConsumer())
        .doOnError(new DeregisterErrorConsumer());
  }
}
