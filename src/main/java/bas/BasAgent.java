package bas;

import android.app.Activity;

import app.ras.RasSessionManager;

import basmodel.DeregisterResponse;

import bas.auth.AuthCodeFetchChain;
import bas.auth.AuthInitChain;
import bas.auth.AuthInitRequestBuilder;
import bas.auth.AuthInitStartLogger;
import bas.auth.BasClient;
import bas.auth.FidoInitMapper;
import bas.auth.FidoMessageHandler;

import bio.BioLoginHelper;

import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.Observable;

/**
 * The native login screens' entry to biometric sign-in over the BAS endpoints. The access token
 * and de-registration flows run the BAS request chains through BioLoginHelper; the auth code flow
 * runs auth init, the FIDO client's answer and the auth-code finish here. accessToken and authCode
 * (the screens' registration) first register the device's key when none is registered. The bio
 * token is the request's authorization, as in AsdkImpl's bio login.
 */
public class BasAgent {
  /** The flow key the auth code sign-in's session actions are logged under. */
  private static final String AUTH_CODE_FLOW = "auth_code";

  private final Activity activity;
  private final BioLoginHelper bioLoginHelper;
  private final BasClient client;

  private BasAgent(Activity activity) throws ASDKException {
    this.activity = activity;
    this.bioLoginHelper = BioLoginHelper.create(activity);
    this.client = new BasClient(activity);
  }

  public static BasAgent getInstance(Activity activity) throws ASDKException {
    return new BasAgent(activity);
  }

  public Observable<AccessTokenResponse> accessToken(UserInfo userInfo, String ssoSession, String activityName,
                                                     String bioToken, boolean isAuthCode) throws ASDKException {
    return bioLoginHelper.login(userInfo, ssoSession, RasSessionManager.getInstance().getUuid(activity), bioToken, false);
  }

  public Observable<AccessTokenResponse> loginAccessToken(UserInfo userInfo, String activityName, String bioToken)
      throws ASDKException {
    return bioLoginHelper.login(userInfo, RasSessionManager.getInstance().getSessionId(activity),
        RasSessionManager.getInstance().getUuid(activity), bioToken, false);
  }

  public Observable<AuthCodeResponse> authCode(UserInfo userInfo, String ssoSession, String activityName,
                                               String bioToken, boolean isAuthCode) throws ASDKException {
    if (!userInfo.isBioRegistered()) {
      return bioLoginHelper.registerForCode(userInfo, ssoSession, RasSessionManager.getInstance().getUuid(activity),
          bioToken, isAuthCode);
    }
    return authCodeFlow(userInfo, ssoSession, bioToken, isAuthCode);
  }

  public Observable<AuthCodeResponse> loginAuthCode(UserInfo userInfo, String activityName, String bioToken,
                                                    boolean isAuthCode) throws ASDKException {
    return authCodeFlow(userInfo, RasSessionManager.getInstance().getSessionId(activity), bioToken, isAuthCode);
  }

  /**
   * Deletes the biometric template registered for uuid; the DAT is the request's authorization.
   * DeRegisterWorker passes them in this order through NalController.deregisterBio.
   */
  public Observable<DeregisterResponse> deregister(String dat, UserInfo userInfo, String uuid,
                                                   boolean sendEmail, TemplateId templateId) {
    return bioLoginHelper.deleteTemplate(dat, userInfo, uuid, sendEmail, templateId)
        .map(result -> new DeregisterResponse());
  }

  /**
   * Auth init (the server's challenge), the FIDO client's signed answer, auth finish on the
   * auth-code endpoint, then the code response.
   */
  private Observable<AuthCodeResponse> authCodeFlow(UserInfo userInfo, String sessionId, String bioToken,
                                                    boolean isAuthCode) throws ASDKException {
    SessionAction.Builder builder = new SessionAction.Builder();
    String uuid = RasSessionManager.getInstance().getUuid(activity);
    userInfo.setSessionId(sessionId);
    return Observable.<GeneralRequest>create(new AuthInitRequestBuilder(client, userInfo, uuid, bioToken))
        .doOnNext(new AuthInitStartLogger(client, builder))
        .flatMap(new AuthInitChain(client, builder, AUTH_CODE_FLOW))
        .map(body -> (String) body)
        .flatMap(new FidoInitMapper(client, builder, AUTH_CODE_FLOW))
        .flatMap(new FidoMessageHandler(client, userInfo, uuid, bioToken, false))
        .flatMap(new AuthCodeFetchChain(client, userInfo, isAuthCode))
        .map(response -> (AuthCodeResponse) response);
  }
}
