/*
 * Turns a GeneralRequest into an Observable for the logout POST, which is sent through the
 * session's logoutRequest and mapped by LogoutResponseMapper on the io scheduler. The
 * constructor's third argument, named clientId, is stored as flowName, and the mapper uses it when
 * sending the log.
 */
package app.ras.session;

import android.content.Context;

import app.ras.RasRequestState;
import app.scheduler.Schedulers;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.ras.model.LogoutResponse;

import java.util.ArrayList;

import okhttp3.Response;
import io.reactivex.functions.Function;

public final class LogoutRequestFunction
        implements Function {
    public final RasRequestState session;

    public final Context context;

    public final String flowName;

    public LogoutRequestFunction(RasRequestState session, Context context, String clientId) {
        this.session = session;
        this.context = context;
        this.flowName = clientId;
    }

    @Override
    public final Object apply(Object generalRequest) throws Exception {
        GeneralRequest request = (GeneralRequest) generalRequest;
        session.logoutRequest.setName("Ras Logout");
        return this.session.logoutRequest
                .applyHeaders(request.getHeaders())
                .applyUrl(request.getUrl())
                .applyRequestMethod("POST")
                .applyPayload(request.getBody())
                .asObservable()
                .cast(Response.class)
                .observeOn(Schedulers.io())
                .map(new LogoutResponseMapper(this, request))
                .subscribeOn(Schedulers.io())
                .retry(2L)
                .onErrorReturnItem(new LogoutResponse(true, new ArrayList<SessionAction>()));
    }
}
