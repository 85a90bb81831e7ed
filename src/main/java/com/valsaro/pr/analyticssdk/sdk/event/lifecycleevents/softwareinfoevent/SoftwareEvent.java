/*
 * Collects an app's id, version and four lifecycle timestamps, publishes them to the
 * SoftwareInformation singleton and returns them as JSON. The Builder constructor does all the
 * gathering. It takes the install and last-update times from the PackageManager entry for the
 * context's package, and the first and last launch times from AnalyticsPrefs. Each value is
 * converted with AnalyticsCalendar.date. build() copies the values into SoftwareInformation, then
 * serializes a new SoftwareEvent made from the same builder.
 */
package com.valsaro.pr.analyticssdk.sdk.event.lifecycleevents.softwareinfoevent;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsaro.pr.analyticssdk.utils.AnalyticsCalendar;
import com.valsaro.pr.analyticssdk.utils.AnalyticsPrefs;

import java.util.Date;

/**
 * Software Information event externalised so users can pass own Version and App details.
 */
public class SoftwareEvent {

    /**
     * These package-private fields are what Gson serializes, so their names become the JSON keys.
     */
    String appID;
    String appClientVersion;
    Date installTimestamp;
    Date upgradeTimestamp;
    Date firstLaunchTimestamp;
    Date lastLaunchTimestamp;

    private SoftwareEvent(Builder softwareInfoBuilder) {
        this.appID = softwareInfoBuilder.getAppID(softwareInfoBuilder);
        this.appClientVersion = softwareInfoBuilder.getAppClientVersion(softwareInfoBuilder);
        this.installTimestamp = softwareInfoBuilder.getInstallTime(softwareInfoBuilder);
        this.upgradeTimestamp = softwareInfoBuilder.getUpgradeTime(softwareInfoBuilder);
        this.firstLaunchTimestamp = softwareInfoBuilder.getFirstLaunchTime(softwareInfoBuilder);
        this.lastLaunchTimestamp = softwareInfoBuilder.getLastLaunchTime(softwareInfoBuilder);
    }

    /**
     * Package-private route to the private toJson, used by build.
     */
    static JsonObject serialize(SoftwareEvent softwareInfo) {

        return softwareInfo.toJson();
    }

    /**
     * Null fields, such as timestamps left unset after a failed package lookup, are omitted by the
     * default Gson.
     */
    private JsonObject toJson() {
        String jsonComponent = new GsonBuilder().create().toJson(this);
        return (JsonObject) new JsonParser().parse(jsonComponent);
    }

    public static class Builder {

        private String appID;
        private String appClientVersion;
        private Date installTime;
        private Date upgradeTime;
        private Date firstLaunchTime;
        private Date lastLaunchTime;

        public Builder(String appID, String appVersion, Context context) {

            this.appID = appID;
            this.appClientVersion = appVersion;
            // Both package times share one try. If the lookup throws NameNotFoundException, the
            // stack trace is printed and construction continues to the launch times. Any of
            // installTime and upgradeTime not yet assigned stays null.
            try {
                long installTimeStamp;
                long upgradeTimeStamp;

                // With no context, 0 is passed to AnalyticsCalendar.date instead of reading the
                // package.
                if (context != null)
                    installTimeStamp = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                else
                    installTimeStamp = new Long(0);

                installTime = AnalyticsCalendar.date(installTimeStamp);

                if (context != null)
                    upgradeTimeStamp = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
                else
                    upgradeTimeStamp = new Long(0);

                upgradeTime = AnalyticsCalendar.date(upgradeTimeStamp);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            long firstRunAppTimeStamp;

            // The context is only tested for null here; AnalyticsPrefs is read without it.
            if (context != null)
                firstRunAppTimeStamp = AnalyticsPrefs.getFirstLaunchTime();
            else
                firstRunAppTimeStamp = 0;

            firstLaunchTime = AnalyticsCalendar.date(firstRunAppTimeStamp);

            long lastRunAppTimeStamp;

            if (context != null)
                lastRunAppTimeStamp = AnalyticsPrefs.getLastLaunchTime();
            else
                lastRunAppTimeStamp = 0;

            lastLaunchTime = AnalyticsCalendar.date(lastRunAppTimeStamp);
        }

        private String getAppClientVersion(Builder builder) {
            return builder.appClientVersion;
        }

        private String getAppID(Builder builder) {
            return builder.appID;
        }

        private Date getFirstLaunchTime(Builder builder) {
            return builder.firstLaunchTime;
        }

        private Date getInstallTime(Builder builder) {
            return builder.installTime;
        }

        private Date getLastLaunchTime(Builder builder) {
            return builder.lastLaunchTime;
        }

        private Date getUpgradeTime(Builder builder) {
            return builder.upgradeTime;
        }

        /**
         * Each call overwrites every SoftwareInformation value before serializing, so the
         * singleton holds the values of whichever builder built last.
         */
        public JsonObject build() {
            SoftwareInformation.getInstance().setComponentId(appID);
            SoftwareInformation.getInstance().setComponentVersion(appClientVersion);
            SoftwareInformation.getInstance().setFirstLaunchTimestamp(firstLaunchTime);
            SoftwareInformation.getInstance().setInstallTimestamp(installTime);
            SoftwareInformation.getInstance().setUpgradeTimestamp(upgradeTime);
            SoftwareInformation.getInstance().setLastLaunchTimestamp(lastLaunchTime);
            return serialize(new SoftwareEvent(this));
        }
    }
}
