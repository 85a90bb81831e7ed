/*
 * Starts a page view. The Builder constructor creates a view UUID in the shared PageUUID singleton
 * and registers it with a time tracker. It also gives the page a separate random UUID and records
 * the page id and type there. The resulting model carries the type, id, view UUID, URL and
 * component id. build() hands the model to EventRestructuring, and returnJsonObject() only
 * serializes it.
 */
package com.valsaro.pr.analyticssdk.sdk.event.page;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import androidx.annotation.RestrictTo;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsaro.analytics.events.pojos.event.eventdata.analytics.activity.PageViewStart;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.EventRestructuring;

import java.util.UUID;

/**
 * Page View Start event model
 */
public class PageViewStartModel extends PageViewStart {

    private String pageType;
    private UUID pageUUID;
    private String pageId;
    private String webPageURL;
    private String componentIdInfo;


    PageViewStartModel(PageViewStartModel.Builder builder) {

        this.pageType = builder.getPageType5(builder);
        this.pageUUID = builder.getPageUUID(builder);
        this.pageId = builder.getPageId5(builder);
        this.webPageURL = builder.getWebURL(builder);
        this.componentIdInfo = builder.getComponentIdInfo4(builder);

    }

    public String getComponentIdInfo() {
        return componentIdInfo;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageType() {
        return pageType;
    }

    public String getWebPageURL() {
        return webPageURL;
    }


    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public JsonObject toJson() {

        // Default Gson serialization of the declared and inherited non-null fields, re-parsed into
        // a JsonObject.
        String jsonComponent = new GsonBuilder().create().toJson(this);
        return (JsonObject) new JsonParser().parse(jsonComponent);
    }


    public static class Builder {

        private final UUID pageUUID;
        private final String pageType;
        private String pageId;
        private String webURL;
        private String componentIdInfo;

        public Builder(String pageType, String pageId) {

            this.pageType = pageType;
            this.pageId = pageId;

            // Generated separately from the view UUID and stored only through setPageUUID, so the
            // model itself never carries it.
            UUID uuid = UUID.randomUUID();

            // The view UUID is read right after newViewUUID, then keyed to pageId and given a time
            // tracker, the same registration PageViewAdobeModel.Builder performs.
            PageUUID.getInstance().newViewUUID();
            this.pageUUID = PageUUID.getInstance().getViewUUID();
            PageUUID.getInstance().setViewUUID(this.pageUUID, pageId);
            PageUUID.getInstance().setTimeTracker(this.pageUUID);

            PageUUID.getInstance().setPageUUID(pageId, uuid);

            // Calls setPageIdFromExist with pageId whatever the page type, then records the type
            // under pageId.
            PageUUID.getInstance().setPageIdFromExist(pageId);

            PageUUID.getInstance().setPageType(pageId, pageType);

        }

        private String getComponentIdInfo4(Builder builder) {
            return builder.componentIdInfo;
        }

        private String getPageId5(Builder builder) {
            return builder.pageId;
        }

        private String getPageType5(Builder builder) {
            return builder.pageType;
        }

        private UUID getPageUUID(Builder builder) {
            return builder.pageUUID;
        }

        private String getWebURL(Builder builder) {
            return builder.webURL;
        }

        public void build() {

            EventRestructuring.getInstance().pageViewStart(new PageViewStartModel(this));
        }

        public Builder componentId(String componentId) {
            this.componentIdInfo = componentId;
            return this;
        }

        public @RestrictTo(LIBRARY_GROUP)
        JsonObject returnJsonObject() {
            return new PageViewStartModel(this).toJson();
        }

        /**
         * For "Webview" pages the URL also goes to setPageIdFromExist, after the constructor
         * already passed pageId. pageType must be non-null here.
         */
        public Builder webUrl(String webUrl) {

            if(pageType.equals("Webview"))
             PageUUID.getInstance().setPageIdFromExist(webUrl);

            this.webURL = webUrl;

            return this;
        }

    }

}
