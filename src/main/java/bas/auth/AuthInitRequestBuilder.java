package bas.auth;

import com.dorrotro.android.client.appsdk.AppSDK2;
import com.valsaro.bassdk.dorrotro.DorroTro;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.ras.model.UserInfo;

import java.util.HashMap;

import org.json.JSONObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Builds the auth-init request. It runs the DorroTro AUTH operation, wraps that result with user,
 * device and locale fields, then emits exactly one GeneralRequest and completes.
 */
public final class AuthInitRequestBuilder implements ObservableOnSubscribe<GeneralRequest> {

    public final BasClient client;
    public final UserInfo userInfo;
    public final String uuid;
    public final String authorization;

    public AuthInitRequestBuilder(BasClient client, UserInfo userInfo, String uuid, String authorization) {
        this.client = client;
        this.userInfo = userInfo;
        this.uuid = uuid;
        this.authorization = authorization;
    }

    @Override
    public void subscribe(ObservableEmitter<GeneralRequest> emitter) throws Exception {
        // The DorroTro client is created lazily and stored on the shared BasClient so later calls
        // reuse it. initClient runs only when the instance is first created here.
        if (client.dorroTro == null) {
            client.dorroTro = new DorroTro(client.activity);
            client.dorroTro.initClient();
        }
        String dorroTroResult = client.dorroTro.runOperation(AppSDK2.Operation.AUTH);
        BasClient.logDorroTroResponse("client INIT_AUTH", dorroTroResult);
        JSONObject json = new JSONObject();
        json.put("message", dorroTroResult);
        json.put("lang", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
        json.put("trans_id", userInfo.getTransId());
        json.put("iam", BasClient.buildOauthParams());
        json.put("user_id", userInfo.getUserId());
        json.put("uuid", uuid);
        json.put("platform", BasClient.PLATFORM);
        json.put("DEVICE", DeviceInfo.getDevice(client.context));
        json.put("biometryType", BasUtils.getPrimaryBiometryType());
        json.put("isPushNotificationsEnabled", String.valueOf(DeviceInfo.arePushNotificationsEnabled(client.context)));
        // JSONObject escapes forward slashes as "\/"; this undoes that. The same string is both
        // sent and passed to buildPopToken, so they must not diverge.
        String body = json.toString().replace("\\/", "/");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json; charset=utf-8");
        headers.put("authorization", authorization);
        headers.put("accept-language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
        headers.put("x-device-id", DeviceInfo.getDeviceId(client.context));
        // Keep this after every other header put, since buildPopToken only sees the headers
        // already in the map.
        headers.put("x-authorization", BasClient.buildPopToken(headers, body));
        AsdkLog.v("buildBasAuthInitRequest start...");
        AsdkLog.v("body: " + json.toString(4));
        // Only header names are logged; the values carry credentials.
        AsdkLog.v("headers: " + headers.keySet());
        AsdkLog.v("endpoint: " + client.getEnvironmentEndpoint("API_AUTH_INIT"));
        AsdkLog.v("buildBasAuthInitRequest end...");
        emitter.onNext(new GeneralRequest(client.getEnvironmentEndpoint("API_AUTH_INIT"), headers, body));
        emitter.onComplete();
    }
}
