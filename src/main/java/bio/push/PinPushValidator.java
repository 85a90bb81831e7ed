/*
 * Builds, signs and sends two kinds of validation calls for a push login: a PIN check sent as a
 * POST, and a request-id check sent as a GET. Each call returns a cold Observable that assembles a
 * GeneralRequest on subscribe, notes the API start in a shared SessionAction.Builder, runs it
 * through NetworkCallable and hands the okhttp3 response to a mapper class in this package. That
 * builder is also where errors are added before logging, so one call's timing and failure data end
 * up in a single action record. A third call composes the same stages from separate classes, and a
 * static helper pulls the request id out of a URL query.
 */
package bio.push;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.networkhandler.operations.NetworkCallable;
import com.valsaro.popsigning.PopImpl;
import com.valsaro.pushhandlersdk.model.PinResponse;
import com.valsaro.pushhandlersdk.model.PushRequestResponse;
import com.valsaro.ras.model.UserInfo;

import asdkcore.ASDKExceptionFactory;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import storage.ActionLogger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;

import org.json.JSONObject;

public final class PinPushValidator implements PushService {

    /**
     * Written on each subscription to requestPush from the URL's query, then read back from the
     * instance when the URL to sign is built, so a later call replaces it.
     */
    public String requestId;
    /**
     * Public because the response mappers read it through their owner reference to timestamp the
     * end of each API call.
     */
    public final NetworkTime networkTime;
    /**
     * Holds the application context rather than the activity, so the logging and device-id calls
     * in the pipelines keep working after the activity is gone.
     */
    public final Context appContext;

