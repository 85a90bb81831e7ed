/*
 * Parses the logout response and completes the logout bookkeeping. It reads the body once, parses
 * it with Gson into Logout, marks the logout log successful, tags the action builder with the HTTP
 * status, and builds and saves a SessionAction that it appends to the session's actions. The
 * result pairs the signed-out flag with a copy of that list, which is then cleared. Finally the
 * logout log is stamped with the stored session TTL and sent under the outer flowName.
 */
package app.ras.session;

import android.content.Context;

import com.google.gson.Gson;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.ras.model.Logout;
import com.valsaro.ras.model.LogoutResponse;
import com.valsaro.ras.utils.RasPrefs;

import java.util.ArrayList;

import auth.AuthCodeService;
import kotlin.Pair;
import okhttp3.Response;
import io.reactivex.functions.Function;
import storage.ActionLog;
import storage.ActionLogger;

public final class LogoutResponseMapper
        implements Function {
    public final LogoutRequestFunction outer;

    public final GeneralRequest request;

    public LogoutResponseMapper(LogoutRequestFunction logoutRequest, GeneralRequest request) {
        this.outer = logoutRequest;
        this.request = request;
    }

    @Override
    public final Object apply(Object it) throws Exception {
        Response response = (Response) it;
        String jsonResponse = response.body().string();
        AsdkLog.v("parseRasLogoutResponse: " + jsonResponse);
        // Parsing runs before the log is marked successful, so a body Gson cannot parse throws
        // here and skips everything below; the request chain then retries.
        Logout content = new Gson().fromJson(jsonResponse, Logout.class);
        ActionLogger.getLog("logout").setStatus("success");
        this.outer.session.actionBuilder.addExtraAction(new Pair<>("apiHttpStatus", "" + response.code()));
        SessionAction action = ActionLogger.buildAction(this.outer.session.actionBuilder, jsonResponse,
                this.request.getBody(),
                this.outer.session.networkTime.getSystemOrCachedTime(),
                this.request.getUrl(), "logout");
        if (action != null) {
            ActionLogger.saveAction(this.outer.context, action, "logout");
            this.outer.session.actions.add(action);
        }
        // The list is copied before the clear below, so the result keeps every collected action,
        // including the one just added.
        LogoutResponse result = new LogoutResponse(content.getIsSignedOut(), new ArrayList<SessionAction>(outer.session.actions));
        AsdkLog.d("Logout Response " + result);
        outer.session.actions.clear();
        Context context = outer.context;
        ActionLog log = ActionLogger.getLog("logout");
        String sessionTtl = RasPrefs.getInstance().readString("com.valsaro.rassdk_session_ttl", null);
        // A null TTL is passed through as null instead of being formatted.
        log.setSessionTtl(sessionTtl != null ? "" + AuthCodeService.formatSessionTtl(context, sessionTtl) : sessionTtl);
        ActionLogger.sendLog(context, log, outer.flowName, "logout");
        return result;
    }
}
