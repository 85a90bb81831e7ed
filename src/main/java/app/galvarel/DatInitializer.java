/*
 * Registers the device for DAT: it looks up the registration URL for the current environment and
 * POSTs a JSON body with the device public key, FCM token, algorithm name, transaction and client
 * ids, and device details. initDat supplies the URL, and registerDevice builds and sends the
 * request, emitting a pair of the sent payload and the raw response. A stored old key is sent
 * along once and is cleared after a 200 reply.
 */
package app.galvarel;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.valsaro.commonssdk.fcm.FCMTokenRepo;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.networkhandler.operations.NetworkCallable;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Response;

public final class DatInitializer {

    public static DatInitializer instance;

    /**
     * Returns a cold stream: no URL is looked up and no request is sent until something
     * subscribes.
     */
    public Observable initDat(final String devicePK, final Context context) {
        return Observable.<String>create(emitter -> {
            final String url = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(RunTimeVariables.getInstance().getEnvironment(), "API_DAT_INIT_REG");
            emitter.onNext(url);
        })
                .doOnNext(url -> Log.i("URL DoDatInit", "url: " + url))
                .flatMap(url -> registerDevice(context, devicePK, url));
    }

    private ObservableSource registerDevice(final Context context, final String devicePK, final String url) throws Exception {
        final NetworkCallable networkCallable = new NetworkCallable<>();
        networkCallable.setName("Dat Init Reg");
        // Asks NetworkCallable to prevent duplicate runs of this registration.
        networkCallable.setPreventDuplicates(true);
        final JSONObject jsonObject = new JSONObject();
        final String payload;
        // A stored old key is sent on the next registration only. It is cleared once the
        // registration succeeds (200), and a null or empty value omits Old_Device_PK.
        final String oldEncodeDevicePK = RunTimeVariables.getInstance().getEncodeDevicePublicKey();
        try {
            jsonObject.put("Device_PK", devicePK);
            if (oldEncodeDevicePK != null && !oldEncodeDevicePK.isEmpty()) {
                jsonObject.put("Old_Device_PK", oldEncodeDevicePK);
            }
            jsonObject.put("FCM_ID", FCMTokenRepo.INSTANCE.getFCMTokenForEnv(RunTimeVariables.getInstance().getEnvironment()));
            jsonObject.put("Algorithm", "AES-256-CBC");
            jsonObject.put("trans_id", RunTimeVariables.getInstance().getTransId());
            final JSONObject iam = new JSONObject();
            iam.put("client_id", RunTimeVariables.getInstance().getClientId());
            jsonObject.put("iam", iam);
            jsonObject.put("device", DeviceInfo.buildDeviceJson(context));
            payload = jsonObject.toString();
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked; because this runs inside flatMap,
            // subscribers receive it as onError.
            throw new IllegalStateException("unable to build JSON post body", e);
        }

        AsdkLog.d("dat init registration Request: " + payload);

        return networkCallable.applyHeaders("Content-Type", "application/json")
                .applyUrl(url)
                .applyRequestMethod("POST")
                .applyPayload(payload)
                .asObservable()
                .doOnNext(response -> {
                    // The old key is cleared only if it was actually sent (non-empty) and only on
                    // HTTP 200, so any other status keeps it for the next attempt.
                    if (((Response) response).code() == 200 && oldEncodeDevicePK != null && !oldEncodeDevicePK.isEmpty()) {
                        RunTimeVariables.getInstance().setEncodeDevicePublicKey("");
                    }
                })
                .observeOn(Schedulers.io())
                .map(response -> Pair.create(payload, response))
                .subscribeOn(Schedulers.io())
                .share();
    }
}
