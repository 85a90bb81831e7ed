package app.logging

/**
 * Receives the messages logged by [TmoLog].
 */
interface LogSink {

    /**
     * Called with each logged message, including any appended stack trace.
     *
     * @param msg the log message.
     */
    fun write(msg: String)
}
