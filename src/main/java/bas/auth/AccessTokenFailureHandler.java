/*
 * Records a failed access-token step. It logs the error message verbosely and records the error
 * into a new action builder, using the client's system-or-cached time and the flow name
 * "access_token". It then builds the action, appends it to the client's session actions and logs
 * it under the same flow.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

/**
 * Handles error in case failure during access token process
 */
public final class AccessTokenFailureHandler implements Consumer<Throwable> {
    public final AuthFinishChain parent;

    public AccessTokenFailureHandler(AuthFinishChain authFinishChain) {
        parent = authFinishChain;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        AsdkLog.v( "failed: " + throwable.getMessage() );
        BasClient basClient = parent.client;
        SessionAction.Builder sessionBuilder = new SessionAction.Builder();
        ActionLogger.recordError( sessionBuilder, throwable, basClient.networkTime.getSystemOrCachedTime(), "access_token" );
        SessionAction sessionAction = sessionBuilder.build();
        // The action is appended before it is logged, so it stays in the list even if logAction
        // throws.
        basClient.sessionActions.add(sessionAction);
        ActionLogger.logAction( basClient.context, sessionAction,  "access_token");
    }
}
