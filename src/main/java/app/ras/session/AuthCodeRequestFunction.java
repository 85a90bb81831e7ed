/*
 * RxJava mapping step that sends a GeneralRequest as a POST through the session's authCodeRequest
 * and exposes the result as a shared Observable. Each Response is mapped on the io scheduler by
 * AuthCodeResponseMapper, which reads the session, clientId, flowName and context back from this
 * object.
 */
package app.ras.session;

import android.content.Context;

import app.ras.RasRequestState;
import app.scheduler.Schedulers;
import com.valsaro.commonssdk.models.GeneralRequest;

import okhttp3.Response;
import io.reactivex.functions.Function;

public final class AuthCodeRequestFunction
        implements Function {
    public final RasRequestState session;

    public final String clientId;

    public final String flowName;

    public final Context context;

    public AuthCodeRequestFunction(RasRequestState session, String clientId, String flowName, Context context) {
        this.session = session;
        this.clientId = clientId;
        this.flowName = flowName;
        this.context = context;
    }

    @Override
    public final Object apply(Object generalRequest) throws Exception {
        GeneralRequest request = (GeneralRequest) generalRequest;
        session.authCodeRequest.setName("Ras Auth Code");
        session.authCodeRequest.setTerminate(false);
        return this.session.authCodeRequest
                .applyHeaders(request.getHeaders())
                .applyUrl(request.getUrl())
                .applyRequestMethod("POST")
                .applyPayload(request.getBody())
                .setTimeouts(60000L, 60000L)
                .asObservable()
                .cast(Response.class)
                .observeOn(Schedulers.io())
                .map(new AuthCodeResponseMapper(this, request))
                .subscribeOn(Schedulers.io())
                .share();
    }
}
