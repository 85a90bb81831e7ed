package com.valsaro.commonssdk.sessionaction;

import com.valsaro.remreporting.SessionActionData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One step of a reported flow (an API call, a user action, a failure) as named fields: actionName,
 * apiRoute, apiHttpStatus, apiStartTime ... Built with {@link Builder}.
 */
public class SessionAction extends SessionActionData {

    private final Map<String, Object> fields;

    private SessionAction(Map<String, Object> fields) {
        super(asString(fields.get("actionName")), asString(fields.get("actionStartTime")),
                asString(fields.get("apiRoute")), asString(fields.get("systemMessage")),
                asString(fields.get("userMessage")),
                fields.get("status") != null ? asString(fields.get("status")) : "success",
                asString(fields.get("failureReason")));
        this.fields = fields;
    }

    private static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public Map<String, Object> getFields() {
        return new LinkedHashMap<>(fields);
    }

    public Object get(String key) {
        return fields.get(key);
    }

    /** Whether the field {@code key} was set. */
    public boolean isAvailable(String key) {
        return fields.containsKey(key);
    }

    @Override
    public Map<String, Object> toReportMap() {
        Map<String, Object> map = super.toReportMap();
        map.putAll(fields);
        return map;
    }

    @Override
    public String toString() {
        return "SessionAction" + fields;
    }

    public static class Builder {
        private final Map<String, Object> fields = new LinkedHashMap<>();

        @SafeVarargs
        public final Builder addExtraAction(kotlin.Pair<String, String>... pairs) {
            for (kotlin.Pair<String, String> pair : pairs) {
                fields.put(pair.getFirst(), pair.getSecond());
            }
            return this;
        }

        @SafeVarargs
        public final Builder addExtraAction(android.util.Pair<String, String>... pairs) {
            for (android.util.Pair<String, String> pair : pairs) {
                fields.put(pair.first, pair.second);
            }
            return this;
        }

        /** Sets {@code key} to the time {@code millis} (ms since the epoch). */
        public Builder addTimestamp(String key, long millis) {
            fields.put(key, millis);
            return this;
        }

        public Builder put(String key, Object value) {
            fields.put(key, value);
            return this;
        }

        /** Sets {@code innerKey} to {@code value} inside the map held under {@code key} (made when missing). */
        @SuppressWarnings("unchecked")
        public Builder addExtraActionWithInnerAction(String key, String innerKey, String value) {
            Object inner = fields.get(key);
            if (!(inner instanceof Map)) {
                inner = new LinkedHashMap<String, Object>();
                fields.put(key, inner);
            }
            ((Map<String, Object>) inner).put(innerKey, value);
            return this;
        }

        public Object get(String key) {
            return fields.get(key);
        }

        /** Whether the field {@code key} was set. */
        public boolean isAvailable(String key) {
            return fields.containsKey(key);
        }

        public SessionAction build() {
            return new SessionAction(new LinkedHashMap<>(fields));
        }

        /** Makes this step the record of a crash: the throwable's class and message, failed at {@code millis}. */
        public Builder addCrashAction(Throwable throwable, long millis) {
            fields.put("actionName", "crash");
            fields.put("actionEndTime", millis);
            fields.put("status", "failed");
            fields.put("failureReason", throwable != null ? throwable.getClass().getName() : null);
            fields.put("systemMessage", throwable != null ? throwable.getMessage() : null);
            return this;
        }
    }
}
