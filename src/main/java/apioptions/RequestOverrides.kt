/*
 * Groups optional per-request retry, response-strategy and timeout settings, each defaulting to
 * null.
 */
package apioptions

data class RequestOverrides(
    val retryOptions: RetryOptions? = null,
    val responseStrategy: ResponseStrategy? = null,
    val timeoutOptions: TimeoutOptions? = null,
)
