/*
 * Records a FIDO processing error into the parent FidoInitMapper's shared builder and flow name,
 * using the client's system-or-cached time. It builds the action, adds it to the client's session
 * actions and logs it under that flow. FidoInitMapper attaches it both to a failed processCommand
 * and to errors in the stream it returns.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

/**
 * Handles errors in Processing FIDO message in Obtaining {@code authentication code} or {@code access token} flow
 */
public final class FidoInitErrorHandler implements Consumer<Throwable> {
    public final FidoInitMapper parent;

    public FidoInitErrorHandler( final FidoInitMapper mapper ) {
        this.parent = mapper;
    }

    @Override
    public final void accept( final Throwable throwable ) throws Exception {
        final FidoInitMapper mapper = this.parent;
        BasClient basClient = mapper.controller;
        SessionAction.Builder sessionBuilder = mapper.actionBuilder;
        String flowName = mapper.flowName;
        ActionLogger.recordError( sessionBuilder, throwable, basClient.networkTime.getSystemOrCachedTime(), flowName );
        SessionAction action = sessionBuilder.build();
        basClient.sessionActions.add(action);
        ActionLogger.logAction( basClient.context, action,  flowName);
    }
}
