/*
 * Fetches an enriched DAT token over cellular LTE by first sending a network details request with
 * the transaction id and an encoded DH public key, then handing off to the base SDK fetch.
 * buildChain runs prepareRequest, sendRequest and handleResponse in that order, and they share one
 * SessionAction.Builder, so start and end timestamps land in a single logged session action. A 200
 * reply stores a preference flag and lets the base fetch run. Any other status becomes an HTTP
 * exception. A duplicate network operation error ends the stream empty, without a token.
 */
package app.galvarel;

import android.content.Context;
import android.util.Pair;

import app.network.ErrorDetails;
import app.network.NetworkDetailsRequest;
import asdkcore.ASDKExceptionFactory;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.datsdk.BaseDatSdk;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.popsigning.DHKeyPairHelper;
import datapi.NetworkDetailsApi;
import datutils.DatUtils;
import okhttp3.Response;
import storage.ActionLogger;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

public final class DatEnrichedTokenOperation extends BaseDatSdk {

    public DatEnrichedTokenOperation(Context context,
                                     final String clientId,
                                     final String env,
                                     final String transId) throws ASDKException {
        super(context, clientId, env, transId);
    }

    @Override
    public final Observable<String> fetchNewDat() {
        Observable<String> result;
        // Both checks must pass; otherwise no request is made and the caller gets a NO_LTE_NETWORK
        // exception through Observable.R.
        if (DatUtils.isCellularConnected(context)
                && DatUtils.isLteAvailable(context)) {
            // buildChain already drops duplicates, whether thrown directly or as a cause; the
            // filter here only catches a top-level duplicate raised later, for example by
            // super.fetchNewDat(). super.fetchNewDat() runs once for each ErrorDetails that
            // buildChain emits.
            result = this.buildChain()
                    .flatMap(errorDetails -> super.fetchNewDat())
                    .onErrorResumeNext(new DuplicateErrorFilter());
        } else {
            ExceptionCode code = ExceptionCode.NO_LTE_NETWORK;
            result = Observable.error(ASDKExceptionFactory.getInstance().createException(code, code.getErrorDescription()));
        }
        return result;
    }

    @Override
    public final int getDatType() {
        return 2;
    }

    @Override
    public final String getDatPrefKey() {
        return "com.valsaro.datsdk_EnrichedToken";
    }

    /**
     * The builder is created when buildChain is called, so apiRoute, apiProvider and apiStartTime
     * from prepareRequest and apiEndTime and apiHttpStatus from handleResponse all collect on the
     * same instance.
     */
    public final Observable<ErrorDetails> buildChain() {
        SessionAction.Builder action = new SessionAction.Builder();
        // prepareRequest emits a single request; an exception it throws surfaces as an error on
        // this stream.
        return Observable.create(emitter -> {
                    prepareRequest(action, emitter);
                })
                .map(networkDetailsRequest -> sendRequest((NetworkDetailsRequest) networkDetailsRequest))
                .flatMap(reqAndResp -> handleResponse(action, reqAndResp))
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, ObservableSource<ErrorDetails>>) throwable -> {
                    if (throwable instanceof CustomException.DuplicateNetworkOperationException
                            || throwable.getCause() instanceof CustomException.DuplicateNetworkOperationException) {
                        return Observable.empty();
                    } else {
                        return Observable.error(throwable);
                    }
                });
    }

    /**
     * Reads the enrichment URL for the current environment and records it with the provider and
     * start time before the request exists, so the logged start precedes the network call.
     */
    private void prepareRequest(SessionAction.Builder action, ObservableEmitter emitter) throws Exception {
        final String url = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(RunTimeVariables.getInstance().getEnvironment(), "API_DAT_ENRICHMENT");

        action.addExtraAction(
                new kotlin.Pair<>("apiRoute", url),
                new kotlin.Pair<>("apiProvider", "dat"))
                .addTimestamp("apiStartTime", networkTime.getSystemOrCachedTime());

        final NetworkDetailsRequest networkDetailsRequest = new NetworkDetailsRequest();
        networkDetailsRequest.setTransId(RunTimeVariables.getInstance().getTransId());
        networkDetailsRequest.setPublicKey(DHKeyPairHelper.INSTANCE.encodeDHPublicKey("NODE_JS_COMPATIBLE"));

        emitter.onNext(networkDetailsRequest);
    }

    /**
     * Blocks the subscribing thread until NetworkDetailsApi emits its first pair, so the call runs
     * synchronously inside map; an empty source makes blockingFirst throw instead of returning.
     */
    private Pair<String, Response> sendRequest(final NetworkDetailsRequest networkDetailsRequest) throws Exception {
        return new NetworkDetailsApi()
                .requestNetworkDetails(context, networkDetailsRequest)
                .blockingFirst();
    }

    /**
     * The session action is built and reported before the status is checked, so failed calls are
     * logged and kept in sessionActions too.
     */
    private ObservableSource handleResponse(SessionAction.Builder action, Pair<String, Response> reqAndResp) throws Exception {
        final Response response = reqAndResp.second;
        final int httpStatus = response.code();
        // An OkHttp body can be read only once, so the text is kept in responseBody for both
        // logging and parsing.
        final String responseBody = response.body().string();

        action
                .addTimestamp("apiEndTime", networkTime.getSystemOrCachedTime())
                .addExtraAction(new kotlin.Pair<>("apiHttpStatus", String.valueOf(httpStatus)));

        final SessionAction sessionAction = ActionLogger.buildSessionAction(
                action, responseBody, reqAndResp.first, networkTime.getSystemOrCachedTime(), response.request().url().toString(), "dat_token");

        sessionActions.add(sessionAction);
        ActionLogger.reportSessionAction(context, sessionAction, "dat_token");

        if (httpStatus == 200) {
            final ErrorDetails errorDetails = ErrorDetails.parse(responseBody);
            datPrefs.writeBoolean("com.valsaro.datsdk_setNetworkDetails", true);
            AsdkLog.d("NetworkDetails result %s", errorDetails.toString());
            return Observable.just(errorDetails);
        } else {
            // A non-200 status is looked up as an ExceptionCode by its decimal text, for example
            // 503 looks up "503", with the HTTP reason phrase as the message.
            return Observable.error(ASDKExceptionFactory.getInstance().createHttpException(ExceptionCode.get(String.valueOf(httpStatus)), response.message()));
        }
    }
}