    /**
     * A null activity makes the constructor throw an ASDKException with code NULL_VALUE before any
     * field is set.
     */
    public PinPushValidator(Activity activity) throws ASDKException {
        if (activity == null) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.NULL_VALUE, "activity should not be null");
        }
        appContext = activity.getApplicationContext();
        networkTime = NetworkTime.getInstance();
    }

    /**
     * Emits exactly one PinResponse, or an error, each time it is subscribed; the PIN, transaction
     * id and uuid go in the JSON body, and the access token goes in the authorization header.
     */
    @Override
    public final Observable<PinResponse> requestPinVerification(final String pin, final String transId, final String uuid, final String accessToken) {
        // Created once per call, outside the observable, so the doOnNext stage, the response
        // mapper and the error handler all add to the same action record.
        final SessionAction.Builder builder = new SessionAction.Builder();
        return Observable.create(new ObservableOnSubscribe<GeneralRequest>() {
            @Override
            public void subscribe(ObservableEmitter<GeneralRequest> emitter) throws Exception {
                // This "pin_validate" start action is logged separately and at once, before any
                // request is built; the per-API data goes into the shared builder instead.
                SessionAction action = new SessionAction.Builder()
                        .addExtraAction(new Pair<String, String>("actionName", "pin_validate"))
                        .addTimestamp("actionStartTime", networkTime.getSystemOrCachedTime())
                        .build();
                ActionLogger.log(appContext, action, "bio_push");
                // The endpoint comes from environment config for the current runtime environment,
                // keyed by API_NATIVE_PIN_VALIDATION.
                String url = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(RunTimeVariables.getInstance().getEnvironment(), "API_NATIVE_PIN_VALIDATION");
                // Serialized once here for signing; the body built further down carries the same
                // three fields.
                JSONObject payloadObject = new JSONObject();
                payloadObject.put("pin", pin);
                payloadObject.put("trans_id", transId);
                payloadObject.put("uuid", uuid);
                String payload = payloadObject.toString();
                HashMap<String, String> headers = new HashMap<>();
                headers.put("accept-language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
                headers.put("content-type", "application/json; charset=utf-8");
                headers.put("authorization", accessToken);
                headers.put("x-device-id", DeviceInfo.getDeviceId(appContext));
                String popToken;
                // The PoP token signs the headers and payload as they stand at this point, with a
                // lifetime taken from the runtime TTL setting.
                try {
                    long popTokenTTL = RunTimeVariables.getInstance().getPopTokenTTL();
                    popToken = new PopImpl(popTokenTTL).signPostWithPop(headers, payload);
                } catch (Exception e) {
                    // Any signing failure is rethrown as a SecurityException, which
                    // Observable.create turns into onError, so the doOnError stage below logs it.
                    throw new SecurityException(e);
                }
                // Added only after signing, so the signature is computed without this header.
                headers.put("x-authorization", popToken);
                // Same field values as the signed payload; since both come from the same inputs,
                // the body and the signed payload match.
                JSONObject bodyObject = new JSONObject();
                bodyObject.put("pin", pin);
                bodyObject.put("trans_id", transId);
                bodyObject.put("uuid", uuid);
                String body = bodyObject.toString();
                GeneralRequest generalRequest = new GeneralRequest(url, headers, body);
                emitter.onNext(generalRequest);
                emitter.onComplete();
            }
        }).doOnNext(new Consumer() {
            // Runs before the network call, so apiRoute, apiProvider "pin" and apiStartTime are in
            // the builder even if the request then fails.
            @Override
            public void accept(Object o) throws Exception {
                GeneralRequest request = (GeneralRequest) o;
                builder.addExtraAction(new Pair<String, String>("apiRoute", request.getUrl()), new Pair<String, String>("apiProvider", "pin"))
                        .addTimestamp("apiStartTime", networkTime.getSystemOrCachedTime());
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                // Sends the prepared URL, headers and body as a POST and converts the raw okhttp3
                // response with PinResponseMapper, which completes and logs the builder's action.
                GeneralRequest generalRequest = (GeneralRequest) o;
                NetworkCallable networkCallable = new NetworkCallable();
                networkCallable.setName("Validate Push PIN");
                return networkCallable
                        .applyUrl(generalRequest.getUrl())
                        .applyRequestMethod("POST")
                        .applyHeaders(generalRequest.getHeaders())
                        .applyPayload(generalRequest.getBody())
                        .asObservable()
                        .cast(okhttp3.Response.class)
                        .map(new PinResponseMapper(PinPushValidator.this, builder, generalRequest));
            }
        }).doOnError(new Consumer() {
            // On any error from the stages above, the error and its time are added to the shared
            // builder and the resulting action is logged under "bio_push".
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                ActionLogger.addError(builder, throwable, networkTime.getSystemOrCachedTime(), "bio_push");
                ActionLogger.log(appContext, builder.build(), "bio_push");
            }
        });
    }

    // Falls back to the secondary session when the primary one cannot be read
    public final String getSsoSessionTtl2() {
        // Returns null when UserInfo cannot be obtained at all (userInfo stays null), and also
        // when both the primary and fallback session reads throw.
        String ssoSessionTTL = null;
        UserInfo userInfo = null;
        try {
            userInfo = UserInfo.getInstance(appContext);
            return userInfo.getPrimarySession().getSsoSessionTtl();
        } catch (ASDKException mswException) {
            try {
                if (userInfo != null) {
                    ssoSessionTTL = userInfo.getFallbackSession().getSsoSessionTtl();
                }
                return ssoSessionTTL;
            } catch (ASDKException e) {
                return null;
            }
        }
    }

    /**
     * Validates the push request id found in the given URL with a GET and maps the JSON reply into
     * a PushRequestResponse; the observable's stages mirror requestPinVerification.
     */
    @Override
    public final Observable<PushRequestResponse> requestPush(final String accessToken, final String url) {
        final SessionAction.Builder builder = new SessionAction.Builder();

        return Observable.create(new ObservableOnSubscribe<GeneralRequest>() {
            @Override
            public void subscribe(ObservableEmitter<GeneralRequest> emitter) throws Exception {
                // The id is read from the URL's requestId query parameter; extractRequestId
                // returns an empty string instead of null when it is missing, so the emptiness
                // check is the one that matters.
                requestId = extractRequestId(url);
                if (requestId == null || TextUtils.isEmpty(requestId))
                    ASDKExceptionFactory.getInstance().handle(ExceptionCode.MISSING_INPUT, "requestId cannot be null or empty");
                // The id is appended straight onto the configured base, so the base is expected to
                // end where the id belongs.
                String endpoint = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(RunTimeVariables.getInstance().getEnvironment(), "API_REQUESTID_VALID") + requestId;
                // Built from the same config key and the same stored id, so the signed URL and the
                // requested endpoint carry the same text.
                String requestId2 = PinPushValidator.this.requestId;
                if (requestId2 == null && TextUtils.isEmpty(requestId2))
                    ASDKExceptionFactory.getInstance().handle(ExceptionCode.MISSING_INPUT, "requestId cannot be null or empty");
                String signedUrl = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(RunTimeVariables.getInstance().getEnvironment(), "API_REQUESTID_VALID") + requestId2;
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("accept-language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
                headerMap.put("authorization", accessToken);
                headerMap.put("content-type", "application/json; charset=utf-8");
                String popToken;
                try {
                    long popTokenTTL = RunTimeVariables.getInstance().getPopTokenTTL();
                    // For a GET the PoP signature covers the URL and the headers present so far;
                    // there is no payload to sign.
                    popToken = new PopImpl(popTokenTTL).signGetWithPop(signedUrl, headerMap);
                } catch (Exception e) {
                    throw new SecurityException(e);
                }
                headerMap.put("x-authorization", popToken);
                // The body is empty because the flatMap stage below sends no payload for this GET.
                GeneralRequest generalRequest = new GeneralRequest(endpoint, headerMap, "");
                // Unlike the PIN flow, the "push_validate" start action is logged only after the
                // request has been built and signed, so a signing failure reaches doOnError
                // without this entry.
                SessionAction action = new SessionAction.Builder()
                        .addExtraAction(new Pair<String, String>("actionName", "push_validate"))
                        .addTimestamp("actionStartTime", networkTime.getSystemOrCachedTime())
                        .build();
                ActionLogger.log(appContext, action, "bio_push");
                emitter.onNext(generalRequest);
                emitter.onComplete();
            }
        }).doOnNext(new Consumer() {
            // Tags the shared builder with the request URL, apiProvider "push" and an apiStartTime
            // just before the call is made.
            @Override
            public void accept(Object o) throws Exception {
                GeneralRequest request = (GeneralRequest) o;
                builder.addExtraAction(new Pair<String, String>("apiRoute", request.getUrl()), new Pair<String, String>("apiProvider", "push"))
                        .addTimestamp("apiStartTime", networkTime.getSystemOrCachedTime());
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                // PushResponseMapper receives this validator for its time source and context, plus
                // the builder and request, so it can log the finished API action.
                GeneralRequest generalRequest = (GeneralRequest) o;
                NetworkCallable networkCallable = new NetworkCallable();
                networkCallable.setName("Validate Push Request ID");
                return networkCallable
                        .applyUrl(generalRequest.getUrl())
                        .applyRequestMethod("GET")
                        .applyHeaders(generalRequest.getHeaders())
                        .asObservable()
                        .cast(okhttp3.Response.class)
                        .map(new PushResponseMapper(PinPushValidator.this, builder, generalRequest));
            }
        }).doOnError(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                ActionLogger.addError(builder, throwable, networkTime.getSystemOrCachedTime(), "bio_push");
                ActionLogger.log(appContext, builder.build(), "bio_push");
            }
        });
    }

    /**
     * Uses the same create, doOnNext, flatMap and doOnError shape, but each stage is a separate
     * class that receives this validator and, where needed, the builder created here.
     */
    @Override
    public final Observable updatePushStatus(String eTag, String authCode, String token, String contextSesId) throws ASDKException {
        final SessionAction.Builder builder = new SessionAction.Builder();
        return Observable
                .create(new PushUpdateRequestEmitter(this, authCode, token, eTag, contextSesId))
                .doOnNext(new PushRequestStartLogger(this, builder))
                .flatMap(new PushStatusRequestMapper(this, builder))
                .doOnError(new BioPushErrorHandler(this, builder));
    }

    /**
     * Never returns null: a malformed URL, a URL without a query or a query lacking requestId all
     * give an empty string.
     */
    public static String extractRequestId(String path) {
        URL url = null;
        try {
            // A MalformedURLException is logged and swallowed; url stays null and the query
            // becomes an empty string.
            url = new URL(path);
        } catch (MalformedURLException e) {
            AsdkLog.e(e);
        }
        String query = url != null ? url.getQuery() : "";
        LinkedHashMap query_pairs = new LinkedHashMap();
        if (query != null) {
            // An empty query splits into a single empty piece that has no '=', so the map stays
            // empty and the method returns "".
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                int idx = pair.indexOf("=");
                // Pieces without '=' are skipped; a value is split at the first '=', and with a
                // repeated key the last one wins, since put replaces it.
                if (idx != -1)
                    query_pairs.put(pair.substring(0, idx), pair.substring(idx + 1));
            }
        } else
            return "";

        // For a query "a=1&requestId=abc" this returns "abc"; the value is returned as it appears
        // in the query, without any URL decoding.
        if (query_pairs.containsKey("requestId"))
            return ((String) query_pairs.get("requestId"));
        else
            return "";
    }
}
