/*
 * Builds a signed de-registration request on subscription. It ensures the client has a DorroTro
 * instance and asks it for a DELETE_REG message. That message goes into a JSON body with the
 * language, uuid, transaction and user ids, platform, biometry types, device info and notification
 * setting, and the body is signed with a PoP token. Exactly one GeneralRequest for the
 * API_REG_DELETE endpoint is emitted, followed by completion.
 */
package bas.auth;

import com.dorrotro.android.client.appsdk.AppSDK2;
import com.valsaro.bassdk.dorrotro.DorroTro;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.ras.model.UserInfo;

import java.util.HashMap;

import org.json.JSONObject;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Builds and emits the request for "de-registration" operation
 */
public final class BasDeregisterRequestSubscriber implements ObservableOnSubscribe<GeneralRequest> {
    public final BasClient controller;
    public final String uuid;
    public final UserInfo userInfo;
    public final String authorization;

    public BasDeregisterRequestSubscriber(BasClient basClient, UserInfo userInfo, String str, String str2) {
        controller = basClient;
        this.uuid = str;
        this.userInfo = userInfo;
        this.authorization = str2;
    }

    @Override
    public final void subscribe(ObservableEmitter<GeneralRequest> emitter) throws Exception {
        BasClient basClient = controller;
        // The DorroTro client is created and initialised at most once per BasClient, before its
        // first use.
        if (basClient.dorroTro == null) {
            basClient.dorroTro = new DorroTro(basClient.activity);
            basClient.dorroTro.initClient();
        }
        String cmd = controller.dorroTro.runOperation(AppSDK2.Operation.DELETE_REG);
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("lang", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
        jSONObject.put("message", cmd);
        jSONObject.put("uuid", this.uuid);

        jSONObject.put("trans_id", this.userInfo.getTransactionId());
        // deleteAll is sent as the JSON number 1, not as a boolean.
        jSONObject.put("deleteAll", 1);
        jSONObject.put("user_id", this.userInfo.getUserId());
        jSONObject.put("platform", BasClient.PLATFORM);
        jSONObject.put("biometryType", BasUtils.getBiometryTypes());
        jSONObject.put("DEVICE", DeviceInfo.buildDeviceJson(controller.context));
        // The notification flag goes out as the string "true" or "false", not as a JSON boolean.
        jSONObject.put("isPushNotificationsEnabled", String.valueOf(DeviceInfo.areNotificationsEnabledFor(controller.context)));
        basClient.getClass();
        // Any "\/" escape in the serialised JSON is turned back into "/" so that the signed text
        // is the text that is sent.
        cmd = jSONObject.toString().replace("\\/", "/");
        HashMap hashMap = new HashMap();
        hashMap.put("content-type", "application/json; charset=utf-8");
        basClient.getClass();
        // At this point the map holds only the content-type entry; authorization and
        // x-authorization are added afterwards.
        String buildSignature = BasClient.buildPopToken(hashMap, cmd);
        hashMap.put("authorization", this.authorization);

        hashMap.put("x-authorization", buildSignature);
        String apiRegDelete = controller.getEnvironmentEndpoint("API_REG_DELETE");
        // The same body string and header map go into the request, so the request carries exactly
        // the body that was signed.
        emitter.onNext(new GeneralRequest(apiRegDelete, hashMap, cmd));
        emitter.onComplete();
    }
}
