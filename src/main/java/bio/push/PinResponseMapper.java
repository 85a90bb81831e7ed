/*
 * Turns the raw HTTP response of the PIN validation POST into a PinResponse and, before doing so,
 * completes and logs the call's action record with its status, end time and payload. Any status
 * code is passed through; only a 400 also copies the response text in as the error.
 */
package bio.push;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.pushhandlersdk.model.PinResponse;

import io.reactivex.functions.Function;
import storage.ActionLogger;

import kotlin.Pair;

public final class PinResponseMapper implements Function {
    public final PinPushValidator owner;
    public final SessionAction.Builder builder;
    public final GeneralRequest request;

    public PinResponseMapper(PinPushValidator pinPushValidator, SessionAction.Builder builder, GeneralRequest generalRequest){
        owner = pinPushValidator;
        this.builder = builder;
        request = generalRequest;
    }

    /**
     * Reads the body with string(), which consumes it, so the payload is fetched once and reused
     * both for the log entry and for a 400 error.
     */
    @Override
    public final Object apply(Object o) throws Exception {
        okhttp3.Response response = (okhttp3.Response) o;
        builder.addExtraAction(new Pair<String, String>("apiHttpStatus", String.valueOf(response.code())));
        String responsePayload = response.body().string();
        builder.addTimestamp("apiEndTime", owner.networkTime.getSystemOrCachedTime());
        // The API action is built with the fixed route "/pin/v1/validate" rather than the request
        // URL, and it is logged before the status is inspected, so every response is recorded.
        SessionAction action = ActionLogger.buildApiAction(builder, responsePayload, request.getUrl(), owner.networkTime.getSystemOrCachedTime(), "/pin/v1/validate", "bio_push");
        ActionLogger.log(owner.appContext, action, "bio_push");
        int statusCode = response.code();
        PinResponse pinResponse;
        AsdkLog.v("PinResponse, $s" + responsePayload);
        pinResponse = new PinResponse();
        // For example, a 401 gives a PinResponse with status code 401 and no error text, while a
        // 400 also carries the raw response body as its error.
        if (statusCode == 200) {
            pinResponse.setStatusCode(200);
        } else if (statusCode == 400) {
            pinResponse.setStatusCode(400);
            pinResponse.setError(responsePayload);
        } else {
            pinResponse.setStatusCode(statusCode);
        }
        return pinResponse;
    }
}
