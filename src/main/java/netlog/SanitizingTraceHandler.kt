/*
 * Wraps a TraceHandler and delegates every call except sendNetworkLog, which sanitizes the log
 * first and forwards only the sanitized result to the wrapped handler.
 */
package netlog

import logging.Logger
import networklog.NetworkLog
import sanitization.Sanitizer

class SanitizingTraceHandler(
    private val handler: TraceHandler,
    private val sanitizer: Sanitizer<NetworkLog>,
    private val logger: Logger
) : TraceHandler by handler {

    // A log that fails sanitization is dropped and -1 is returned instead.
    override fun sendNetworkLog(networkLog: NetworkLog): Long =
        runCatching { sanitizer.sanitize(networkLog) }
            .getOrElse {
                // The failure is logged, not rethrown, so callers see only the -1 result.
                logger.logError("NetworkLog Sanitization failed with exception.", it)
                null
            }
            ?.let { handler.sendNetworkLog(it) }
            ?: -1L
}
