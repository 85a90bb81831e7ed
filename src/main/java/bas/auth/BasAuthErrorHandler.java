/*
 * Logs a failed auth finish from the FIDO message flow as a session action. The client and the
 * push flag are read from the shared FidoMessageHandler.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

public final class BasAuthErrorHandler implements Consumer {

    public final FidoMessageHandler flowState;

    public BasAuthErrorHandler(FidoMessageHandler flowState) {
        this.flowState = flowState;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        AsdkLog.v("basAuthFinish failed: "+throwable.getMessage());
        // A new builder is made for each failure, so no fields carry over between errors.
        SessionAction.Builder builder = new SessionAction.Builder();
        // Push-started flows log as "bio_push", and all others log as "auth_code".
        String flow = flowState.isFromPush ? "bio_push" : "auth_code";
        ActionLogger.populateBuilder(builder, throwable, flowState.client.networkTime.getSystemOrCachedTime(), flow);
        SessionAction action = builder.build();
        flowState.client.sessionActions.add(action);
        ActionLogger.logAction(flowState.client.context, action, flow);
    }
}
