/*
 * Sends a register init request as a POST through the client's shared NetworkCallable. The HTTP
 * response is then mapped into its body string by RegisterInitResponseHandler, which uses
 * isAuthCode to pick the token type it records.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import io.reactivex.functions.Function;
import app.scheduler.Schedulers;

import okhttp3.Response;

public final class RegisterInitChain implements Function {
    public final BasClient client;
    public final SessionAction.Builder builder;
    public final boolean isAuthCode;

    public RegisterInitChain(BasClient client, boolean isAuthCode, SessionAction.Builder builder) {
        this.client = client;
        this.isAuthCode = isAuthCode;
        this.builder = builder;
    }

    @Override
    public Object apply(Object o) throws Exception {
        GeneralRequest generalRequest = (GeneralRequest) o;
        client.networkCallable.setName("Bas Reg Init");
        // ofType drops any emission that is not an OkHttp Response. subscribeOn applies to the
        // whole upstream wherever it sits, so placing it after ofType still subscribes the network
        // call on the io scheduler.
        return client.networkCallable.applyHeaders(generalRequest.getHeaders())
                .applyUrl(generalRequest.getUrl())
                .applyRequestMethod("POST")
                .applyPayload(generalRequest.getBody())
                .asObservable()
                .ofType(Response.class)
                .subscribeOn(Schedulers.io())
                .map(new RegisterInitResponseHandler(this, generalRequest));

    }
}
