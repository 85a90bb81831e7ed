/*
 * Turns the raw HTTP response of the request-id GET into a PushRequestResponse by parsing its JSON
 * "result" object, after first adding the HTTP status and end time to the shared builder and
 * logging the API action. Parsing happens after logging, so the record is written even when the
 * body is not valid JSON and the JSONException then becomes the stream's error.
 */
package bio.push;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.pushhandlersdk.model.PushRequestResponse;

import io.reactivex.functions.Function;
import storage.ActionLogger;

import kotlin.Pair;

import org.json.JSONObject;

public final class PushResponseMapper implements Function {
    public final PinPushValidator owner;
    public final SessionAction.Builder builder;
    public final GeneralRequest request;

    public PushResponseMapper(PinPushValidator pinPushValidator, SessionAction.Builder builder, GeneralRequest generalRequest){
        owner = pinPushValidator;
        this.builder = builder;
        request = generalRequest;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        okhttp3.Response response = (okhttp3.Response) o;
        builder.addExtraAction(new Pair<String, String>("apiHttpStatus", String.valueOf(response.code())));
        String responsePayload = response.body().string();
        builder.addTimestamp("apiEndTime", owner.networkTime.getSystemOrCachedTime());
        SessionAction action = ActionLogger.buildApiAction(builder, responsePayload, request.getUrl(), owner.networkTime.getSystemOrCachedTime(), request.getUrl(), "bio_push");
        ActionLogger.log(owner.appContext, action, "bio_push");
        AsdkLog.v("PushRequestResponse : " + responsePayload);
        // A body that is not a JSON object throws JSONException here, after the log entry has
        // already been written.
        JSONObject obj = new JSONObject(responsePayload);
        PushRequestResponse pushRequestResponse = new PushRequestResponse();
        // Without a "result" key the caller gets an empty PushRequestResponse instead of an error.
        if(obj.has("result")) {
            JSONObject resultObject = obj.getJSONObject("result");
            if(resultObject != null) {
                // status, isExpired, statusDescription and contextSessionId are read with getters
                // that throw JSONException when the key is missing, so each of them is required
                // inside "result".
                pushRequestResponse.setStatus(resultObject.getString("status"));
                pushRequestResponse.setIsExpired(resultObject.getBoolean("isExpired"));
                // expiresIn and createdAt are optional; when absent, those fields keep whatever
                // default PushRequestResponse starts with.
                if(resultObject.has("expiresIn")) {
                    pushRequestResponse.setExpiresIn(resultObject.getString("expiresIn"));
                }
                if(resultObject.has("createdAt")) {
                    pushRequestResponse.setCreatedAt(resultObject.getString("createdAt"));
                }
                pushRequestResponse.setStatusDescription(resultObject.getString("statusDescription"));
                pushRequestResponse.setContextSessionId(resultObject.getString("contextSessionId"));
                return pushRequestResponse;
            }
        }
        return pushRequestResponse;
    }
}
