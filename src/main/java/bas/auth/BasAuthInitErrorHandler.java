/*
 * On an init failure, logs the message verbosely and records the error into the shared builder
 * with the client's system-or-cached time under the flow type given at construction. It then
 * builds the action, adds it to the session actions and logs it. Unlike AuthErrorRecorder, the
 * caller passes the flow name in rather than having it chosen from a flag.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

/**
 * Logs initialization failure and builds corresponding action
 */
public final class BasAuthInitErrorHandler implements Consumer<Throwable> {
    public final BasClient controller;
    public final SessionAction.Builder actionBuilder;
    public final String flowType;

    public BasAuthInitErrorHandler(BasClient basClient, SessionAction.Builder builder, String flowType) {
        controller = basClient;
        actionBuilder = builder;
        this.flowType = flowType;
    }

    @Override
    public final void accept(Throwable error) throws Exception {
        AsdkLog.v( "basAuthInit error: " + error.getMessage() );
        BasClient basClient = controller;
        SessionAction.Builder builder = actionBuilder;
        String flowType = this.flowType;
        ActionLogger.recordError( builder, error, basClient.networkTime.getSystemOrCachedTime(), flowType );
        SessionAction action = builder.build();
        basClient.sessionActions.add(action );
        ActionLogger.logAction( basClient.context, action, flowType);
    }
}
