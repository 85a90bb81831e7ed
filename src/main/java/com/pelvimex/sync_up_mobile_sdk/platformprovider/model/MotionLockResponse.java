package com.pelvimex.sync_up_mobile_sdk.platformprovider.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter;
import java.util.Date;

/**
 * The motion lock state of a device: whether it is switched on, whether the device is locked
 * now, and the window of a timed lock.
 */
public class MotionLockResponse {

    @SerializedName("enabled")
    private Boolean enabled;

    @SerializedName("isLocked")
    private Boolean isLocked;

    @SerializedName("startTime")
    @JsonAdapter(ISO8601DateAdapter.class)
    private Date startTime;

    @SerializedName("endTime")
    @JsonAdapter(ISO8601DateAdapter.class)
    private Date endTime;

    public MotionLockResponse(Boolean enabled, Boolean isLocked, Date startTime, Date endTime) {
        this.enabled = enabled;
        this.isLocked = isLocked;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean isLocked() {
        return isLocked;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }
}
