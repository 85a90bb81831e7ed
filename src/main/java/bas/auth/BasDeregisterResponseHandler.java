/*
 * Reads the de-registration response body and status and adds the status as "apiHttpStatus" to the
 * shared builder. It creates a session action for route "bas/v3/reg/delete" from the builder, both
 * bodies and the current time, logs it and appends it to the session actions. Finally it marks the
 * flow's end with the mapper's flow type and returns the body string.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import kotlin.Pair;

import okhttp3.Response;
import io.reactivex.functions.Function;
import storage.ActionLogger;

/**
 * Handles the response from "de-registration" operation
 */
public final class BasDeregisterResponseHandler implements Function {
    public final BasDeregisterRequestMapper parent;
    public final GeneralRequest request;

    public BasDeregisterResponseHandler(BasDeregisterRequestMapper mapper, GeneralRequest generalRequest) {
        parent = mapper;
        request = generalRequest;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        response = (Response) response;
        // string() consumes the body; it cannot be read again later.
        String bodyString = ((Response) response).body().string();
        int responseCode = ((Response) response).code();
        this.parent.actionBuilder.addExtraAction( new Pair<>( "apiHttpStatus", String.valueOf( responseCode ) ) );
        // Here the flow name is the literal "missing_flow"; the mapper's flow type is used only in
        // recordFlowEnd below.
        SessionAction action = ActionLogger.createAction(this.parent.actionBuilder, bodyString, this.request.getBody(), this.parent.controller.networkTime.getSystemOrCachedTime(), "bas/v3/reg/delete", "missing_flow");
        ActionLogger.logAction( this.parent.controller.context, action, "missing_flow"  );
        this.parent.controller.sessionActions.add(action);
        BasDeregisterRequestMapper mapper = this.parent;
        ActionLogger.recordFlowEnd(mapper.controller.context, mapper.flowType, "missing_flow");
        return bodyString;
    }
}
