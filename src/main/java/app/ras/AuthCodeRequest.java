/*
 * Builds the auth code request for an RxJava Observable. On subscribe it checks its inputs and
 * writes a JSON profile body from runtime values, the stored session, the caller's params and
 * device flags. It then signs headers and body with PopImpl and emits one GeneralRequest. Like the
 * token request it writes prefs, networkTime and a new session action builder into the shared
 * RasRequestState, and any exception thrown here reaches subscribers as onError.
 */
package app.ras;

import com.valsaro.syncuptag.R;
import android.content.Context;
import android.os.Build;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.popsigning.PopImpl;
import com.valsaro.ras.model.UserInfo;
import com.valsaro.ras.utils.RasPrefs;

import asdkcore.ASDKExceptionFactory;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AuthCodeRequest implements ObservableOnSubscribe<GeneralRequest> {
    public final RasRequestState requestState;
    public final Context context;
    public final Map params;
    public final String userId;
    public final String password;
    public final String datToken;

    public AuthCodeRequest(final RasRequestState requestState, final Context context,
                            final Map params, final String datToken, final String userId,
                            final String password) {
        this.requestState = requestState;
        this.context = context;
        this.params = params;
        this.datToken = datToken;
        this.userId = userId;
        this.password = password;
    }

    @Override
    public void subscribe(ObservableEmitter<GeneralRequest> emitter) throws Exception {

        String requestUrl;

        // Same validation order as the token request: context comes first, since the later error
        // messages are read from it.
        if (context == null) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_APPLICATION_CONTEXT,
                    ExceptionCode.MISSING_APPLICATION_CONTEXT.getErrorDescription());
        }

        if (params == null || params.size() == 0) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT,
                    context.getString(R.string.missingParams));
        }

        if (datToken == null || datToken.isEmpty()) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT,
                    context.getString(R.string.missingDatToken));
        }
        requestState.networkTime = NetworkTime.getInstance();

        // Always replaces prefs, unlike the token request, and must come before the session id
        // read below.
        requestState.prefs = RasPrefs.getInstance();
        final HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("content-type", "application/json; charset=utf-8");
        requestHeaders.put("accept-language", AppLocale.toAcceptLanguage(RunTimeVariables.getInstance().getLanguage()));
        requestHeaders.put("x-device-id", DeviceInfo.getDeviceId(context));
        requestHeaders.put("authorization", datToken);

        // profile parameters sent as the request body
        JSONObject profileParams = new JSONObject();
        try {
            RunTimeVariables runTimeVariables = RunTimeVariables.getInstance();
            profileParams.put("trans_id", runTimeVariables.getTransId());
            profileParams.put("user_id", userId);
            profileParams.put("password", password);
            // For a not-me user the session id comes from runtime values, and an empty one becomes
            // null. Android's JSONObject.put removes a key whose value is null, so sso_session_id
            // is then absent rather than empty. The same happens to user_id or password when they
            // are null.
            if (runTimeVariables.isNotMeUser()) {
                String notMeSessionId = runTimeVariables.getNotMeSessionId();
                profileParams.put("sso_session_id",
                        notMeSessionId != null && !notMeSessionId.isEmpty() ? notMeSessionId : null);
            } else {
                // Otherwise the stored session id is read, and a missing one likewise leaves the
                // key out.
                profileParams.put("sso_session_id",
                        requestState.prefs.readString("com.valsaro.rassdk_session_id", null));
            }
            profileParams.put("platform", "android " + Build.VERSION.RELEASE);
            profileParams.put("client_id", runTimeVariables.getClientId());
            // Caller params are added after the fixed keys, so a param named platform or trans_id
            // overwrites them. The four device flags below are written last and win over
            // same-named params. Keys must be Strings because of the cast.
            for (Object item : params.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                profileParams.put((String) entry.getKey(), entry.getValue());
            }
            UserInfo userInfo = UserInfo.getInstance(context);
            // Flags are sent as the strings "true" or "false", not as JSON booleans.
            profileParams.put("isDeviceBioEnrolled", String.valueOf(BasUtils.hasBiometricEnrolled()));
            profileParams.put("isDeviceBioCapable", String.valueOf(BasUtils.isBiometricCapable()));
            profileParams.put("isDeviceBioRegistered", String.valueOf(userInfo.isBioRegistered()));
            profileParams.put("isPushNotificationsEnabled",
                    String.valueOf(DeviceInfo.isPushNotificationsEnabled(context)));
        } catch (JSONException e) {
            // JSONObject.put throws for a null key or a non-finite number; that error is logged
            // and rethrown as INVALID_ARGUMENTS.
            AsdkLog.e(e.getMessage());
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.INVALID_ARGUMENTS,
                    context.getString(R.string.invalidArguments));
        }
        // The body string is fixed here and then signed, so nothing may change it after this line.
        String body = profileParams.toString();

        //pop sign post
        String popValue =
                new PopImpl(RunTimeVariables.getInstance().getPopTokenTTL()).signPostWithPop(requestHeaders, body);
        // As in the token request, the signature is stored first and checked after, so a null or
        // empty one throws and nothing is emitted.
        requestHeaders.put("x-authorization", popValue);


        if (popValue == null || popValue.isEmpty()) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT,
                    context.getString(R.string.missingPopToken));
        }
        // Endpoint key API_AUTH_CODE in the current environment's config; the URL is also recorded
        // as apiRoute below.
        requestUrl = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(
                RunTimeVariables.getInstance().getEnvironment(),
                "API_AUTH_CODE");
        requestState.actionBuilder = new SessionAction.Builder();
        requestState.actionBuilder
                .addExtraAction(new Pair<>("apiRoute", requestUrl),
                        new Pair<>("apiProvider", "ras"))
                .addTimestamp("apiStartTime",
                        requestState.networkTime.getSystemOrCachedTime());
        emitter.onNext(new GeneralRequest(requestUrl, requestHeaders, body));
        emitter.onComplete();
    }
}
