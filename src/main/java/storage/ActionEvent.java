/*
 * Collects a flow's name, provider and attributes through the nested Builder, and toActionLog
 * turns them into an ActionLog that ActionLogger.startAction records.
 */
package storage;

import java.util.HashMap;
import java.util.Map;

/** A flow start described by name, provider and attributes; {@link ActionLogger} turns it into an ActionLog. */
public class ActionEvent {
    private final String name;
    private final String provider;
    private final Map<String, String> attributes;

    private ActionEvent(String name, String provider, Map<String, String> attributes) {
        this.name = name;
        this.provider = provider;
        this.attributes = attributes;
    }

    public String getName() { return name; }
    public String getProvider() { return provider; }
    public Map<String, String> getAttributes() { return attributes; }

    /**
     * The name becomes the log's key and the attributes become its tags; setTags copies the map,
     * so the log keeps its own tags.
     */
    ActionLog toActionLog() {
        return new ActionLog.ActionLogBuilder().setName(name).setProvider(provider).setTags(attributes).build();
    }

    public static class Builder {
        private String name;
        private String provider;
        private Map<String, String> attributes = new HashMap<>();

        public Builder name(String name) { this.name = name; return this; }
        public Builder provider(String provider) { this.provider = provider; return this; }
        /**
         * Copies the given map, so later changes by the caller do not reach the event; a null map
         * throws NullPointerException.
         */
        public Builder attributes(Map<String, String> attributes) { this.attributes = new HashMap<>(attributes); return this; }
        public ActionEvent build() { return new ActionEvent(name, provider, attributes); }
    }
}
