package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.valsaro.commonssdk.models.RemApiDetails;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.remreporting.RemReport;
import com.valsaro.remreporting.RemService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the flows the SDK reports (login, logout, DAT token, push ...). Each flow has a key (its
 * name, or a session id); under it the logger keeps one {@link ActionLog} (who, what, status) and
 * the {@link SessionAction}s of its steps. When the flow ends with a DAT token the two become one
 * {@link RemReport} for sending; a DAT-token flow that ends without a token is kept in preferences
 * until a token comes.
 *
 * Callers name the same operations differently; the groups below are: start or look up a flow,
 * add a step, fill a step from a response, fill a step from an error, end a flow.
 */
public final class ActionLogger {

    private static final String PREFS = "asdk_action_logger";
    private static final String KEY_STORED_REPORT = "stored_dat_rem_report";
    private static final String DAT_FLOW = "dat_token";

    private static final Map<String, ActionLog> logs = new HashMap<>();
    private static final Map<String, List<SessionAction>> actions = new HashMap<>();
    private static String currentKey;

    private ActionLogger() {
    }

    // ---------------------------------------------------------------- start or look up a flow

    /** The log of flow {@code key}, made empty if the flow has none yet. */
    public static synchronized ActionLog getActionLog(String key) {
        ActionLog log = logs.get(key);
        if (log == null) {
            log = new ActionLog.ActionLogBuilder().setAction(key).build();
            logs.put(key, log);
        }
        return log;
    }

    public static ActionLog startAction(String key) { return getActionLog(key); }
    public static ActionLog start(String key) { return getActionLog(key); }
    public static ActionLog getLog(String key) { return getActionLog(key); }
    public static ActionLog getSession(String key) { return getActionLog(key); }
    public static ActionLog forFlow(String key) { return getActionLog(key); }
    public static ActionLog forSession(String key) { return getActionLog(key); }
    public static ActionLog getTracker(String key) { return getActionLog(key); }
    public static ActionLog getReporter(String key) { return getActionLog(key); }
    public static ActionLog getAction(String key) { return getActionLog(key); }
    public static ActionLog getSessionData(String key) { return getActionLog(key); }
    public static ActionLog getPrimaryAppParams(String key) { return getActionLog(key); }

    /** The log of the flow started last, or null. */
    public static synchronized ActionLog getCurrentLog() {
        return currentKey == null ? null : logs.get(currentKey);
    }

    public static ActionLog getPrimaryAppParams() { return getCurrentLog(); }

    /** The log of the flow started last (made empty if none was started). */
    public static synchronized ActionLog getInstance(Context context) {
        return getActionLog(currentKey != null ? currentKey : "missing_flow");
    }

    /** Starts flow {@code key} with {@code log}; steps recorded earlier under the key are dropped. */
    public static synchronized void startAction(Context context, String key, ActionLog log) {
        if (log.getKey() == null) log.setKey(key);
        if (log.getTimestamp() == 0L) log.setTimestamp(System.currentTimeMillis());
        logs.put(key, log);
        actions.put(key, new ArrayList<>());
        currentKey = key;
    }

    public static void startAction(Context context, String key, ActionEvent event) { startAction(context, key, event.toActionLog()); }
    public static void startActionLog(Context context, String key, ActionLog log) { startAction(context, key, log); }
    public static void savePrimaryAppParams(Context context, String key, ActionLog log) { startAction(context, key, log); }
    public static void saveActionLog(Context context, String key, ActionLog log) { startAction(context, key, log); }
    public static void logEvent(Context context, String key, ActionLog log) { startAction(context, key, log); }
    public static void setupLogging(Context context, String key, ActionLog log) { startAction(context, key, log); }

