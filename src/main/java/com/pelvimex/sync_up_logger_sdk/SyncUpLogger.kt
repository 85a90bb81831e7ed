/*
 * Writes log entries into the Room-backed store and exposes suspend queries over it. The five
 * level methods share one pattern: they return at once and insert the entry on a background
 * coroutine, stamping the app's package name and the matching android.util.Log level. The read and
 * delete methods are suspend functions that delegate to the DAO, so callers choose their own
 * coroutine context.
 */
package com.pelvimex.sync_up_logger_sdk

import android.content.Context
import android.util.Log
import com.pelvimex.sync_up_logger_sdk.models.LogType
import dao.LoggerDao
import com.pelvimex.sync_up_logger_sdk.roomdb.entities.LogEntry
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SyncUpLogger @Inject constructor(
    private val logEntryDao: LoggerDao,
    private val context: Context,
) {
    /**
     * SupervisorJob keeps one failed insert from cancelling the scope and later logs.
     * Dispatchers.IO runs the database work off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun d(logType: LogType, tag: String, message: String) {
        // Each call is its own coroutine on a thread pool, so entries from rapid successive calls
        // may be inserted in a different order than the calls were made.
        scope.launch {
            val packageName: String = context.packageName
            val entry = LogEntry(
                type = logType,
                tag = tag,
                packageName = packageName,
                level = Log.DEBUG,
                message = message
            )
            logEntryDao.insert(entry)
        }
    }

    fun w(logType: LogType, tag: String, message: String) {
        scope.launch {
            val packageName: String = context.packageName
            val entry = LogEntry(
                type = logType,
                tag = tag,
                packageName = packageName,
                level = Log.WARN,
                message = message
            )
            logEntryDao.insert(entry)
        }
    }

    fun i(logType: LogType, tag: String, message: String) {
        scope.launch {
            val packageName: String = context.packageName
            val entry = LogEntry(
                type = logType,
                tag = tag,
                packageName = packageName,
                level = Log.INFO,
                message = message
            )
            logEntryDao.insert(entry)
        }
    }

    fun e(logType: LogType, tag: String, message: String) {
        scope.launch {
            val packageName: String = context.packageName
            val entry = LogEntry(
                type = logType,
                tag = tag,
                packageName = packageName,
                level = Log.ERROR,
                message = message
            )
            logEntryDao.insert(entry)
        }
    }

    fun v(logType: LogType, tag: String, message: String) {
        scope.launch {
            val packageName: String = context.packageName
            val entry = LogEntry(
                type = logType,
                tag = tag,
                packageName = packageName,
                level = Log.VERBOSE,
                message = message
            )
            logEntryDao.insert(entry)
        }
    }

    /**
     * Runs in the caller's coroutine, unlike the fire-and-forget writes, so it does not wait for
     * inserts still pending in the scope.
     */
    suspend fun deleteLogsOlderThan(days: Int) {
        logEntryDao.deleteOlderThan(days)
    }
    suspend fun getTagsInRange(from: Long, to: Long) = logEntryDao.getTagsInRange(from, to)
    suspend fun getAllTags() = logEntryDao.getAllTags()
    suspend fun getLogsInRange(from: Long, to: Long) = logEntryDao.getLogsInRange(from, to)
    suspend fun getLogsInRangeByTag(from: Long, to: Long, tag: String) = logEntryDao.getLogsInRangeByTag(from, to, tag)
}
