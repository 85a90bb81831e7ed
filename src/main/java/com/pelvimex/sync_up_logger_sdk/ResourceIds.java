/*
 * Gathers two layout resource ids as constants under fixed names.
 */
package com.pelvimex.sync_up_logger_sdk;

public final class ResourceIds {
    public static final int displayLogsLayoutId = R.layout.activity_display_logs;
    public static final int secondLayoutId = R.layout.activity_second;
}
