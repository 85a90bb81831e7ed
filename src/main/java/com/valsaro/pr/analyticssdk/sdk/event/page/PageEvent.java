/*
 * Opens a page view by registering a fresh view UUID and the page id in the shared PageUUID
 * singleton, and produces a page event that carries that UUID. The registration happens in the
 * Builder constructor, so creating a builder changes PageUUID state even if build is never called.
 * build() passes one PageEvent to EventRestructuring and returns the JSON of a second one built
 * from the same values.
 */
package com.valsaro.pr.analyticssdk.sdk.event.page;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.EventRestructuring;

import java.util.UUID;

/**
 * Page Event class generating schema
 *
 */
public class PageEvent {

    private String pageType;
    private UUID pageUUID;
    private String pageId;
    private String webURL;

    PageEvent(PageEvent.Builder builder) {

        this.pageType = builder.getPageType3(builder);
        this.pageUUID = builder.getPageUUID2(builder);
        this.pageId = builder.getPageId3(builder);
        this.webURL = builder.getWebURL2(builder);

    }

    /**
     * Get Page id
     */
    public String getPageId() {
        return pageId;
    }

    /**
     * Get Page type
     */
    public String getPageType() {
        return pageType;
    }

    /**
     * Get Page view UUID
     */
    public UUID getPageUUID() {
        return pageUUID;
    }

    /**
     * Get web URL
     */
    public String getWebURL() {
        return webURL;
    }

    /**
     * transform to Json
     */
    public JsonObject toJson() {

        String jsonComponent = new GsonBuilder().create().toJson(this);
        return (JsonObject) new JsonParser().parse(jsonComponent);
    }

    /**
     * Page event Builder
     */
    public static class Builder {

        private final UUID pageUUID;
        private final String pageType;
        private String pageId;
        private String webURL;

        /**
         * Page event Builder constructor
         *
         * @param pageType
         * @param pageId
         */
        public Builder(String pageType, String pageId) {

                this.pageType = pageType;
                this.pageId = pageId;

                // Order matters: the UUID is read after newViewUUID and setPageId, so the builder
                // keeps whatever view UUID PageUUID holds after those two calls.
                PageUUID.getInstance().newViewUUID();

                PageUUID.getInstance().setPageId(pageId);

                this.pageUUID = PageUUID.getInstance().getViewUUID();

        }

        private String getPageId3(Builder builder){
            return  builder.pageId;
        }

        private String getPageType3(Builder builder){
            return  builder.pageType;
        }

        private UUID getPageUUID2(Builder builder){
            return  builder.pageUUID;
        }

        private String getWebURL2(Builder builder){
            return  builder.webURL;
        }


        /**
         * Calling to build the Json
         */
        public JsonObject build() {

            // Both instances are built from the same builder fields, so the delivered event and
            // the returned JSON carry the same values.
            EventRestructuring.getInstance().pageEvent(new PageEvent(this));
            return new PageEvent(this).toJson();
        }

        /**
         * Web URL/pageName
         *
         * @param webUrl
         */
        public Builder webUrl(String webUrl) {

            // Only the exact, case-sensitive type "Webview" passes the URL to setPageIdFromExist,
            // and the builder's own pageId stays unchanged. pageType must be non-null here, since
            // equals is called on it.
            if (pageType.equals("Webview")) {
                PageUUID.getInstance().setPageIdFromExist(webUrl);
            }

            this.webURL = webUrl;

            return this;
        }
    }
}
