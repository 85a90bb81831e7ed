/*
 * Validates the user and session, then runs the DorroTro registration operation. Its payload is
 * packed with session, locale, device and biometry fields into a signed JSON request for the
 * API_REG_INIT endpoint. The request is emitted once and the stream then completes.
 */
package bas.auth;

import com.dorrotro.android.client.appsdk.AppSDK2;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.ras.model.UserInfo;

import java.util.HashMap;

import org.json.JSONObject;

import asdkcore.ASDKExceptionFactory;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Builds the registration-init request. All input checks run before any DorroTro call or request
 * building.
 */
public final class RegInitRequestBuilder implements ObservableOnSubscribe<GeneralRequest> {

    public final BasClient client;
    public final UserInfo userInfo;
    public final String sessionId;
    public final String uuid;
    public final String authorization;

    public RegInitRequestBuilder(BasClient client, UserInfo userInfo, String sessionId, String uuid, String authorization) {
        this.client = client;
        this.userInfo = userInfo;
        this.sessionId = sessionId;
        this.uuid = uuid;
        this.authorization = authorization;
    }

    @Override
    public void subscribe(ObservableEmitter<GeneralRequest> emitter) throws Exception {
        // A throw here happens inside subscribe, so RxJava's create delivers it to the subscriber
        // as onError, and none of the later steps run.
        if (userInfo == null) {
            throw ASDKExceptionFactory.builder().create(ExceptionCode.MISSING_INPUT, "UserInfo is null or invalid");
        }
        // isBioEnabled is only reached for a non-null user, because the null check comes first.
        if (!userInfo.isBioEnabled()) {
            throw ASDKExceptionFactory.builder().create(ExceptionCode.BIO_NOT_ENABLED, "bio feature is not enabled");
        }
        // Both null and empty are rejected. For example, sessionId "" fails with MISSING_INPUT
        // once the bio check has passed.
        if (sessionId == null || sessionId.isEmpty()) {
            throw ASDKExceptionFactory.builder().create(ExceptionCode.MISSING_INPUT, "sessionId is null or empty");
        }
        // This builder does not create client.dorroTro, so it must already be set when subscribe
        // runs.
        String dorroTroPayload = client.dorroTro.runOperation(AppSDK2.Operation.REG);
        JSONObject json = new JSONObject();
        json.put("sso_session_id", sessionId);
        json.put("message", dorroTroPayload);
        json.put("lang", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
        json.put("trans_id", userInfo.getTransId());
        json.put("iam", BasClient.buildOauthParams());
        json.put("DEVICE", DeviceInfo.getDevice(client.context));
        json.put("uuid", uuid);
        json.put("biometryType", BasUtils.getPrimaryBiometryType());
        json.put("isPushNotificationsEnabled", String.valueOf(DeviceInfo.arePushNotificationsEnabled(client.context)));
        // org.json writes "/" as "\/", so a value like "a/b" appears as "a\/b" until this replace.
        // The resulting body is both signed and sent, so it must not change after this point.
        String body = json.toString().replace("\\/", "/");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json; charset=utf-8");
        headers.put("accept-language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
        headers.put("x-device-id", DeviceInfo.getDeviceId(client.context));
        headers.put("authorization", authorization);
        // The PoP token is computed from the four headers already in the map and the final body,
        // which is why it is added last.
        headers.put("x-authorization", BasClient.buildPopToken(headers, body));
        emitter.onNext(new GeneralRequest(client.getEnvironmentEndpoint("API_REG_INIT"), headers, body));
        emitter.onComplete();
    }
}
