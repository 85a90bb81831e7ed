/*
 * Logs a failed auth flow as a session action. The shared builder is filled with the error and the
 * current or cached time, then built, kept in client.sessionActions and written out under the flow
 * name.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

public final class AuthFlowErrorHandler implements Consumer {

    public final BasClient client;
    public final boolean isChange;
    public final SessionAction.Builder builder;

    public AuthFlowErrorHandler(BasClient client, boolean isChange, SessionAction.Builder builder) {
        this.client = client;
        this.isChange = isChange;
        this.builder = builder;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        // isChange true logs under "auth_code", false under "access_token".
        String flow = isChange ? "auth_code" : "access_token";
        ActionLogger.populateBuilder(builder, throwable, client.networkTime.getSystemOrCachedTime(), flow);
        SessionAction action = builder.build();
        client.sessionActions.add(action);
        ActionLogger.logAction(client.context, action, flow);
    }
}
