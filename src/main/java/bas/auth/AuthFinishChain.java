/*
 * Takes the message string and returns the auth finish pipeline. AuthFinishRequest emits one
 * request, which is logged and mapped through flatMap and then passed to success handling, while
 * errors go to two error callbacks. Both request flags are false, so the request targets
 * API_AUTH_FINISH.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class AuthFinishChain implements Function {
    public final BasClient client;
    public final UserInfo userInfo;
    public final String uuid;
    public final String authorization;

    public AuthFinishChain(BasClient client, UserInfo userInfo, String uuid, String authorization) {
        this.client = client;
        this.userInfo = userInfo;
        this.uuid = uuid;
        this.authorization = authorization;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) throws Exception {
        String message = (String) o;
        // A new builder for each apply keeps each call's recorded data apart; this one instance is
        // shared by the logger, mapper and failure logger below.
        SessionAction.Builder builder = new SessionAction.Builder();
        // Replaces the process-wide RxJava error handler on every call.
        BasClient.installRxErrorHandler();
        return Observable.create(new AuthFinishRequest(client, userInfo, uuid, message,
                authorization, false, false))
                .doOnNext(new BasAuthFinishRequestLogger(client, builder))
                .flatMap(new BasAuthFinishRequestMapper(client, builder, false, false))
                .doOnError(
                        new AuthFailureLogger(client, builder, false, false))
                .doOnNext(new SuccessTokenHandler(this))
                .doOnError(new AccessTokenFailureHandler(this));
    }
}
