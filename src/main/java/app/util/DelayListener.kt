/*
 * Callback that asks for a pause of the given number of milliseconds.
 */
package app.util

interface DelayListener {
    fun onDelay(millis: Long)
}
