/*
 * Logs an error under the "missing_flow" name. The shared builder is filled and built, the action
 * is kept on the client and written out, and then the session id is logged under the same name.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

public final class MissingFlowErrorHandler implements Consumer {

    public final BasClient client;
    public final SessionAction.Builder builder;
    public final String sessionId;

    public MissingFlowErrorHandler(BasClient client, SessionAction.Builder builder, String sessionId) {
        this.client = client;
        this.builder = builder;
        this.sessionId = sessionId;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        String flow = "missing_flow";
        ActionLogger.populateBuilder(builder, throwable, client.networkTime.getSystemOrCachedTime(), flow);
        SessionAction action = builder.build();
        client.sessionActions.add(action);
        ActionLogger.logAction(client.context, action, flow);
        // Only this handler also records the session itself, keyed by sessionId.
        ActionLogger.logSession(client.context, sessionId, flow);
    }
}
