/*
 * Builds and emits one signed GeneralRequest for a push status update. On subscription it derives
 * the request id from the session token and stores it on the shared service. It rejects a missing
 * trans_id, status or request id, logs a push_update start action, then assembles the JSON body
 * and headers for the environment's update route. A PoP signature over those headers and the body
 * goes into x-authorization before the request is emitted and the stream completes.
 */
package bio.push;

import android.text.TextUtils;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.popsigning.PopImpl;

import asdkcore.ASDKExceptionFactory;

import java.util.HashMap;

import kotlin.Pair;

import org.json.JSONObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import storage.ActionLogger;

public final class PushUpdateRequestEmitter implements ObservableOnSubscribe<GeneralRequest> {

  public final PinPushValidator service;
  public final String status;
  public final String authCode;
  public final String transId;
  public final String sessionToken;
  public final String authorization;

  public PushUpdateRequestEmitter(PinPushValidator service, String sessionToken, String transId,String status,String authorization) {
    this.service = service;
    this.status = status;
    // authCode is not a constructor argument; the constant set here becomes the authcode value in
    // the body.
    this.authCode = "";
    this.transId = transId;
    this.sessionToken = sessionToken;
    this.authorization = authorization;
  }

  @Override public void subscribe(ObservableEmitter<GeneralRequest> emitter) throws Exception {
    // Stored on the service, so other users of the same PinPushValidator see this request id. It
    // is read back for the check and for both JSON bodies.
    service.requestId = service.extractRequestId(sessionToken);
    // If any of the three is null or empty, the request is rejected before anything is logged or
    // signed.
    if ((transId == null || TextUtils.isEmpty(transId)) || (status == null || TextUtils.isEmpty(status)) || (service.requestId == null || TextUtils.isEmpty(service.requestId))) {
      ASDKExceptionFactory.getInstance().throwException(ExceptionCode.INVALID_ARGUMENTS, "trans_id and status  is required");
    }
    /**
     * Logging API Timestamp to BioPushLogger
     */
    SessionAction action = new SessionAction.Builder()
            .addExtraAction(new Pair<>("actionName", "push_update"))
            .addTimestamp("actionStartTime",service.networkTime.getSystemOrCachedTime())
            .build();
    ActionLogger.logAction(service.appContext,action,"bio_push");

    String route = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(
        RunTimeVariables.getInstance().getEnvironment(), "API_PUSH_MESSAGE_ACTION_UPDATE");
    String reqBody;
    String authcode = authCode;
    String authorization = this.authorization;

    JSONObject bodyJson = new JSONObject();
    bodyJson.put("status", status);
    bodyJson.put("requestId", service.requestId);
    bodyJson.put("trans_id", transId);
    bodyJson.put("authcode", authcode);
    reqBody = bodyJson.toString();
    HashMap<String, String> headers = new HashMap<>();
    headers.put("accept-language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
    headers.put("content-type", "application/json; charset=utf-8");
    headers.put("authorization", authorization);
    headers.put("x-device-id", DeviceInfo.getDeviceId(service.appContext));
    String xauth;
    try {
      long popTokenTTL = RunTimeVariables.getInstance().getPopTokenTTL();
      PopImpl pop = new PopImpl(popTokenTTL);
      // The signature covers the headers added so far and reqBody. A header must be set before
      // this call to be included, and x-authorization itself is not covered.
      xauth = pop.signPostWithPop(headers, reqBody);
    } catch (Exception e) {
      // A signing failure is rethrown as SecurityException; thrown from subscribe, it reaches the
      // subscriber as an error.
      throw new SecurityException(e);
    }
    headers.put("x-authorization", xauth);
    // The body is rebuilt with the same keys and values, in the same order, as the signed one.
    // Change both together, or the sent payload will no longer match the signature.
    JSONObject reqParam = new JSONObject();
    reqParam.put("status", status);
    reqParam.put("requestId", service.requestId);
    reqParam.put("trans_id", transId);
    reqParam.put("authcode", authcode);
    reqBody = reqParam.toString();
    emitter.onNext(new GeneralRequest(route, headers, reqBody));
    emitter.onComplete();
  }
}
