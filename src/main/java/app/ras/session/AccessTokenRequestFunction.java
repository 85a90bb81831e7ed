/*
 * RxJava mapping step that turns a prepared GeneralRequest into a shared Observable of the
 * access-token call. It configures the session's accessTokenRequest as a POST with the request's
 * headers, URL and body, and casts each emission to an OkHttp Response. Each Response then goes on
 * the io scheduler to AccessTokenResponseMapper, which reads clientId, fnAccesToken, flowName,
 * context and the session back from this object.
 */
package app.ras.session;

import android.content.Context;

import app.ras.RasRequestState;
import app.scheduler.Schedulers;
import com.valsaro.commonssdk.models.GeneralRequest;

import okhttp3.Response;
import io.reactivex.functions.Function;

public final class AccessTokenRequestFunction
        implements Function {
    public final RasRequestState session;

    public final String clientId;

    public final String fnAccesToken;

    public final String flowName;

    public final Context context;

    public AccessTokenRequestFunction(RasRequestState session, String clientId, String fnAccesToken, String flowName, Context context) {
        this.session = session;
        this.clientId = clientId;
        this.fnAccesToken = fnAccesToken;
        this.flowName = flowName;
        this.context = context;
    }

    @Override
    public final Object apply(Object generalRequest) throws Exception {
        GeneralRequest request = (GeneralRequest) generalRequest;
        // These are set on the request object held by the session, not on a copy, so they apply to
        // whatever that object sends next.
        session.accessTokenRequest.setName("Ras Access Token");
        session.accessTokenRequest.setTerminate(false);
        return this.session.accessTokenRequest
                .applyHeaders(request.getHeaders())
                .applyUrl(request.getUrl())
                .applyRequestMethod("POST")
                .applyPayload(request.getBody())
                .asObservable()
                .cast(Response.class)
                .observeOn(Schedulers.io())
                .map(new AccessTokenResponseMapper(this, request))
                .subscribeOn(Schedulers.io())
                .share();
    }
}
