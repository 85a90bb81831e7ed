/*
 * Starts a page view for reporting. It registers the view in the shared PageUUID singleton and
 * builds a model holding the page's type, id, view UUID, URL and component id. Registration
 * happens in the Builder constructors. Each one creates a new view UUID, ties it to the page id
 * and starts a time tracker for it. build() hands the model to EventRestructuring;
 * returnJsonObject() only serializes it.
 */
package com.valsaro.pr.analyticssdk.sdk.event.page;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import androidx.annotation.RestrictTo;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.EventRestructuring;

import java.util.UUID;

/**
 * page view adobe model
 */
public class PageViewAdobeModel {

    private String pageType;
    private UUID pageUUID;
    private String pageId;
    private String webPageURL;
    private String componentIdInfo;

    PageViewAdobeModel(PageViewAdobeModel.Builder builder) {

        this.pageType = builder.getPageType4(builder);
        this.pageUUID = builder.getPageUUID(builder);
        this.pageId = builder.getPageId4(builder);
        this.webPageURL = builder.getWebURL(builder);
        this.componentIdInfo = builder.getComponentIdInfo3(builder);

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


    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public JsonObject toJson() {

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

            // The view UUID is captured right after newViewUUID, then registered under pageId and
            // given a time tracker. PageViewStopModel.Builder later calls getViewUUID(pageId) and
            // getTime for a UUID to compute its duration.
            PageUUID.getInstance().newViewUUID();
            this.pageUUID = PageUUID.getInstance().getViewUUID();
            PageUUID.getInstance().setPageId(pageId);
             PageUUID.getInstance().setViewUUID(this.pageUUID, pageId);
             PageUUID.getInstance().setTimeTracker(this.pageUUID);
        }

        /**
         * Variant that also resets the fetch and page UUID entries for pageId before registering
         * the view.
         */
        public Builder(String pageType, String pageId, UUID uuid) {

            this.pageType = pageType;
            this.pageId = pageId;

            PageUUID.getInstance().newViewUUID();
            // Clearing comes first, then a new random fetch UUID and the caller's uuid are stored
            // for this pageId.
            PageUUID.getInstance().clearFetchUUID(pageId);
            PageUUID.getInstance().clearPageUUID(pageId);

            this.pageUUID = PageUUID.getInstance().getViewUUID();

            PageUUID.getInstance().setFetchUUID(pageId, UUID.randomUUID());
            PageUUID.getInstance().setPageId(pageId);
            PageUUID.getInstance().setViewUUID(this.pageUUID, pageId);
            PageUUID.getInstance().setTimeTracker(this.pageUUID);
            // The passed uuid goes only into PageUUID; the model's pageUUID field still holds the
            // view UUID.
            PageUUID.getInstance().setPageUUID(pageId, uuid);
        }

        private String getComponentIdInfo3(Builder builder) {
            return builder.componentIdInfo;
        }

        private String getPageId4(Builder builder) {
            return builder.pageId;
        }

        private String getPageType4(Builder builder) {
            return builder.pageType;
        }

        private UUID getPageUUID(Builder builder) {
            return builder.pageUUID;
        }

        private String getWebURL(Builder builder) {
            return builder.webURL;
        }


        public void build() {

            EventRestructuring.getInstance().pageViewAdobe(new PageViewAdobeModel(this));
        }

        public Builder componentId(String componentId) {
            this.componentIdInfo = componentId;
            return this;
        }

        public @RestrictTo(LIBRARY_GROUP)
        JsonObject returnJsonObject() {
            return new PageViewAdobeModel(this).toJson();
        }

        /**
         * Only the exact type "Webview" passes the URL to setPageIdFromExist. pageType must be
         * non-null here.
         */
        public Builder webUrl(String webUrl) {

            if(pageType.equals("Webview"))
                PageUUID.getInstance().setPageIdFromExist(webUrl);

            this.webURL = webUrl;
            return this;
        }
    }
}
