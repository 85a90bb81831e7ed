/*
 * Holds one flow's report header as mutable fields, filled through ActionLogBuilder, whose build
 * copies the values into a fresh log, or through the setters afterwards. Several methods write the
 * same field under different names, so the last call wins. toReportMap flattens the header in a
 * fixed order for ActionLogger.createReport, and endWith records a failed end.
 */
package storage;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The header of one reported flow: which action and flow it is, who ran it, with which OAuth
 * parameters, its status and failure. {@link ActionLogger} keeps one per flow key and sends it, with
 * the flow's session actions, when the flow ends.
 */
public class ActionLog {
    /**
     * Reported as "action"; setAction, setName, setTag and flowName in the builder all write it.
     */
    private String key;
    /**
     * Written by setFlow, setEvent and setEventType; ActionLogger.recordFlowEnd and sendLog fill
     * it only when it is still null.
     */
    private String flow;
    private String provider;
    private String serviceName;
    private String flowComponent;
    private Map<String, String> oauthParams;
    private Map<String, String> tags;
    private String userId;
    private String sessionTtl;
    private String clientId;
    private String transId;
    private String environment;
    private String status;
    private String errorCode;
    private String errorMessage;
    /**
     * Zero until set; ActionLogger.startAction stamps the current time on a log whose timestamp is
     * still 0.
     */
    private long timestamp;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getFlow() { return flow; }
    public void setFlow(String flow) { this.flow = flow; }
    public String getProvider() { return provider; }
    public String getServiceName() { return serviceName; }
    public String getFlowComponent() { return flowComponent; }
    public Map<String, String> getOauthParams() { return oauthParams; }
    public Map<String, String> getTags() { return tags; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getSessionTtl() { return sessionTtl; }
    /**
     * String.valueOf turns any value into text, so an Integer 3600 is stored as "3600"; null stays
     * null rather than becoming the text "null".
     */
    public void setSessionTtl(Object sessionTtl) { this.sessionTtl = sessionTtl == null ? null : String.valueOf(sessionTtl); }
    public String getClientId() { return clientId; }
    public String getTransId() { return transId; }
    public void setTransId(String transId) { this.transId = transId; }
    public String getEnvironment() { return environment; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public void setResult(String status) { this.status = status; }
    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    /**
     * errorMessage also backs the failure and termination reasons, so setErrorMessage,
     * setFailureReason and setTerminationReason overwrite one another, and failureReason returns
     * whichever ran last.
     */
    public String failureReason() { return errorMessage; }
    public void setFailureReason(String reason) { this.errorMessage = reason; }
    public void setTerminationReason(String reason) { this.errorMessage = reason; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    /** Ends the flow as failed for {@code reason}. */
    public void endWith(String reason) {
        // Only status and errorMessage change; an errorCode set earlier stays in place.
        this.status = "failed";
        this.errorMessage = reason;
    }

    /** The fields a report carries for this flow. */
    public Map<String, Object> toReportMap() {
        // LinkedHashMap keeps insertion order, so the report lists action and flow first and
        // timestamp last.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("action", key);
        map.put("flow", flow);
        // These five entries are left out when null, while the entries from userId on are always
        // present, null or not; timestamp goes in as a boxed Long.
        if (provider != null) map.put("provider", provider);
        if (serviceName != null) map.put("serviceName", serviceName);
        if (flowComponent != null) map.put("flowComponent", flowComponent);
        // The tags and OAuth maps go in by reference, not as copies.
        if (tags != null) map.put("tags", tags);
        if (oauthParams != null) map.put("oauthParams", oauthParams);
        map.put("userId", userId);
        map.put("sessionTtl", sessionTtl);
        map.put("clientId", clientId);
        map.put("transId", transId);
        map.put("environment", environment);
        map.put("status", status);
        map.put("errorCode", errorCode);
        map.put("errorMessage", errorMessage);
        map.put("timestamp", timestamp);
        return map;
    }

    public static class ActionLogBuilder {
        private final ActionLog log = new ActionLog();

        public ActionLogBuilder setAction(String action) { log.key = action; return this; }
        public ActionLogBuilder setName(String name) { log.key = name; return this; }
        public ActionLogBuilder setTag(String tag) { log.key = tag; return this; }
        public ActionLogBuilder flowName(String flowName) { log.key = flowName; return this; }
        public ActionLogBuilder setFlow(String flow) { log.flow = flow; return this; }
        public ActionLogBuilder setEvent(String event) { log.flow = event; return this; }
        public ActionLogBuilder setEventType(String event) { log.flow = event; return this; }
        public ActionLogBuilder flowComponent(String component) { log.flowComponent = component; return this; }
        public ActionLogBuilder setProvider(String provider) { log.provider = provider; return this; }
        public ActionLogBuilder setServiceName(String serviceName) { log.serviceName = serviceName; return this; }
        /**
         * Copies the map so later changes by the caller do not reach the log; setParams and
         * oAuthParams go through setOauthParams under the same rule.
         */
        public ActionLogBuilder setTags(Map<String, String> tags) { log.tags = tags == null ? null : new HashMap<>(tags); return this; }
        public ActionLogBuilder setOauthParams(Map<String, String> params) { log.oauthParams = params == null ? null : new HashMap<>(params); return this; }
        public ActionLogBuilder setParams(Map<String, String> params) { return setOauthParams(params); }
        public ActionLogBuilder oAuthParams(Map<String, String> params) { return setOauthParams(params); }
        public ActionLogBuilder setUserId(String userId) { log.userId = userId; return this; }
        /**
         * Goes through ActionLog.setSessionTtl, so the value is stored as text in the same way.
         */
        public ActionLogBuilder setSessionTtl(Object sessionTtl) { log.setSessionTtl(sessionTtl); return this; }
        public ActionLogBuilder setStatus(String status) { log.status = status; return this; }
        public ActionLogBuilder setClientId(String clientId) { log.clientId = clientId; return this; }
        public ActionLogBuilder setTransId(String transId) { log.transId = transId; return this; }
        public ActionLogBuilder setEnvironment(String environment) { log.environment = environment; return this; }
        /** The context is not kept; the log only records values. */
        public ActionLogBuilder setContext(Context context) { return this; }

        public ActionLog build() {
            // A fresh log on each call means later setter calls on this builder do not change logs
            // already built, though the tags and OAuth maps are the same map objects in both.
            ActionLog copy = new ActionLog();
            copy.key = log.key;
            copy.flow = log.flow;
            copy.provider = log.provider;
            copy.serviceName = log.serviceName;
            copy.flowComponent = log.flowComponent;
            copy.oauthParams = log.oauthParams;
            copy.tags = log.tags;
            copy.userId = log.userId;
            copy.sessionTtl = log.sessionTtl;
            copy.clientId = log.clientId;
            copy.transId = log.transId;
            copy.environment = log.environment;
            // errorCode and errorMessage are not copied, so they are null on every built log;
            // ActionLogger.logSession sets them on the built log afterwards.
            copy.status = log.status;
            // The builder has no timestamp setter, so this always copies 0.
            copy.timestamp = log.timestamp;
            return copy;
        }
    }
}
