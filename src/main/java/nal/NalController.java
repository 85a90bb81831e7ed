/*
 * Declares the operations a native login screen drives, mostly as RxJava observables. Most flows
 * come in pairs differing only in result type, AuthCodeResponse or AccessTokenResponse. Navigation
 * is kept apart: observeResults streams NavigationEvent values, while each flow observable carries
 * its own response. Many methods declare ASDKException, so callers must catch it where they invoke
 * the method, before any subscription.
 */
package nal;

import android.content.Context;

import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.commonssdk.models.AccessToken;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCode;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.ras.model.UserInfo;

import java.util.Map;

import basmodel.DeregisterResponse;

import io.reactivex.Observable;

import navigation.NavigationEvent;

/**
 * The native login screen's controller: login, fallback login, sign-up, forgot-password, server
 * action and bio flows as observables, plus the navigation events they raise.
 */
public interface NalController {

  /**
   * Stream of navigation requests kept apart from the per-flow observables; the screen listens
   * here to learn which server action to open.
   */
  Observable<NavigationEvent> observeResults();

  /**
   * Classifies an error by its message text alone, with no code or exception type.
   */
  boolean isPermanentAuthError(String message);

  /**
   * Fallback and sign-up flows share one parameter shape (emailOrMsisdn, url, createSession,
   * metadata); pick the AuthCode or AccessToken method by the response the caller needs.
   */
  Observable<AuthCodeResponse> fallbackLogin(String emailOrMsisdn, String url, boolean createSession,
                                             Map<String, String> metadata) throws ASDKException;

  Observable<AccessTokenResponse> fallbackLoginAccessToken(String emailOrMsisdn, String url, boolean createSession,
                                                           Map<String, String> metadata) throws ASDKException;

  Observable<AuthCodeResponse> signUpAuthCode(String emailOrMsisdn, String url, boolean createSession,
                                              Map<String, String> metadata) throws ASDKException;

  Observable<AccessTokenResponse> signUpAccessToken(String emailOrMsisdn, String url, boolean createSession,
                                                    Map<String, String> metadata) throws ASDKException;

  /**
   * Unlike its neighbours, returns an untyped ResultHolder and declares no ASDKException, so
   * callers need no try block here.
   */
  Observable<ResultHolder> showActionsPage(String actionCode, boolean isAuthCode, Map<String, String> metadata,
                                           String fromActivityName, String url);

  Observable<AccessTokenResponse> forgotPasswordAccessToken(Context context, Map<String, String> metadata,
                                                            String url, String emailOrMsisdn) throws ASDKException;

  Observable<AuthCodeResponse> forgotPasswordAuthCode(Context context, Map<String, String> metadata,
                                                      String url, String emailOrMsisdn) throws ASDKException;

  Observable<AuthCodeResponse> authCodeBio(UserInfo userInfo, String activityName, String bioToken,
                                           boolean isAuthCode) throws ASDKException;

  Observable<AuthCodeResponse> loginAuthCode(String emailOrMsisdn, String url, String fromActivityName,
                                             Map<String, String> metadata);

  Observable<AccessTokenResponse> loginAccessToken(String emailOrMsisdn, String url, String fromActivityName,
                                                   Map<String, String> metadata);

  /**
   * getUuid, getAuthCode and getAccessToken return their value directly rather than as a stream,
   * and each may throw ASDKException.
   */
  String getUuid() throws ASDKException;

  Observable<AccessTokenResponse> loginAccessTokenBio(String activityName, String bioToken) throws ASDKException;

  AuthCode getAuthCode(Context context) throws ASDKException;

  AccessToken getAccessToken(Context context) throws ASDKException;

  Observable<AuthCodeResponse> loginAuthCodeBio(String activityName, String bioToken) throws ASDKException;

  Observable<AccessTokenResponse> accessTokenBio(UserInfo userInfo, String activityName, String bioToken,
                                                 boolean isAuthCode) throws ASDKException;

  /**
   * The only bio call returning DeregisterResponse; it takes userInfo and bioToken like the bio
   * login calls, plus sendClientId and a TemplateId.
   */
  Observable<DeregisterResponse> deregisterBio(String activityName, UserInfo userInfo, String bioToken,
                                               boolean sendClientId, TemplateId templateId) throws ASDKException;
}
