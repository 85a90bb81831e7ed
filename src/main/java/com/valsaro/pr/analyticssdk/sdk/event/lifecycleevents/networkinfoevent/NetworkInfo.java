package com.valsaro.pr.analyticssdk.sdk.event.lifecycleevents.networkinfoevent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The network part of a lifecycle event: the radio type code and the signal strength as text.
 */
public class NetworkInfo {
    @Expose
    @SerializedName("networkType")
    private int networkType;

    @Expose
    @SerializedName("networkStrength")
    private String networkStrength;

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public String getNetworkStrength() {
        return networkStrength;
    }

    public void setNetworkStrength(String networkStrength) {
        this.networkStrength = networkStrength;
    }
}
