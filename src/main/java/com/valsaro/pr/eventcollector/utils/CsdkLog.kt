package com.valsaro.pr.eventcollector.utils

import logging.AppLog

/**
 * d, i and v are gated by eventCollectorDebugLogging; e and w are gated by
 * eventCollectorErrorLogging. A null message or throwable is dropped with no output.
 */
object CsdkLog {
    @JvmField
    var eventCollectorDebugLogging = true
    @JvmField
    var eventCollectorErrorLogging = true

    /**
     * Debug logger, you can change this class's 'eventCollectorDebugLogging' variable to false depending on whether you want the Debug output included in the output logcat stream.
     *
     * @param message - the string message to output
     */
    @JvmStatic
    fun d(message: String?) {
        if (!eventCollectorDebugLogging) return
        message?.let {
            AppLog.debug(message)
        }
    }

    /**
     * Logs the exception without the caller prefix that the message variants add.
     */
    @JvmStatic
    fun e(exception: Exception?) {
        if (!eventCollectorErrorLogging) return
        exception?.let {
            AppLog.error(exception)
        }
    }

    @JvmStatic
    fun e(message: String?) {
        if (!eventCollectorErrorLogging) return
        message?.let {
            AppLog.error(getCallerClassInfo() + ": " + message)
        }
    }

    @JvmStatic
    fun e(message: String?, t: Throwable?) {
        // Message and throwable are logged independently, so either may be null.
        if (!eventCollectorErrorLogging) return
        message?.let {
            AppLog.error(getCallerClassInfo() + ": " + message)
        }
        t?.let {
            AppLog.error(t)
        }
    }

    @JvmStatic
    fun i(message: String?) {
        if (!eventCollectorDebugLogging) return
        message?.let {
            AppLog.info(getCallerClassInfo() + ": " + message)
        }
    }

    @JvmStatic
    fun v(message: String?) {
        if (!eventCollectorDebugLogging) return
        message?.let {
            AppLog.verbose(getCallerClassInfo() + ": " + message)
        }
    }

    @JvmStatic
    fun w(message: String?) {
        if (!eventCollectorErrorLogging) return
        message?.let {
            AppLog.warn(getCallerClassInfo() + ": " + message)
        }
    }

    /**
     * Get the file name, method name and line number of the caller of the logging method.
     * Format : FILE:METHODNAME:LINENUMBER
     * @return the caller info, or an empty string if it cannot be determined
     */
    fun getCallerClassInfo(): String {
        // Any failure yields an empty prefix, so a log call never throws from here.
        return try {
            val currentThread = Thread.currentThread()
            val stackTraceElementList = currentThread.stackTrace

            var index = 0
            var logIndex = -1
            // Stops at the first frame of a CsdkLog method named i, v, d, w or e. Frames above it
            // belong to the stack walk itself.
            for (element in stackTraceElementList) {
                // Get the index of the logging method.
                if (element.className == CsdkLog::class.java.name && listOf("i", "v", "d", "w", "e").contains(
                        element.methodName)) {
                    logIndex = index
                    break
                }
                ++index
            }

            // When called outside those methods, no frame matches and the prefix is empty.
            if (logIndex >= 0 && logIndex + 1 < Thread.currentThread().stackTrace.size) {
                // The element after the logging method is its caller
                Thread.currentThread().stackTrace[logIndex + 1].fileName + ":" +
                        Thread.currentThread().stackTrace[logIndex + 1].methodName + ":" +
                        Thread.currentThread().stackTrace[logIndex + 1].lineNumber
            } else ""
        } catch (e: Exception) {
            ""
        }
    }
}
