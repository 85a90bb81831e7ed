/*
 * Serves as the map step of AuthInitChain. It reads the body and status, stamps end time and
 * status on the parent's builder, and then either throws for a failed status or stores and logs a
 * session action. That action is built from the response, the sent body and the parent's token.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;

import io.reactivex.functions.Function;

import kotlin.Pair;

import okhttp3.Response;

import org.json.JSONObject;

import asdkcore.ASDKExceptionFactory;
import storage.ActionLogger;

/**
 * Records the auth init response as a session action and returns its body;
 * a response other than 200 is turned into an exception.
 */
public final class AuthInitResponseHandler implements Function {

    public final AuthInitChain parent;

    public final GeneralRequest request;

    public AuthInitResponseHandler(AuthInitChain parent, GeneralRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) throws Exception {
        Response response = (Response) o;
        // The body can be read only once, so it is kept here for both the error path and the
        // session action.
        String bodyResponse = response.body().string();
        int responseCode = response.code();
        parent.builder
                .addTimestamp("apiEndTime", parent.client.networkTime.getSystemOrCachedTime())
                .addExtraAction(new Pair<>("apiHttpStatus", String.valueOf(responseCode)));
        if (responseCode != 200) {
            String message = response.message();
            // Only a 404 whose body mentions error_description uses that text. A 404 with
            // {"error_description":"locked"} gives "locked", an empty value falls back to the HTTP
            // reason, and a 500 always uses the HTTP reason.
            if (responseCode == 404 && bodyResponse.contains("error_description")) {

                JSONObject errorObject = new JSONObject(bodyResponse);
                message = errorObject.getString("error_description").isEmpty() ?
                        response.message() : errorObject.getString("error_description");


            }
            throw ASDKExceptionFactory.getInstance().createHttpException(
                     ExceptionCode.get(String.valueOf(responseCode)), message);
        }
        // Reached only for 200, so failed calls add no session action here.
        SessionAction sessionAction =  ActionLogger.createAction(parent.builder, bodyResponse, request.getBody(), parent.client.networkTime.getSystemOrCachedTime(), "bas/v3/auth/init", parent.token);
        parent.client.sessionActions.add(sessionAction);
        ActionLogger.logAction(parent.client.context, sessionAction, parent.token);
        return bodyResponse;
    }
}
