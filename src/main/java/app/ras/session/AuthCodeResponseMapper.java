/*
 * Maps the auth-code HTTP response to an AuthCodeResponse and logs the exchange. It marks the
 * client's log successful, reads the body once, adds the HTTP status to the session's action
 * builder and builds a SessionAction. It then passes the body, the status and the session's
 * collected actions to AuthCodeService. After the list is cleared, a non-null new action is saved
 * and becomes the only entry left in session.actions.
 */
package app.ras.session;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import app.ras.RasRequestState;
import auth.AuthCodeService;
import kotlin.Pair;
import okhttp3.Response;
import io.reactivex.functions.Function;
import storage.ActionLogger;

public final class AuthCodeResponseMapper
        implements Function {
    public final AuthCodeRequestFunction outer;

    public final GeneralRequest request;

    /**
     * The parameter is the AuthCodeRequestFunction that created this mapper; its fields supply the
     * session, client id, flow name and context.
     */
    public AuthCodeResponseMapper(AuthCodeRequestFunction authCodeResponse, GeneralRequest request) {
        this.outer = authCodeResponse;
        this.request = request;
    }

    @Override
    public final Object apply(Object it) throws Exception {
        Response response = (Response) it;
        ActionLogger.getLog(this.outer.clientId).setStatus("success");
        String jsonResponse = response.body().string();
        this.outer.session.actionBuilder.addExtraAction(new Pair<>("apiHttpStatus", "" + response.code()));
        SessionAction sessionAction = ActionLogger.buildAction(this.outer.session.actionBuilder, jsonResponse,
                this.request.getBody(),
                this.outer.session.networkTime.getSystemOrCachedTime(),
                this.request.getUrl(), this.outer.clientId);
        String flowName = this.outer.flowName;
        int responseCode = response.code();
        RasRequestState session = this.outer.session;
        // Runs before the clear so the builder sees the actions gathered so far; moving it later
        // would give it an empty list.
        AuthCodeResponse result = AuthCodeService.buildAuthCodeResponse(flowName, jsonResponse, responseCode, session.actions, session.flowName);
        this.outer.session.actions.clear();
        if (sessionAction != null) {
            ActionLogger.saveAction(this.outer.context, sessionAction, this.outer.clientId);
            this.outer.session.actions.add(sessionAction);
        }
        return result;
    }
}
