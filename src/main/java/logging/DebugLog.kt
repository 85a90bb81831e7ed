package logging

/**
 * Debug lines of the network monitoring code, logged through [Logger].
 */
object DebugLog {
    @JvmStatic
    fun log(message: String?) = Logger.d(message)
}
