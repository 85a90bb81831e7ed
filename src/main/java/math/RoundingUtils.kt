package math

import kotlin.math.roundToInt

/**
 * Rounds a converted sensor value to the whole number the screens show (halves round up).
 */
object RoundingUtils {
    fun round(value: Double): Int = value.roundToInt()
}
