/*
 * Error handler for the logout call. It always logs the error message. With a non-null context it
 * also marks the logout log entry failed, records the error with fresh network time, saves the
 * built action and clears the session's actions. It then stamps the log with the stored session
 * TTL and sends it under flowName.
 */
package app.ras.session;

import android.content.Context;

import app.ras.RasRequestState;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.ras.utils.RasPrefs;

import auth.AuthCodeService;
import io.reactivex.functions.Consumer;
import storage.ActionLog;
import storage.ActionLogger;

public final class LogoutErrorConsumer
        implements Consumer {
    public final RasRequestState session;

    public final Context context;

    public final String flowName;

    public LogoutErrorConsumer(RasRequestState session, Context context, String flowName) {
        this.session = session;
        this.context = context;
        this.flowName = flowName;
    }

    @Override
    public final void accept(Object it) throws Exception {
        Throwable error = (Throwable) it;
        AsdkLog.e("Logout Response " + error.getMessage());
        if (context != null) {
            session.networkTime = NetworkTime.getInstance();
            ActionLogger.getLog("logout").setStatus("failed");
            // Unlike the session error consumers, this records the error even when apiErrorCode is
            // already set on the builder.
            ActionLogger.recordError(session.actionBuilder, error, session.networkTime.getSystemOrCachedTime(), "logout");
            ActionLogger.saveAction(context, session.actionBuilder.build(), "logout");
            session.actions.clear();
            ActionLog log = ActionLogger.getLog("logout");
            String sessionTtl = RasPrefs.getInstance().readString("com.valsaro.rassdk_session_ttl", null);
            // A missing TTL leaves the log's TTL null; otherwise the formatted value is converted
            // to a string.
            log.setSessionTtl(sessionTtl != null ? "" + AuthCodeService.formatSessionTtl(context, sessionTtl) : sessionTtl);
            ActionLogger.sendLog(context, log, flowName, "logout");
        }
    }
}
