/*
 * Takes the message string and builds the register finish pipeline. RegisterFinishRequest emits
 * one request, its route is recorded, BasRegFinishRequestMapper then maps it, and errors go to
 * AuthFlowErrorHandler. isAuthCode is passed to the request, the mapper and the error handler
 * alike.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class RegisterFinishChain implements Function {
    public final BasClient client;
    public final UserInfo userInfo;
    public final String ssoSessionId;
    public final String uuid;
    public final boolean isAuthCode;
    public final String authorization;

    public RegisterFinishChain(BasClient client, UserInfo userInfo, String ssoSessionId,
            String uuid, boolean isAuthCode, String authorization) {
        this.client = client;
        this.userInfo = userInfo;
        this.ssoSessionId = ssoSessionId;
        this.uuid = uuid;
        this.isAuthCode = isAuthCode;
        this.authorization = authorization;
    }

    @Override
    public Object apply(Object o) throws Exception {
        String message = (String) o;
        // A fresh builder for each apply, shared by the recorder, mapper and error handler of this
        // call only.
        SessionAction.Builder builder = new SessionAction.Builder();
        BasClient.installRxErrorHandler();
        // Uses map rather than flatMap, so the mapper returns its value directly; the final
        // doOnError sees errors from both the request and the mapper.
        return Observable.create(
                new RegisterFinishRequest(client, userInfo, ssoSessionId, uuid,
                        message, isAuthCode, authorization))
                .doOnNext(new ApiRouteRecorder(client, builder))
                .map(new BasRegFinishRequestMapper(client, builder, isAuthCode))
                .doOnError(new AuthFlowErrorHandler(client, isAuthCode, builder));
    }
}
