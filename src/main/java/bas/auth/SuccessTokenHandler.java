/*
 * On success, logs "success" and passes the token string to the client's finishFidoMessage; only
 * the client field of the parent AuthFinishChain is read.
 */
package bas.auth;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

/**
 * Handles success during access token process
 */
public final class SuccessTokenHandler implements Consumer<String> {
    public final AuthFinishChain parent;

    public SuccessTokenHandler(AuthFinishChain authFinishChain) {
        parent = authFinishChain;
    }

    @Override
    public final void accept(String token) throws Exception {
        AsdkLog.v( "success" );
        BasClient basClient = parent.client;
        basClient.finishFidoMessage(token);
    }
}
