/*
 * Converts a raw access-token HTTP response into an AccessTokenResponse and records the call in
 * the action log. It marks the client's log entry successful, reads the body once, tags the
 * session's action builder with the HTTP status and builds a SessionAction from the request and
 * response. AuthCodeService then builds the result from the body, the status and the session's
 * accumulated actions. Afterwards the action list is cleared, and the new action, if any, is saved
 * for the client but not added back to the list.
 */
package app.ras.session;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import app.ras.RasRequestState;
import auth.AuthCodeService;
import kotlin.Pair;
import okhttp3.Response;
import io.reactivex.functions.Function;
import storage.ActionLogger;

public final class AccessTokenResponseMapper
        implements Function {
    public final AccessTokenRequestFunction outer;

    public final GeneralRequest request;

    public AccessTokenResponseMapper(AccessTokenRequestFunction outer, GeneralRequest request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public final Object apply(Object it) throws Exception {
        Response response = (Response) it;
        ActionLogger.getLog(this.outer.clientId).setStatus("success");
        // The body can be read only once, so the string is kept and reused for both logging and
        // parsing.
        String jsonResponse = response.body().string();
        this.outer.session.actionBuilder.addExtraAction(new Pair<>("apiHttpStatus", "" + response.code()));
        SessionAction action = ActionLogger.buildAction(this.outer.session.actionBuilder, jsonResponse,
                this.request.getBody(),
                this.outer.session.networkTime.getSystemOrCachedTime(),
                this.request.getUrl(), this.outer.clientId);
        String fnAccesToken = this.outer.fnAccesToken;
        int responseCode = response.code();
        RasRequestState session = this.outer.session;
        // This must come before actions.clear() below; if the two were swapped, the builder would
        // receive an emptied list.
        AccessTokenResponse result = AuthCodeService.buildAccessTokenResponse(fnAccesToken, jsonResponse, responseCode, session.actions, session.flowName, this.outer.flowName);
        this.outer.session.actions.clear();
        // When buildAction returns null, nothing is persisted.
        if (action != null)
            ActionLogger.saveAction(this.outer.context, action, this.outer.clientId);
        return result;
    }
}
