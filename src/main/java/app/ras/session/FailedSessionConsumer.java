/*
 * Error handler for a failed session request. When a context is present, it marks the client's log
 * as failed, refreshes the session's network time, records the error on the action builder, saves
 * the built action and clears the session's action list. With a null context it does nothing.
 */
package app.ras.session;

import android.content.Context;

import app.ras.RasRequestState;
import com.valsaro.commonssdk.ntp.NetworkTime;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

public final class FailedSessionConsumer
        implements Consumer {
    public final RasRequestState session;

    public final Context context;

    public final String clientId;

    public FailedSessionConsumer(RasRequestState session, Context context, String clientId) {
        this.session = session;
        this.context = context;
        this.clientId = clientId;
    }

    @Override
    public final void accept(Object it) throws Exception {
        Throwable error = (Throwable) it;
        if (context != null) {
            ActionLogger.getLog(clientId).setStatus("failed");
            session.networkTime = NetworkTime.getInstance();
            // Skipping when apiErrorCode is present keeps an error code that is already recorded
            // instead of overwriting it with this throwable's.
            if (!session.actionBuilder.isAvailable("apiErrorCode"))
                ActionLogger.recordError(session.actionBuilder, error, session.networkTime.getSystemOrCachedTime(), clientId);
            ActionLogger.saveAction(context, session.actionBuilder.build(), clientId);
            session.actions.clear();
        }
    }
}
