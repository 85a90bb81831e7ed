/*
 * Enumerates three log categories, each paired with a fixed string value.
 */
package com.pelvimex.sync_up_logger_sdk.models

enum class LogType(val value: String) {
    LOG_TYPE_DEVELOPER("developer_logs"),
    LOG_TYPE_NETWORK("network_logs"),
    LOG_TYPE_ANALYTICS("analytics_logs")
}
