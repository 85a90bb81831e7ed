/*
 * Error handler for session requests. With a non-null context, it refreshes the session's network
 * time and records the throwable on the action builder unless an apiErrorCode is already set. It
 * then saves the built action for the client and clears the session's actions. It leaves the
 * client's log status untouched and does nothing when the context is null.
 */
package app.ras.session;

import android.content.Context;

import app.ras.RasRequestState;
import com.valsaro.commonssdk.ntp.NetworkTime;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

public final class SessionErrorConsumer
        implements Consumer {
    public final RasRequestState session;

    public final Context context;

    public final String clientId;

    public SessionErrorConsumer(RasRequestState session, Context context, String clientId) {
        this.session = session;
        this.context = context;
        this.clientId = clientId;
    }

    @Override
    public final void accept(Object it) throws Exception {
        Throwable error = (Throwable) it;
        if (context != null) {
            session.networkTime = NetworkTime.getInstance();
            if (!session.actionBuilder.isAvailable("apiErrorCode"))
                ActionLogger.recordError(session.actionBuilder, error, session.networkTime.getSystemOrCachedTime(), clientId);
            ActionLogger.saveAction(context, session.actionBuilder.build(), clientId);
            session.actions.clear();
        }
    }
}
