/*
 * Builds one POST request for finishing registration when subscribed. It checks the user info and
 * the SSO session id, then assembles a JSON body with the session id, message, locale, OAuth
 * parameters, stored user id and device details. It adds headers, including a token built from
 * them and the body, and emits the request for the code or token finish endpoint before
 * completing.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;

import org.json.JSONObject;

import asdkcore.ASDKExceptionFactory;

public final class RegisterFinishRequest implements ObservableOnSubscribe<GeneralRequest> {
    public final UserInfo userInfo;
    public final String ssoSessionId;
    public final String message;
    public final String uuid;
    public final BasClient client;
    public final boolean isAuthCode;
    public final String authorization;

    /** Creates a new emitter to be able to make a register finish request */
     public RegisterFinishRequest(BasClient client, UserInfo userInfo, String ssoSessionId, String uuid,
            String message, boolean isAuthCode, String authorization) {
        this.client = client;
        this.userInfo = userInfo;
        this.ssoSessionId = ssoSessionId;
        this.uuid = uuid;
        this.message = message;
        this.isAuthCode = isAuthCode;
        this.authorization = authorization;
    }

/**
 * Emits the register finish request built from the message, then completes.
 */
    @Override
    public void subscribe(ObservableEmitter<GeneralRequest> emitter) throws Exception {
        // Either check failing throws MISSING_INPUT, which reaches the subscriber as onError; an
        // empty ssoSessionId counts as missing, so "" is rejected like null.
        if (userInfo == null) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT,
                    "UserInfo is null or invalid");
        } else if (ssoSessionId == null || ssoSessionId.isEmpty()) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT,
                    "sessionId is null or empty");
        }
        JSONObject requestBody = new JSONObject();
        requestBody.put("sso_session_id", ssoSessionId);
        requestBody.put("message", message);
        requestBody.put("lang", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
        requestBody.put("trans_id", userInfo.getTransId());
        requestBody.put("iam", BasClient.buildOauthParams());
        // The user id comes from stored preferences, not from userInfo; with the null default
        // passed here and no stored value, put leaves user_id out of the body.
        requestBody.put("user_id", client.rasPrefs.readString("com.valsaro.userId", null));
        requestBody.put("platform", BasClient.PLATFORM);
        requestBody.put("DEVICE", DeviceInfo.getDeviceName(client.context));
        requestBody.put("uuid", uuid);
        requestBody.put("biometryType", BasUtils.getPrimaryBiometryType());
        requestBody.put("isPushNotificationsEnabled",
                String.valueOf(DeviceInfo.isPushNotificationsEnabled(client.context)));
        // Removes the \/ escaping that org.json writes for slashes, so the signed string and the
        // sent string are the same unescaped text.
        String body = requestBody.toString().replace("\\/", "/");

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("content-type", "application/json; charset=utf-8");
        headerMap.put("authorization", authorization);
        headerMap.put("accept-language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
        headerMap.put("x-device-id", DeviceInfo.getDeviceId(client.context));
        // Computed after the other four headers and from the final body, so any new header must be
        // put before this line.
        headerMap.put("x-authorization", BasClient.buildPopToken(headerMap, body));

        // isAuthCode true selects API_REG_CODE_FINISH, and false selects API_REG_FINISH.
        String url = isAuthCode ?
                client.getEnvironmentEndpoint("API_REG_CODE_FINISH") :
                client.getEnvironmentEndpoint("API_REG_FINISH");

        emitter.onNext(new GeneralRequest(url, headerMap,body));
        emitter.onComplete();
    }
}