    /** Records under flow {@code flow} the session id it belongs to. */
    public static synchronized void logSession(Context context, String sessionId, String flow) {
        ActionLog log = getActionLog(flow);
        Map<String, String> tags = log.getTags() != null ? new HashMap<>(log.getTags()) : new HashMap<>();
        tags.put("session_id", sessionId);
        ActionLog updated = new ActionLog.ActionLogBuilder().setAction(log.getKey()).setFlow(log.getFlow())
                .setProvider(log.getProvider()).setServiceName(log.getServiceName()).setTags(tags)
                .setOauthParams(log.getOauthParams()).setUserId(log.getUserId()).setSessionTtl(log.getSessionTtl())
                .setStatus(log.getStatus()).setClientId(log.getClientId()).setTransId(log.getTransId())
                .setEnvironment(log.getEnvironment()).build();
        updated.setErrorCode(log.getErrorCode());
        updated.setErrorMessage(log.getErrorMessage());
        updated.setTimestamp(log.getTimestamp());
        logs.put(flow, updated);
    }

    /** The steps recorded so far under {@code key}. */
    public static synchronized ArrayList<SessionAction> getActions(String key) {
        List<SessionAction> list = actions.get(key);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static List<SessionAction> getSessionActions(String key) { return getActions(key); }

    // ---------------------------------------------------------------- add a step

    public static synchronized void logAction(Context context, SessionAction action, String key) {
        if (action == null) return;
        List<SessionAction> list = actions.get(key);
        if (list == null) {
            list = new ArrayList<>();
            actions.put(key, list);
        }
        list.add(action);
        AsdkLog.v("session action [%s]: %s", key, action);
    }

    public static void log(Context context, SessionAction action, String key) { logAction(context, action, key); }
    public static void logSessionAction(Context context, SessionAction action, String key) { logAction(context, action, key); }
    public static void saveAction(Context context, SessionAction action, String key) { logAction(context, action, key); }
    public static void sendAction(Context context, SessionAction action, String key) { logAction(context, action, key); }
    public static void addAction(Context context, SessionAction action, String key) { logAction(context, action, key); }
    public static void saveSessionAction(Context context, SessionAction action, String key) { logAction(context, action, key); }
    public static void submitAction(Context context, SessionAction action, String key) { logAction(context, action, key); }
    public static void flushActionLog(Context context, SessionAction action, String key) { logAction(context, action, key); }
    public static void reportSessionAction(Context context, SessionAction action, String key) { logAction(context, action, key); }

    /** Adds {@code action} to the flow started last. */
    public static synchronized void reportSessionAction(Object reporter, SessionAction action, Context context) {
        logAction(context, action, currentKey != null ? currentKey : "missing_flow");
    }

    /** A failed web step: {@code message} at {@code url}; the flow is marked failed. */
    public static void logWebError(String message, String url, String key) {
        SessionAction action = new SessionAction.Builder()
                .put("apiRoute", url).put("status", "failed").put("systemMessage", message)
                .addTimestamp("actionEndTime", System.currentTimeMillis()).build();
        getActionLog(key).endWith(message);
        logAction(null, action, key);
    }

    // ---------------------------------------------------------------- fill a step from a response

    /**
     * Ends an API step: end time, route, and, when the builder's apiHttpStatus is not 2xx, the
     * response and request bodies with the step marked failed.
     */
    public static SessionAction buildAction(SessionAction.Builder builder, String response, String request,
                                            long time, String route, String key) {
        builder.addTimestamp("apiEndTime", time);
        if (route != null && !route.isEmpty() && !builder.isAvailable("apiRoute")) builder.put("apiRoute", route);
        Object status = builder.get("apiHttpStatus");
        if (status != null && !String.valueOf(status).startsWith("2")) {
            builder.put("status", "failed").put("failureReason", String.valueOf(status))
                    .put("responseBody", response).put("requestBody", request);
        }
        return builder.build();
    }

    public static SessionAction createAction(SessionAction.Builder b, String response, String request, long time, String route, String key) { return buildAction(b, response, request, time, route, key); }
    public static SessionAction buildSessionAction(SessionAction.Builder b, String response, String request, long time, String route, String key) { return buildAction(b, response, request, time, route, key); }
    public static SessionAction buildApiAction(SessionAction.Builder b, String response, String request, long time, String route, String key) { return buildAction(b, response, request, time, route, key); }
    public static SessionAction buildActionLog(SessionAction.Builder b, String response, String request, long time, String route, String key) { return buildAction(b, response, request, time, route, key); }

    /**
     * Ends a web step: the page or result, the parameters sent, and a description; a non-empty
     * description marks the step failed.
     */
    public static SessionAction recordResponse(SessionAction.Builder builder, String result, String params,
                                               long time, String description, String key) {
        builder.addTimestamp("actionEndTime", time).put("result", result).put("params", params);
        if (description != null && !description.isEmpty()) {
            builder.put("status", "failed").put("failureReason", description);
        }
        return builder.build();
    }

    public static SessionAction buildResponseAction(SessionAction.Builder b, String result, String params, long time, String description, String key) { return recordResponse(b, result, params, time, description, key); }
    public static SessionAction buildSuccessAction(SessionAction.Builder b, String result, String params, long time, String description, String key) { return recordResponse(b, result, params, time, description, key); }

    public static SessionAction createSessionAction(SessionAction.Builder b, String description, String params, long time, String route, Context context) {
        if (route != null && !route.isEmpty()) b.put("apiRoute", route);
        return recordResponse(b, null, params, time, description, null);
    }

    /** The step of one API call described by {@code details}; null when there are no details. */
    public static SessionAction createSessionAction(RemApiDetails details) {
        if (details == null) return null;
        SessionAction.Builder builder = new SessionAction.Builder()
                .put("apiRoute", details.getRequest().getUrl())
                .put("apiProvider", details.getApiProvider())
                .put("apiHttpStatus", String.valueOf(details.getResponse().getStatus()))
                .addTimestamp("apiStartTime", details.getApiStartTime());
        return buildAction(builder, String.valueOf(details.getResponse().getResponseData()),
                details.getRequest().getBody(), details.getApiEndTime(), details.getRequest().getUrl(), details.getFlowName());
    }

    // ---------------------------------------------------------------- fill a step from an error

    /** Marks the step and the flow {@code key} failed with the throwable's code and message. */
    public static void addError(SessionAction.Builder builder, Throwable throwable, long time, String key) {
        String code = throwable instanceof ASDKException ? ((ASDKException) throwable).getCode()
                : throwable != null ? throwable.getClass().getSimpleName() : null;
        String message = throwable != null ? throwable.getMessage() : null;
        builder.addTimestamp("actionEndTime", time).put("status", "failed")
                .put("failureReason", code).put("systemMessage", message);
        if (key != null) {
            ActionLog log = getActionLog(key);
            log.setStatus("failed");
            log.setErrorCode(code);
            log.setErrorMessage(message);
        }
    }

    public static void recordError(SessionAction.Builder b, Throwable t, long time, String key) { addError(b, t, time, key); }
    public static void applyError(SessionAction.Builder b, Throwable t, long time, String key) { addError(b, t, time, key); }
    public static void populateBuilder(SessionAction.Builder b, Throwable t, long time, String key) { addError(b, t, time, key); }
    public static void addErrorDetails(SessionAction.Builder b, Throwable t, long time, String key) { addError(b, t, time, key); }
    public static void addErrorAction(SessionAction.Builder b, Throwable t, long time, String key) { addError(b, t, time, key); }
    public static void fillErrorDetails(SessionAction.Builder b, Throwable t, long time, String key) { addError(b, t, time, key); }
    public static void recordException(SessionAction.Builder b, Throwable t, long time, String key) { addError(b, t, time, key); }
    public static void addException(SessionAction.Builder b, Throwable t, long time, String key) { addError(b, t, time, key); }
    public static void addFailureDetails(SessionAction.Builder b, Throwable t, long time, String key) { addError(b, t, time, key); }
    public static void populateSessionAction(SessionAction.Builder b, Throwable t, long time, String key) { addError(b, t, time, key); }

    /** A crash: the step gets the throwable, {@code log} is marked failed with it. */
    public static void addCrashAction(ActionLog log, SessionAction.Builder builder, Throwable throwable, long time) {
        addError(builder, throwable, time, null);
        log.setStatus("failed");
        log.setErrorCode(throwable instanceof ASDKException ? ((ASDKException) throwable).getCode() : "crash");
        log.setErrorMessage(throwable != null ? throwable.getMessage() : null);
    }

    // ---------------------------------------------------------------- end a flow

    /** Ends flow {@code key}: its log and steps become one report, sent with {@code dat}. */
    public static synchronized void logDat(Context context, String dat, String key) {
        ActionLog log = logs.remove(key);
        List<SessionAction> steps = actions.remove(key);
        if (key != null && key.equals(currentKey)) currentKey = null;
        if (log == null && steps == null) return;
        RemReport report = createReport(context, log, key);
        if (steps != null) report.prepareRemReport(steps);
        sendReport(context, report, dat, key);
    }

    public static void endAction(Context context, String dat, String key) { logDat(context, dat, key); }
    public static void endActionLog(Context context, String dat, String key) { logDat(context, dat, key); }
    public static void uploadLogs(Context context, String dat, String key) { logDat(context, dat, key); }
    public static void updateUserProfile(Context context, String dat, String key) { logDat(context, dat, key); }

    /** Ends flow {@code key} without a token (only a DAT-token flow is then kept for later). */
    public static void recordFlowEnd(Context context, String flowType, String key) {
        ActionLog log = getActionLog(key);
        if (log.getFlow() == null) log.setFlow(flowType);
        logDat(context, null, key);
    }

    public static void sendLog(Context context, ActionLog log, String flowName, String key) {
        if (log.getFlow() == null) log.setFlow(flowName);
        synchronized (ActionLogger.class) {
            logs.put(key, log);
        }
        logDat(context, null, key);
    }

    public static void sendActionLog(Context context, ActionLog log, String dat, String key) {
        synchronized (ActionLogger.class) {
            logs.put(key, log);
        }
        logDat(context, dat, key);
    }

    public static void saveLog(Context context, ActionLog log, String dat, String key) { sendActionLog(context, log, dat, key); }
    public static void logActionSubmitted(Context context, ActionLog log, String dat, String key) { sendActionLog(context, log, dat, key); }

    /** A report for flow {@code key} with {@code log} as its header. */
    public static RemReport createReport(Context context, ActionLog log, String key) {
        Map<String, Object> header = log != null ? log.toReportMap() : new LinkedHashMap<>();
        return new RemReport(key, log != null ? log.getServiceName() : null, header,
                log != null ? log.getProvider() : null, log != null ? log.getOauthParams() : null, null, null, null);
    }

    /**
     * Hands {@code report} to {@link RemService} to be sent with {@code dat}. Without a token only a
     * DAT-token report is kept (in preferences) for the next token; others are dropped.
     */
    public static synchronized void sendReport(Context context, RemReport report, String dat, String key) {
        if (dat == null || dat.isEmpty()) {
            if (DAT_FLOW.equals(report.getFlow()) && context != null) {
                prefs(context).edit().putString(KEY_STORED_REPORT, report.toString()).apply();
            }
            return;
        }
        RemService.INSTANCE.sendRemReports(report, dat);
    }

    /** Sends a stored report text with {@code dat} through {@link RemService}. */
    public static synchronized void sendRemReport(Context context, String storedReport, String dat, String key) {
        if (storedReport == null || storedReport.isEmpty() || dat == null) return;
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("storedReport", storedReport);
        RemService.INSTANCE.sendRemReports(new RemReport(key, null, header, null, null, null, null, null), dat);
    }

    /** The DAT-token report kept while no token was at hand, or null. */
    public static String readStoredRemReport(Context context) {
        return prefs(context).getString(KEY_STORED_REPORT, null);
    }

    /** Forgets the kept DAT-token report once a token {@code dat} is at hand. */
    public static void resetRemReport(Context context, String dat) {
        if (dat != null && !dat.isEmpty()) prefs(context).edit().remove(KEY_STORED_REPORT).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
