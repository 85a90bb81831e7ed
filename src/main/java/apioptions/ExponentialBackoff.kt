/*
 * The retry delay is base raised to the retry count, rounded, in units turned to milliseconds: 2^3
 * seconds gives 8000.
 */
package apioptions

import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.roundToLong

class ExponentialBackoff(
    val base: Float = 2f,
    val units: TimeUnit = TimeUnit.SECONDS,
) : RetryDelayStrategy {
    override fun delay(retries: Int): Long = units.toMillis(
        base.pow(retries).roundToLong()
    )
}
