package com.valsaro.pr.analyticssdk.sdk.event.lifecycleevents.softwareinfoevent;

/**
 * Software Info Util
 */
public final class SoftwareInfoUtils {
}
