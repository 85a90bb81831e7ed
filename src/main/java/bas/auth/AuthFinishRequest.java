/*
 * Builds one POST request for finishing authentication when subscribed. It checks the user info,
 * assembles a JSON body from the message, locale, OAuth parameters, user, device and biometric
 * state, and adds headers, including a token built from those headers and the body. It then picks
 * the endpoint from the two flags and emits the request before completing. All of this work waits
 * for subscription, so each subscriber gets a freshly built request.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;

import org.json.JSONObject;

import asdkcore.ASDKExceptionFactory;

/**
 * This emitter, will publish finalize auth Requests as single
 * Produces: GeneralRequest
 */
public final class AuthFinishRequest implements ObservableOnSubscribe<GeneralRequest> {
    /**
     * Sent unchanged as the authorization header; uuid goes into the body.
     */
    public final String authorization;
    public final String uuid;
    /**
     * When true, selects the verify endpoint whatever isAuthCode is.
     */
    public final boolean isFromPush;
    public final boolean isAuthCode;
    /**
     * The User Info.
     */
    public final UserInfo userInfo;
    /**
     * FIDO message sent in the request body.
     */
    public final String message;
    /**
     * The BasClient that owns the request emitter.
     */
    public final BasClient client;

    /**
     * Creates a new emitter to be able to make an auth finish request
     */
    public AuthFinishRequest(BasClient client, UserInfo userInfo, String uuid, String message,
            String authorization, boolean isAuthCode, boolean isFromPush) {
        this.client = client;
        this.userInfo = userInfo;
        this.uuid = uuid;
        this.message = message;
        this.authorization = authorization;
        this.isAuthCode = isAuthCode;
        this.isFromPush = isFromPush;
    }

    /**
     * Emits the auth finish request built from the message, then completes.
     */
    @Override
    public void subscribe(ObservableEmitter<GeneralRequest> emitter) throws Exception {
        // A null userInfo fails here, before any body or header work; thrown exceptions reach the
        // subscriber through onError.
        if (userInfo == null) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT,
                    "OauthParams is null or size is zero");
        }

        JSONObject requestBody = new JSONObject();
        requestBody.put("message", message);
        requestBody.put("lang", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
        requestBody.put("trans_id", userInfo.getTransId());
        requestBody.put("iam", BasClient.buildOauthParams());
        requestBody.put("user_id", userInfo.getUserId());
        requestBody.put("uuid", uuid);
        requestBody.put("platform", BasClient.PLATFORM);
        requestBody.put("DEVICE", DeviceInfo.getDeviceName(client.context));
        requestBody.put("biometryType", BasUtils.getPrimaryBiometryType());
        // These flags are sent as the strings "true" or "false", not as JSON booleans.
        requestBody.put("isDeviceBioCapable", String.valueOf(BasUtils.isBiometricCapable()));
        requestBody.put("isDeviceBioEnrolled", String.valueOf(BasUtils.hasBiometricEnrolled()));
        requestBody.put("isDeviceBioRegistered", String.valueOf(userInfo.isDeviceBioRegistered()));
        requestBody.put("isPushNotificationsEnabled",
                String.valueOf(DeviceInfo.isPushNotificationsEnabled(client.context)));
        // org.json escapes each slash as \/, and the replace turns a value such as a\/b back into
        // a/b in the one string that is both signed and sent.
        String body = requestBody.toString().replace("\\/", "/");

        HashMap<String, String> headerMap = new HashMap<>();

        headerMap.put("content-type", "application/json; charset=utf-8");
        headerMap.put("authorization", authorization);
        headerMap.put("accept-language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
        headerMap.put("x-device-id", DeviceInfo.getDeviceId(client.context));
        // The argument map is evaluated before put, so the token is built from the four headers
        // above and the final body, without x-authorization itself; a header added later or a
        // changed body would never have been passed to it.
        headerMap.put("x-authorization", BasClient.buildPopToken(headerMap, body));

        AsdkLog.v("buildBasAuthFinishRequest starting...");
        AsdkLog.v("json body" + requestBody.toString(4));
        AsdkLog.v("flags isAuthCode: " + isAuthCode);
        AsdkLog.v("flags isFromPush: " + isFromPush);
        String url;
        // Push takes precedence: with isFromPush true and isAuthCode true the endpoint is
        // API_AUTH_FINISH_VERIFY, and only both false gives API_AUTH_FINISH.
        if (isFromPush) {
            url = client.getEnvironmentEndpoint("API_AUTH_FINISH_VERIFY");
        } else if (isAuthCode) {
            url = client.getEnvironmentEndpoint("API_AUTH_CODE_FINISH");
        } else {
            url = client.getEnvironmentEndpoint("API_AUTH_FINISH");
        }
        // Only header names are logged; the values carry tokens.
        AsdkLog.v("headers" + headerMap.keySet());
        AsdkLog.v("endpoint" + url);
        AsdkLog.v("buildBasAuthFinishRequest finished...");

        emitter.onNext(new GeneralRequest(url, headerMap, body));
        emitter.onComplete();
    }
}
