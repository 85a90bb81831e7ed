/*
 * Builds the token request lazily for an RxJava Observable. On subscribe it validates its inputs,
 * assembles headers and a body, signs them with PopImpl, and emits a single GeneralRequest before
 * completing. It writes prefs, networkTime and a fresh session action builder into the
 * RasRequestState it shares with the caller, and these stay there after emission. Any exception
 * thrown inside subscribe reaches subscribers as onError through Observable.create.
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
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.popsigning.PopImpl;
import com.valsaro.ras.utils.RasPrefs;

import asdkcore.ASDKExceptionFactory;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AccessTokenRequest implements ObservableOnSubscribe<GeneralRequest> {
    public final Context context;
    public final Map params;
    public final String userId;
    public final String password;
    public final String datToken;
    public final RasRequestState requestState;

    public AccessTokenRequest(final RasRequestState requestState, final Context context,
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

        // The checks run in this order, so a null context is reported before missing params or a
        // missing token; the later checks need context to load their messages.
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

        // Only fills prefs when absent, keeping any instance the shared state already holds.
        if (requestState.prefs == null) {
            requestState.prefs = RasPrefs.getInstance();
        }

        // Must be set before the action builder below reads getSystemOrCachedTime from it.
        requestState.networkTime = NetworkTime.getInstance();

        AsdkLog.d("Ras UserId: " + userId);

        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("content-type", "application/json; charset=utf-8");
        requestHeaders.put("accept-language", AppLocale.toAcceptLanguage(RunTimeVariables.getInstance().getLanguage()));
        requestHeaders.put("x-device-id", DeviceInfo.getDeviceId(context));
        requestHeaders.put("authorization", datToken);

        // The final false separates this body from the logout body, which LogoutRequest builds
        // with true and empty credentials.
        String body = requestState.buildBody(params, userId, password, context, false);
        //pop sign post
        String popValue =
                new PopImpl(RunTimeVariables.getInstance().getPopTokenTTL()).signPostWithPop(requestHeaders, body);
        // The signer receives the headers and body as they stand, so every other header and the
        // body must be final before that call. The value is stored before it is checked, so a null
        // or empty signature still throws below and nothing is emitted.
        requestHeaders.put("x-authorization", popValue);

        if (popValue == null || popValue.isEmpty()) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT,
                    context.getString(R.string.missingPopToken));
        }

        // The URL comes from the current runtime environment's config under API_TOKEN and is also
        // recorded as apiRoute below.
        String requestUrl = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(
                RunTimeVariables.getInstance().getEnvironment(),
                "API_TOKEN");
        // Replaces any builder left on the shared state by an earlier request, then tags it with
        // the route, provider ras and a start timestamp.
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
