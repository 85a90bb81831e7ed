/*
 * Reads the response body and status code and adds the status as "apiHttpStatus" to the shared
 * builder. It creates a session action from the builder, the response and request bodies, the
 * time, the route and the flow name, then logs it, appends it to the client's session actions and
 * returns the body string.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import kotlin.Pair;

import okhttp3.Response;
import io.reactivex.functions.Function;
import storage.ActionLogger;

/**
 * Handles response from auth finish code/token operation
 */
public final class BasAuthFinishResponseHandler implements Function<Response, String> {
    public final BasAuthFinishRequestMapper parent;
    public final GeneralRequest request;

    public BasAuthFinishResponseHandler(BasAuthFinishRequestMapper mapper, GeneralRequest generalRequest) {
        parent = mapper;
        request = generalRequest;
    }

    @Override
    public final String apply(Response response) throws Exception {
        // string() consumes the body, so it can be read only once; the returned string is what
        // later steps receive.
        String bodyString = response.body().string();
        int responseCode = response.code();
        BasAuthFinishRequestMapper mapper = parent;
        // With authCode and bioPush the flow is "bio_push", with authCode alone "auth_code", and
        // otherwise "access_token"; bioPush is ignored when authCode is false.
        String flowName = mapper.authCode ? mapper.bioPush ? "bio_push" : "auth_code" : "access_token";
        this.parent.actionBuilder.addExtraAction( new Pair<>( "apiHttpStatus", String.valueOf( responseCode ) ) );
        SessionAction.Builder builder = this.parent.actionBuilder;
        String requestBody = this.request.getBody();
        long cachedTime = this.parent.controller.networkTime.getSystemOrCachedTime();
        mapper = this.parent;
        mapper.controller.getClass();

		// The route is "bas/v3/reg/finish/code" whenever authCode is set, whatever bioPush is, and
		// "bas/v3/reg/finish" otherwise.
		SessionAction action = ActionLogger.createAction( builder, bodyString, requestBody, cachedTime, mapper.authCode ? "bas/v3/reg/finish/code" : "bas/v3/reg/finish", flowName );
        ActionLogger.logAction( this.parent.controller.context, action, flowName );
		this.parent.controller.sessionActions.add(action);
		return bodyString;
    }
}
