package com.valsaro.networkhandler.operations

import androidx.annotation.Keep
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import java.util.Locale
import java.util.Random

class Backoff (
    /**
     * Number of retries remaining for a network call.
     */
    @Keep
    var retries: Int,
    val backoffPercentIncrease: Double) {

    /**
     * Random factor applied to the increase of [currentBackoffMs].
     */
    private val randomFactor: Double = nextRandomFactor()

    /**
     * Current length of backoff for a given network call, starting at [MIN_BACKOFF_MS] and grown
     * by [backoffPercentIncrease] and [randomFactor] on every call.
     */
    private var currentBackoffMs = MIN_BACKOFF_MS

    @Keep
    constructor(): this(DEFAULT_RETRIES, DEFAULT_BACKOFF_PERCENT)

    /**
     * Computes the backoff time for a network call.  Every call increases
     * [currentBackoffMs], capped at [MAX_BACKOFF_MS], and uses up one retry.
     *
     * @return time the thread must sleep before retrying, at least [MIN_BACKOFF_MS]
     */
    fun computeNextBackoff(): Long {

        val backoff = currentBackoffMs

        // Grows the delay as backoff * (1 + p) * (1 + r), with p the percent increase and r the
        // random factor. With the default p = 1.5, 3000 becomes 7500 to about 7537.
        currentBackoffMs = ((1 + backoffPercentIncrease) * backoff + (backoff * backoffPercentIncrease + backoff) * randomFactor).toLong()

        if (currentBackoffMs > MAX_BACKOFF_MS) {
            currentBackoffMs = MAX_BACKOFF_MS.toLong()
        }

        retries -= 1

        AsdkLog.d(String.format(Locale.ENGLISH, "Retries left: %02d Backoff Time: %06dms", retries, currentBackoffMs))

        // Returns the grown value rather than the one used on entry, so the first wait already
        // includes one step of growth.
        return if (currentBackoffMs <= MIN_BACKOFF_MS) MIN_BACKOFF_MS else currentBackoffMs
    }

    companion object {

        const val TAG = "Backoff"

        private const val DEFAULT_RETRIES = 3
        private const val DEFAULT_BACKOFF_PERCENT = 1.5
        private const val MAX_BACKOFF_MS: Long = 1800000 // 30 * 60 * 1000

        // minimum allowed backoff time is 3s
        private const val MIN_BACKOFF_MS: Long = 3000

        /**
         * Generates random Double between 0.0 and 0.005 for use in
         * applying backoff to a given network call.
         *
         * @return random Double between 0.0 and 0.005
         */
        fun nextRandomFactor(): Double {
            // Seeded from the clock, so instances created in the same millisecond share a factor.
            val random = Random(System.currentTimeMillis())
            var randomNumber = Double.MAX_VALUE
            // Rejection sampling: nextDouble is below 0.005 only about once in 200 draws.
            while (randomNumber > 0.005) {
                randomNumber = random.nextDouble()
            }
            return randomNumber
        }
    }
}
