/*
 * Builds a notification-click analytics event from an optional title, body, destination, parameter
 * list and component id, then either hands it to EventRestructuring or returns it as JSON. The
 * Builder collects values through chained setters. build() and returnJsonObject() each create a
 * fresh NotificationClickEvent, whose private constructor copies the builder's current values. The
 * first four go into inherited NotificationClick properties through setters, and the component id
 * goes into this class's own field.
 */
package com.valsaro.pr.analyticssdk.sdk.event.clickevents;

import androidx.annotation.RestrictTo;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsaro.analytics.events.pojos.event.eventdata.analytics.EventParameter;
import com.valsaro.analytics.events.pojos.event.eventdata.analytics.useraction.NotificationClick;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.EventRestructuring;

import java.util.List;

/**
 * Extends Generated Model for NotificationClick event.
 */
public class NotificationClickEvent extends NotificationClick {

    /**
     * Held here rather than on NotificationClick, so it is serialized as an extra componentId key
     * next to the inherited fields.
     */
    private String componentId;

    private NotificationClickEvent(Builder builder) {
        this.setNotificationTitle(builder.getNotificationTitle(builder));
        this.setNotificationBody(builder.getNotificationBody(builder));
        this.setNotificationDestination(builder.getNotificationDestination(builder));
        this.setNotificationData(builder.getNotificationEventParameterList(builder));
        componentId = builder.getComponentId(builder);
    }

    /**
     * Serializes with a default Gson, which includes the inherited fields and omits any that are
     * null, then parses the string back into a tree. The cast holds because serializing an object
     * yields a JSON object.
     */
    public JsonObject toJson() {
        String jsonComponent = new GsonBuilder().create().toJson(this);
        return (JsonObject) new JsonParser().parse(jsonComponent);
    }

    /**
     * notification click event builder
     */
    public static class Builder {

        private String componentId;
        private List<EventParameter> eventParameterList;
        private String notificationBody;
        private String notificationDestination;
        private String notificationTitle;


        /**
         * notification click event builder constructor
         *
         * @param notificationTitle   notification title
         */
        public Builder(String notificationTitle) {
            this.notificationTitle = notificationTitle;
        }

        /**
         * Each private getter reads from the builder passed in, and the constructor always passes
         * the builder itself.
         */
        private String getComponentId(Builder builder) {
            return builder.componentId;
        }

        private List getNotificationEventParameterList(Builder builder) {
            return builder.eventParameterList;
        }

        private String getNotificationBody(Builder builder) {
            return builder.notificationBody;
        }

        private String getNotificationDestination(Builder builder) {
            return builder.notificationDestination;
        }

        private String getNotificationTitle(Builder builder) {
            return builder.notificationTitle;
        }

        /*Build for notification click event model*/
        public void build() {
            EventRestructuring.getInstance().notificationClickEvent(new NotificationClickEvent(this));
        }

        public Builder componentId(String componentId) {
            this.componentId = componentId;
            return this;
        }

        public Builder notificationBody(String notificationBody) {
            this.notificationBody = notificationBody;
            return this;
        }

        public Builder notificationDestination(String notificationDestination) {
            this.notificationDestination = notificationDestination;
            return this;
        }

        public Builder notificationEventParameterList(List<EventParameter> eventParameterList) {
            this.eventParameterList = eventParameterList;
            return this;
        }

        /**
         * Produces the JSON without passing the event to EventRestructuring, and is restricted to
         * the library group.
         */
        public @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        JsonObject returnJsonObject() {
            return new NotificationClickEvent(this).toJson();
        }
    }
}
