/*
 * Logs app-wide at Android log levels. Every public method goes through log, which drops messages
 * below minPriority and appends the arguments and any stack trace. It then hands the unprefixed
 * text to the optional LogSink and prefixes it with the caller's class, method, line and thread.
 * The result goes to logcat under tag "APP" in chunks, and also to java.util.logging when
 * javaLogEnabled is set. The caller is found by walking the current thread's stack trace, and the
 * scan depth is cached once in stackIndex.
 */
package app.logging

import android.util.Log
import app.util.splitIntoChunks
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger

object TmoLog {

    private val tags = ConcurrentHashMap<String, Any>()
    private var minPriority = Log.VERBOSE
    private var javaLogEnabled = false
    /**
     * Set only when a scan finds no caller frame; from then on that depth is used to index the
     * stack directly.
     */
    private var stackIndex: Int? = null

    private val javaLogger = Logger.getLogger(TmoLog::class.java.name)

    private var logSink: LogSink? = null

    @JvmStatic
    fun debug(msg: String, throwable: Throwable?, vararg args: Any?) {
        log(Log.DEBUG, msg, true, throwable, *args)
    }

    @JvmStatic
    fun debug(msg: String, vararg args: Any?) {
        debug(msg, null, *args)
    }

    @JvmStatic
    fun error(msg: String, throwable: Throwable?, vararg args: Any?) {
        log(Log.ERROR, msg, true, throwable, *args)
    }

    @JvmStatic
    fun error(msg: String, vararg args: Any?) {
        error(msg, null, *args)
    }

    @JvmStatic
    fun error(e: Throwable?) {
        // The message is empty, so the output is the caller prefix followed by the stack trace.
        log(Log.ERROR, "", true, e)
    }

    private val callingStackTraceElement: StackTraceElement
        get() {
            // With a cached depth, returns that frame without scanning.
            return stackIndex?.let {
                Thread.currentThread().stackTrace[it]
            } ?: run {
                var idx = 0
                var found = false
                // Frames before the first TmoLog frame are skipped. Once a TmoLog frame is seen,
                // the next frame from any other class is returned. For getStackTrace, TmoLog.log,
                // TmoLog.debug, Foo.bar, the result is Foo.bar.
                Thread.currentThread().stackTrace.forEach { se ->
                    val hasLogInClassName = se.className.contains(TmoLog::class.java.name)

                    // The first frame after the logger's own frames is the caller.
                    if (found || hasLogInClassName) {
                        found = true
                        if (!hasLogInClassName) {
                            return se
                        }
                    }

                    idx++
                }

                // No caller frame found; remember the scanned depth.
                return StackTraceElement(TmoLog::class.java.name, "getCallingStackTraceElement", null, -1).also {
                    stackIndex = idx
                }
            }
        }

    /**
     * Returns an appropriate log prefix describing the caller location.
     */
    private val logPrefix: String
        get() {
            // Any exception while building the prefix yields an empty prefix, so the message is
            // still logged.
            return try {
                val ste = callingStackTraceElement

                var className = ste.className
                // Only the part up to the first dot is removed: "app.data.Foo" becomes "data.Foo".
                val dotIndex = className.indexOf('.')
                if (dotIndex != -1) {
                    className = className.substring(dotIndex + 1)
                }

                // Gives a prefix such as "data.Foo.bar:42:main " with a trailing space.
                String.format(
                        Locale.US,
                        "%s.%s:%d:%s ",
                        className,
                        ste.methodName,
                        ste.lineNumber,
                        Thread.currentThread().name
                )
            } catch (e: Exception) {
                ""
            }
        }

    private fun stackTraceToString(t: Throwable): String {
        // 256 is only the starting buffer size; the writer grows for longer traces.
        val result = StringWriter(256)
        val printWriter = PrintWriter(result, false)
        t.printStackTrace(printWriter)
        printWriter.flush()

        return result.toString()
    }

    @JvmStatic
    fun info(msg: String, throwable: Throwable?, vararg args: Any?) {
        log(Log.INFO, msg, true, throwable, *args)
    }

    @JvmStatic
    fun info(msg: String, vararg args: Any?) {
        info(msg, null, *args)
    }

    private fun log(priority: Int, msg: String, addPrefix: Boolean, throwable: Throwable?, vararg objects: Any?) {
        // Priorities run from VERBOSE (2) to ERROR (6). minPriority starts at VERBOSE, so all
        // levels pass.
        if (priority < minPriority) {
            return
        }
        var message = msg
        // Append each argument to the message.
        if (objects.isNotEmpty()) {
            for (obj in objects) {
                // Arguments are joined with spaces and msg is not used as a format pattern:
                // "count" with args 3 and null becomes "count 3 null".
                message = String.format("%s %s", message, obj)
            }
        }
        // The caller frame is looked up here, before the stack trace text is added.
        val prefix = logPrefix

        throwable?.let {
            // Adds the throwable's stack trace on the lines after the message.
            message += """
                
                ${stackTraceToString(it)}
                """.trimIndent()
        }
        // record log
        logSink?.write(message)

        // The sink has already received the text without the prefix; only logcat and the Java
        // logger get the prefixed form.
        val prefixedMessage = if (addPrefix) prefix + message else message

        // Split the message into pieces for logcat.
        val lines: Array<String?> = prefixedMessage.splitIntoChunks(3940)
        // Each chunk is written as its own logcat entry at the same priority, which keeps long
        // messages and traces under logcat's per-entry size limit.
        for (line in lines) {
            Log.println(priority, "APP", line!!)
            if (javaLogEnabled) {
                // Level.ALL is used for every chunk, whatever the Android priority.
                javaLogger.log(
                    Level.ALL, String.format(
                        Locale.US,
                        "%s:%s ",
                        "APP", line
                    )
                )
            }
        }
    }

    @JvmStatic
    fun verbose(msg: String, throwable: Throwable?, vararg args: Any?) {
        log(Log.VERBOSE, msg, true, throwable, *args)
    }

    @JvmStatic
    fun verbose(msg: String, vararg args: Any?) {
        verbose(msg, null, *args)
    }

    @JvmStatic
    fun warn(msg: String, throwable: Throwable?, vararg args: Any?) {
        log(Log.WARN, msg, true, throwable, *args)
    }

    @JvmStatic
    fun warn(msg: String, vararg args: Any?) {
        warn(msg, null, *args)
    }

    @JvmStatic
    fun warn(e: Throwable?) {
        log(Log.WARN, "", true, e)
    }
}
