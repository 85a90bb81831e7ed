/*
 * Holds retry limits and the delay strategy; every field is optional and defaults to null.
 */
package apioptions

import org.joda.time.Duration

data class RetryOptions(
    val maxCount: Int? = null,
    val maxDelay: Duration? = null,
    val strategy: RetryDelayStrategy? = null,
    val oneShot: Boolean? = null,
)
