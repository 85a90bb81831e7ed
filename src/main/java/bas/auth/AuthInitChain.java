/*
 * Sends an auth init request as a POST through the client's shared NetworkCallable. RxJava then
 * maps the HTTP response into its body string with AuthInitResponseHandler, which uses the builder
 * and token kept here.
 */
package bas.auth;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import io.reactivex.functions.Function;
import app.scheduler.Schedulers;

import okhttp3.Response;

public final class AuthInitChain implements Function {
    public final BasClient client;
    public final String token;
    public final SessionAction.Builder builder;

    public AuthInitChain(BasClient client, SessionAction.Builder builder, String token) {
        this.client = client;
        this.builder = builder;
        this.token = token;

    }

    @Override
    public Object apply(Object o) throws Exception {
        GeneralRequest generalRequest = (GeneralRequest) o;
        // The client holds one NetworkCallable, so each call resets its name, headers, URL, method
        // and payload before building the observable.
        client.networkCallable.setName("Bas Auth Init");
        return client.networkCallable.applyHeaders(generalRequest.getHeaders())
                .applyUrl(generalRequest.getUrl())
                .applyRequestMethod("POST")
                .applyPayload(generalRequest.getBody())
                .asObservable()
                .subscribeOn(Schedulers.io())
                .ofType(Response.class)
                .map(new AuthInitResponseHandler(this, generalRequest));

    }
}
