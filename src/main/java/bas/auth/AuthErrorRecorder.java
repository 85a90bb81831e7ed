/*
 * On an error, records it into the shared action builder with the client's system-or-cached time.
 * The flow name is "auth_code" when authCode is set and "access_token" otherwise. It then builds
 * the action, appends it to the client's session actions and logs it under that flow name.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

/**
 * Creates and logs action if authentication error during obtaining {@code authentication code} or {@code access token} occurred
 */
public final class AuthErrorRecorder implements Consumer<Throwable> {
    public final BasClient controller;
    public final boolean authCode;
    public final SessionAction.Builder actionBuilder;

    public AuthErrorRecorder(BasClient basClient, boolean z, SessionAction.Builder builder) {
        controller = basClient;
        authCode = z;
        actionBuilder = builder;

    }

    @Override
    public final void accept(Throwable error) throws Exception {
        String flowName = authCode ? "auth_code" : "access_token";
        ActionLogger.recordError( actionBuilder, error, controller.networkTime.getSystemOrCachedTime(), flowName );
        // The builder is shared, so the built action also carries whatever was added to it earlier
        // in the chain.
        SessionAction action = actionBuilder.build();
        controller.sessionActions.add(action);
        ActionLogger.logAction( controller.context, action, flowName);
    }
}
