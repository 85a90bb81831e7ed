package com.valsaro.asdk;

import android.app.Activity;
import android.content.Context;

import com.valsaro.commonssdk.models.AccessToken;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.nalactivitysdk.models.NalView;
import com.valsaro.ras.model.LogoutResponse;

import biotemplate.BioTemplateResult;

import datmodel.AuthResult;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Contract for the authentication SDK. Token, session and login calls return an Observable stream, while
 * startAuthentication reports its outcome through the two listener interfaces below.
 */
public interface AuthService {

  /**
   * Requests an AccessTokenResponse.
   *
   * @param context Application context passed along to be used within the service.
   * @param map Query Params
   * @return stream emitting the AccessTokenResponse
   */
  Observable<AccessTokenResponse> requestAccessToken(Context context, Map<String,String> map);

  /**
   * Refreshes the access token.
   *
   * @param context Application context passed along to be used within the service.
   * @param map map parameter with the request fields.
   * @param refresh_token_lookup_key The key of the used refresh token.
   * @return stream emitting the AccessTokenResponse
   */
  Observable<AccessTokenResponse> refreshAccessToken(Context context, Map<String,String> map, String refresh_token_lookup_key);

  /**
   * Starts the authentication flow.
   *
   * @param context Activity the flow is started from.
   * @param authSuccessListener called if the authentication flow succeeded.
   * @param authErrorListener  called with the specifics of the authentication flow failure.
   */
  void startAuthentication(Activity context, AuthSuccessListener authSuccessListener, AuthErrorListener authErrorListener);


  /**
   * @return whether DORROTRO is available.
   */
  boolean isDorroTroAvailable();

  /**
   * sets the second client id on the SDK.
   * @param useClient2 the client id value.
   */
  void setClientId2(String useClient2);

  /**
   * sets the boolean on the SDK of whether DORROTRO is enabled or not.
   * @param biometricsEnabled boolean indicating whether biometrics are to be used or not.
   */
  void setBiometricEnabled(boolean biometricsEnabled);

  /**
   * provides the state of the session.
   * @return boolean of if session is valid or not.
   */
  boolean isSessionValid();

  /**
   * method to retrieve the current Access Token.
   */
  AccessToken getAccessToken() throws ASDKException;

  /**
   * @return true or false.
   */
  boolean isAuthenticated();

  /**
   * Takes both the access token and the refresh token, so a caller needs both at hand to revoke.
   */
  Observable<String> revokeToken(Context context, String accessToken, String refreshToken);

  /**
   * The map carries the logout request fields. The result arrives as a LogoutResponse on the
   * returned stream.
   */
  Observable<LogoutResponse> logout(Map<String, String> map);

  Observable<AuthResult> getDat();

  /**
   * Declared to throw ASDKException, so a failure can surface directly from this call as well as
   * from the returned stream.
   */
  Observable<AccessTokenResponse> loginInActivity(Activity context, Map<String, String> description) throws ASDKException;

  /**
   * The flag is named isDebugMode and switches SDK logging on or off.
   */
  void setLoggingEnabled(boolean isDebugMode);

  /**
   * Like loginInActivity, it needs an Activity and can throw ASDKException before any stream is
   * returned.
   */
  Observable<BioTemplateResult> fetchSessionData(Activity context, Map<String, String> description) throws ASDKException;

  void openNalView(NalView nalView);

  /**
   * sets the display type (the "display" value of the sign-in pages) on the SDK.
   */
  void setDisplayType(String displayType);

  /**
   * AuthSuccessListener
   *
   * Called if the authentication flow has succeeded.
   */
  interface AuthSuccessListener {
    /**
     * Takes no arguments, so a caller that needs the resulting token must fetch it separately, for
     * example with getAccessToken.
     */
    void onSuccess();
  }

  /**
   * AuthErrorListener
   *
   * Called if the authentication flow has failed.
   */
  interface AuthErrorListener {
    /**
     * The single ASDKException carries the failure details.
     */
    void onError(ASDKException asdkException);
  }
}
