/*
 * Reads the registration finish response body and status code and adds the status as
 * "apiHttpStatus" to the shared builder. It creates a session action from the builder, the
 * response and request bodies, the current time, the route and the flow name. It then appends the
 * action to the client's session actions, logs it, and returns the body for the next step.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import kotlin.Pair;

import okhttp3.Response;
import io.reactivex.functions.Function;
import storage.ActionLogger;

/**
 * Handles response from registration finish code/token operation
 */
public final class BasRegFinishResponseHandler implements Function {
    public final BasRegFinishRequestMapper parent;
    public final GeneralRequest request;

    public BasRegFinishResponseHandler(BasRegFinishRequestMapper mapper, GeneralRequest generalRequest) {
        parent = mapper;
        request = generalRequest;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        response = (Response) response;
        // string() consumes the body, so this is the only read of it.
        String bodyString = ((Response) response).body().string();
        int responseCode = ((Response) response).code();
        BasRegFinishRequestMapper mapper = parent;
        // One flag sets both names: with authCode, the flow is "auth_code" and the route
        // "bas/v3/reg/finish/code"; otherwise they are "access_token" and "bas/v3/reg/finish".
        String flowName = mapper.authCode ? "auth_code" : "access_token";
        this.parent.actionBuilder.addExtraAction( new Pair<>( "apiHttpStatus", String.valueOf( responseCode ) ) );
        SessionAction.Builder builder = this.parent.actionBuilder;
        String requestBody = this.request.getBody();
        long systemOrCachedTime = this.parent.controller.networkTime.getSystemOrCachedTime();
        mapper = this.parent;
        mapper.controller.getClass();
		SessionAction action = ActionLogger.createAction( builder, bodyString, requestBody, systemOrCachedTime, mapper.authCode ? "bas/v3/reg/finish/code" : "bas/v3/reg/finish", flowName );

        this.parent.controller.sessionActions.add(action);
        ActionLogger.logAction( this.parent.controller.context, action, flowName );
        return bodyString;
    }
}
