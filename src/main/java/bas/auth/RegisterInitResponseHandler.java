/*
 * Serves as the map step of RegisterInitChain. It reads the status and body, stamps end time and
 * status on the parent's builder, and records and logs a session action under route
 * bas/v3/reg/init. Only after that does it check the status.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;

import io.reactivex.functions.Function;

import kotlin.Pair;

import okhttp3.Response;

import asdkcore.ASDKExceptionFactory;
import storage.ActionLogger;

/**
 * Records the register init response as a session action and returns its body;
 * a response other than 200 is turned into an exception.
 */
public final class RegisterInitResponseHandler implements Function {

    public final RegisterInitChain parent;
    public final GeneralRequest request;

    public RegisterInitResponseHandler(RegisterInitChain parent, GeneralRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) throws Exception {
        Response response = (Response) o;
        int responseCode = response.code();
        String bodyResponse = response.body().string();
        // Labels the action auth_code when the parent chain is in auth-code mode, and access_token
        // otherwise.
        String tokenType = parent.isAuthCode ? "auth_code" : "access_token";
        parent.builder
                .addTimestamp("apiEndTime", parent.client.networkTime.getSystemOrCachedTime())
                .addExtraAction(new Pair<>("apiHttpStatus", String.valueOf(responseCode)));
        SessionAction sessionAction = ActionLogger.createAction(parent.builder, bodyResponse, request.getBody(), parent.client.networkTime.getSystemOrCachedTime(), "bas/v3/reg/init", tokenType);
        parent.client.sessionActions.add(sessionAction);
        ActionLogger.logAction(parent.client.context, sessionAction, tokenType);
        // The action is already stored and logged above, so a failed call is recorded too; the
        // error uses the HTTP reason phrase, with no error_description lookup.
        if (responseCode != 200) {
            throw ASDKExceptionFactory.getInstance().createHttpException(ExceptionCode.get(String.valueOf(response.code())),response.message());
        }
        return bodyResponse;
    }
}
