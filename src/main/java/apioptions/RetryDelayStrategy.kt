/*
 * Gives a delay for each retry count; delayWithMax caps it, so 8000 with a max of 5000 gives 5000.
 */
package apioptions

interface RetryDelayStrategy {
    fun delay(retries: Int): Long

    fun delayWithMax(retries: Int, max: Long?): Long =
        max?.let { kotlin.math.min(delay(retries), it) } ?: delay(retries)
}
