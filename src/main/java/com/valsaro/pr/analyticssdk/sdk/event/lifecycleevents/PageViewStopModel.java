/*
 * Measures how long a page was shown and packages that time as a page-view-stop event. The Builder
 * constructor takes the current time, looks up the page's view UUID and its start time in the
 * shared PageUUID singleton, and stores the difference. The component id and web URL are chained
 * on afterwards. build() hands a new PageViewStopModel to EventRestructuring, while
 * returnJsonObject() only serializes one. The duration is fixed in the constructor, so time spent
 * between creating the builder and calling build is not counted.
 */
package com.valsaro.pr.analyticssdk.sdk.event.lifecycleevents;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import androidx.annotation.RestrictTo;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsaro.analytics.events.pojos.event.eventdata.analytics.activity.PageViewStop;
import com.valsaro.pr.analyticssdk.sdk.event.page.PageUUID;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.EventRestructuring;

import java.util.UUID;

/**
 * page view  stop event model
 */
public class PageViewStopModel extends PageViewStop {

    private String pageType;
    private String pageId;
    private String webPageURL;
    /**
     * Backs the overridden getDuration and setDuration, so the duration is read from and written
     * to this field.
     */
    private Long durationInMills;
    private String componentIdInfo;

    /*Constructor*/
    public PageViewStopModel(PageViewStopModel.Builder restructuringBuilder) {
        this.pageType = restructuringBuilder.getPageType2(restructuringBuilder);
        this.pageId = restructuringBuilder.getPageId2(restructuringBuilder);
        this.webPageURL = restructuringBuilder.getWebPageUrl(restructuringBuilder);
        this.durationInMills = restructuringBuilder.getDurationInMills(restructuringBuilder);
        this.componentIdInfo = restructuringBuilder.getComponentIdInfo2(restructuringBuilder);
    }

    public String getComponentIdInfo() {
        return componentIdInfo;
    }

    @Override
    public Long getDuration() {
        return durationInMills;
    }

    /*Getters*/
    public String getPageId() {
        return pageId;
    }

    public String getPageType() {
        return pageType;
    }

    public String getWebPageURL() {
        return webPageURL;
    }

    /*Setters*/
    @Override
    public void setDuration(Long duration) {
        this.durationInMills = duration;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /*toJson*/
    public JsonObject toJson() {

        // Serializes the declared and inherited non-null fields with a default Gson, then parses
        // the result back into a JsonObject tree.
        String jsonComponent = new GsonBuilder().create().toJson(this);
        return (JsonObject) new JsonParser().parse(jsonComponent);
    }

    /*Builder class*/
    public static class Builder {

        private String pageType;
        private String pageId;
        private String webPageUrl;
        private Long durationInMills;
        private String componentIdInfo;


        /*Builder constructor*/
        public Builder(String pageType, String pageId) {

            this.pageType = pageType;
            this.pageId = pageId;
            // Example: a recorded start of 10,000 ms and a current time of 13,500 ms give a
            // duration of 3,500 ms.
            try {
                Long timeCompleted = System.currentTimeMillis();
                UUID viewUUID = PageUUID.getInstance().getViewUUID(pageId);
                Long timeStarted = PageUUID.getInstance().getTime(viewUUID);
                this.durationInMills = timeCompleted - timeStarted;
            }catch (NullPointerException e){
                this.durationInMills = 0L;
            }
        }


        private String getComponentIdInfo2(Builder builder) {
            return builder.componentIdInfo;
        }

        private Long getDurationInMills(Builder builder) {
            return builder.durationInMills;
        }

        private String getPageId2(Builder builder) {
            return builder.pageId;
        }

        /*Private getters*/
        private String getPageType2(Builder builder) {
            return builder.pageType;
        }

        private String getWebPageUrl(Builder builder) {
            return builder.webPageUrl;
        }

        /*Build for pageview stop event model*/
        public void build() {
            EventRestructuring.getInstance().pageViewStop(new PageViewStopModel(this));
        }

        public Builder componentId(String componentIdInfo) {
            this.componentIdInfo = componentIdInfo;
            return this;
        }

        public @RestrictTo(LIBRARY_GROUP)
        JsonObject returnJsonObject() {
            return new PageViewStopModel(this).toJson();
        }

        public Builder webPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
            return this;
        }
    }

}
