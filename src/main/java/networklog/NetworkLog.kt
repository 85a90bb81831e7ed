package networklog

/**
 * One HTTP call as it is logged: its URL and its request and response bodies as text (null when a
 * body is absent or not text). Filters may replace the bodies before the log is written.
 */
class NetworkLog(
    val url: String,
    var requestBody: String?,
    var responseBody: String?,
)
