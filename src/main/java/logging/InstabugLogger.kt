package logging

/**
 * Lines of the bug-reporting session code, logged through [Logger] under the caller's tag.
 */
object InstabugLogger {
    @JvmStatic
    fun log(tag: String, message: String?) = Logger.tag(tag).d(message)
}
