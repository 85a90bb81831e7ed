/*
 * Builds the logout request for an RxJava Observable and, as side effects, clears local sign-in
 * state before the request is emitted. On subscribe it checks the context and token, assembles
 * headers and a logout body from the caller's params, and signs them with PopImpl. It then resets
 * either the not-me runtime values or the stored session before emitting one GeneralRequest. It
 * writes prefs, networkTime and a new session action builder into the shared RasRequestState.
 */
package app.ras;

import com.valsaro.syncuptag.R;
import android.content.Context;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.popsigning.PopImpl;
import com.valsaro.ras.utils.RasPrefs;

import asdkcore.ASDKExceptionFactory;

import auth.AuthCodeService;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class LogoutRequest implements ObservableOnSubscribe<GeneralRequest> {

    public final RasRequestState requestState;
    public final String accessToken;
    public final Map params;
    public final Context context;

    /**
     * accessToken becomes the authorization header; params is not checked here and goes straight
     * to buildBody.
     */
    public LogoutRequest(RasRequestState requestState, Context context,
                          String accessToken , Map params) {
        this.requestState = requestState;
        this.context = context;
        this.accessToken = accessToken;
        this.params = params;
    }

    @Override
    public void subscribe(ObservableEmitter<GeneralRequest> emitter) throws Exception {

        if (context == null) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_APPLICATION_CONTEXT,
                    ExceptionCode.MISSING_APPLICATION_CONTEXT.getErrorDescription());
        }

        if (accessToken == null || accessToken.isEmpty()) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT,
                    context.getString(R.string.missingDatToken));
        }

        requestState.prefs = RasPrefs.getInstance();
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("content-type", "application/json; charset=utf-8");
        requestHeaders.put("accept-language", AppLocale.toAcceptLanguage(RunTimeVariables.getInstance().getLanguage()));
        requestHeaders.put("x-device-id", DeviceInfo.getDeviceId(context));
        requestHeaders.put("authorization", accessToken);

        // The runtime ac id is cleared before signing, so it stays cleared even when the signature
        // check below throws.
        RunTimeVariables.getInstance().setAcId(null);

        // An empty user id and password with the final flag true mark this as the logout body,
        // unlike the token request's false.
        String body = requestState.buildBody(params, "", "", context, true);
        //pop sign post
        String popValue =
                new PopImpl(RunTimeVariables.getInstance().getPopTokenTTL()).signPostWithPop(requestHeaders, body);
        requestHeaders.put("x-authorization", popValue);

        // A null or empty signature throws here, before any session state below is touched.
        if (popValue == null || popValue.isEmpty()) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT,
                    context.getString(R.string.missingPopToken));
        }

        requestState.networkTime = NetworkTime.getInstance();
        String requestUrl = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(
                RunTimeVariables.getInstance().getEnvironment(),
                "API_LOGOUT");
        // Local session state is cleared before the request is sent. A not-me user's id, session
        // id and ttl go back to empty strings and the flag to false, while any other user's
        // session is cleared through AuthCodeService.
        if (RunTimeVariables.getInstance().isNotMeUser()){
            RunTimeVariables.getInstance().setNotMeUser(false);
            RunTimeVariables.getInstance().setNotMeSessionId("");
            RunTimeVariables.getInstance().setNotMeSessionTtl("");
            RunTimeVariables.getInstance().setNotMeUserId("");
        }else{
            AuthCodeService.clearSession();
        }
        requestState.actionBuilder = new SessionAction.Builder();
        requestState.actionBuilder
                .addExtraAction(new Pair<>("apiRoute", requestUrl),
                        new Pair<>("apiProvider", "ras"))
                .addTimestamp("apiStartTime",
                        requestState.networkTime.getSystemOrCachedTime());
        // Emits one request and completes, as the access-token request does.
        emitter.onNext(new GeneralRequest(requestUrl, requestHeaders, body));
        emitter.onComplete();
    }
}
