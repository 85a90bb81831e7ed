/*
 * A plain record of a collected event with public fields. The constructor stamps the creation
 * time, and toString prints every field with that time shown as a readable date.
 */
package com.valsaro.pr.eventcollector.models;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EventReference {
    public int id;
    public int hasEnvelope;
    public long insertTime;
    public String eventName;
    public String filter;
    public String jsonStr;

    public EventReference () {
        // insertTime is epoch milliseconds taken at construction, so each instance records when it
        // was created, not when the event happened.
        this.insertTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // A new formatter is made on each call, so no formatter instance is shared between
        // threads. The pattern keeps milliseconds, and the date uses the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        return "EventReference{" +
                "id=" + id +
                ", hasEnvelope=" + hasEnvelope +
                ", insertTime=" + sdf.format(new Date(insertTime)) +
                ", eventName='" + eventName + '\'' +
                ", filter='" + filter  + '\'' +
                ", jsonStr='" + jsonStr + '\'' +
                '}';
    }
}
