/*
 * Records a failed auth finish. It logs the message, then fills the shared builder with the error,
 * the current or cached network time and a flow name. The built action is stored in
 * client.sessionActions and written out under that flow name.
 */
package bas.auth;

import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

public final class AuthFailureLogger implements Consumer {

    public final BasClient client;
    public final SessionAction.Builder builder;
    public final boolean isBio;
    public final boolean isPush;

    public AuthFailureLogger(BasClient client, SessionAction.Builder builder, boolean isBio, boolean isPush) {
        this.client = client;
        this.builder = builder;
        this.isBio = isBio;
        this.isPush = isPush;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        AsdkLog.v("basAuthFinish failure: " + throwable.getMessage());
        // Example: isBio true and isPush false gives "auth_code", and isBio false gives
        // "access_token" whatever isPush is.
        String flow = isBio ? (isPush ? "bio_push" : "auth_code") : "access_token";
        ActionLogger.populateBuilder(builder, throwable, client.networkTime.getSystemOrCachedTime(), flow);
        SessionAction action = builder.build();
        client.sessionActions.add(action);
        ActionLogger.logAction(client.context, action, flow);
    }
}
