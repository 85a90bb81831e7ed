/*
 * Loads stored log entries and tag lists from a SyncUpLogger into LiveData for a log screen, and
 * exports entries as a plain-text file for sharing. loadLogEntries and loadLogEntriesByTag both
 * fill logEntries, and shareLogsAsFile exports whatever list is in it, so a load must finish
 * before exporting. The tag lists always start with an "All" entry. Each operation runs in
 * viewModelScope, so unfinished work is cancelled when the ViewModel is cleared.
 */
package com.pelvimex.sync_up_logger_sdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvimex.sync_up_logger_sdk.SyncUpLogger
import java.io.File
import java.io.FileWriter
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pelvimex.sync_up_logger_sdk.roomdb.entities.LogEntry
import util.DateFormatter

class DisplayLogsViewModel(syncUpLogger: SyncUpLogger) : ViewModel() {

    private val logger: SyncUpLogger = syncUpLogger

    /**
     * Holds the most recently loaded list. Both load methods write it, so if two loads overlap,
     * the one that finishes last wins. shareLogsAsFile reads it directly.
     */
    val logEntries = MutableLiveData<List<LogEntry>>()
    val tags = MutableLiveData<List<String>>()

     /**
      * Runs on viewModelScope's main dispatcher, so assigning logEntries.value below is allowed
      * without postValue.
      */
     fun loadLogEntries(from: Long, to: Long) {
        viewModelScope.launch {
            val logsInRange = logger.getLogsInRange(from, to)
            logEntries.value = logsInRange
        }
    }

    /**
     * Unlike loadDistinctLogTags, this ignores any date range and hands the result to the callback
     * instead of the tags LiveData.
     */
    fun getDistinctLogTags(block: (List<String>) -> Unit) {
        viewModelScope.launch {
            val logsTags = logger.getAllTags()
            val finalList = ArrayList<String>()
            // "All" is placed first, ahead of the logger's tags. For example, tags ["net", "db"]
            // become ["All", "net", "db"]. Duplicates are not removed here.
            finalList.add("All")
            finalList.addAll(logsTags)
            block(finalList)
        }
    }

    fun loadDistinctLogTags(from: Long, to: Long) {
        viewModelScope.launch {
            val distinctLogTags = logger.getTagsInRange(from, to)
            val finalList = ArrayList<String>()
            finalList.add("All")
            finalList.addAll(distinctLogTags)
            tags.value = finalList
        }
    }

    /**
     * Same flow as loadLogEntries, but the logger filters by tag as well as by range.
     */
    fun loadLogEntriesByTag(from: Long, to: Long, tag: String) {
        viewModelScope.launch {
            val logsInRange =
                logger.getLogsInRangeByTag(from, to, tag)
            logEntries.value = logsInRange
        }
    }

    /**
     * Writes the loaded entries to <filesDirAbsolutePath>/logger/syncuplog.txt.
     * shareLogsTheLogAsFile uses the same path, so each export replaces the previous one.
     */
    fun shareLogsAsFile(
        filesDirAbsolutePath: String,
        selectedTag: String,
        selectedFromDateMillis: Long,
        selectedToDateMillis: Long,
        onLoading: () -> Unit,
        onSuccess: (File) -> Unit,
        onFailed: (String) -> Unit,
        onComplete: () -> Unit,
    ) {
        // The callbacks run in this order: onLoading, then onSuccess or onFailed, then onComplete
        // on every path, including an empty list and a thrown exception.
        viewModelScope.launch {
            onLoading()

            //if there are no logs for the selected tag in the range,   nothing to share return
            if (logEntries.value.isNullOrEmpty()) {
                onFailed("Empty list. Please select a tag which has logs.")
                onComplete()
                return@launch
            }

            val content = StringBuilder()
            content.append("SyncUP Logger")
            content.append("\n")
            // The header dates use month/day hour:minute, so the year is not part of the export.
            content.append("Tag: $selectedTag | From: ${DateFormatter.formatDate(selectedFromDateMillis, "MM/dd HH:mm")} | To: ${DateFormatter.formatDate(selectedToDateMillis, "MM/dd HH:mm")}")
            content.append("\n")
            content.append("------------------------------------------------------------")
            content.append("\n")
            // Each entry becomes one tab-separated line of bracketed fields. For example, a null
            // message prints as "[null]", because a string template turns null into "null".
            logEntries.value?.forEach { log ->
                // recreating a log entry in one line
                content.append("[${DateFormatter.formatDate(log.timestamp, "MM/dd HH:mm:ss.SSS")}]")
                    .append("\t")
                    .append("[${log.tag}]")
                    .append("\t")
                    .append("[${LogEntry.getFeatureCode(log.type)}]")
                    .append("\t")
                    .append("[${log.message?.trim()}]")
                    .append("\n")
            }

            // mkdirs does nothing if the folder already exists, so repeated exports reuse it.
            val file = File("$filesDirAbsolutePath/logger")
            file.mkdirs()

            // shares as syncuplog.txt
            try {
                withContext(Dispatchers.IO) {
                    val fileWithinMyDir = File(file, "syncuplog.txt")
                    // FileWriter below opens in append mode. Deleting and recreating the file
                    // first makes each export start empty instead of adding to the previous one.
                    if (fileWithinMyDir.exists()) {
                        fileWithinMyDir.delete()
                        fileWithinMyDir.createNewFile()
                    }
                    FileWriter(fileWithinMyDir, true).use { myOutWriter ->
                        myOutWriter.append(content)
                        myOutWriter.flush()
                    }
                    // This is called inside the IO context, so onSuccess runs off the main thread,
                    // while onFailed and onComplete run on the main scope.
                    onSuccess(fileWithinMyDir)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception's message is passed on, falling back to "Error" when the message
                // is null.
                onFailed(e.message ?: "Error")
            }

            onComplete()
        }
    }

    /**
     * Exports one given entry without reading logEntries, so it works before any load. The header
     * names the entry's tag instead of a date range.
     */
    fun shareLogsTheLogAsFile(
        filesDirAbsolutePath: String,
        logEntry: LogEntry,
        onLoading: () -> Unit,
        onSuccess: (File) -> Unit,
        onFailed: (String) -> Unit,
        onComplete: () -> Unit
    ) {
        viewModelScope.launch {
            onLoading()

            val content = StringBuilder()
            content.append("SyncUP Logger")
            content.append("\n")
            content.append("Single Log Entry shared with Tag: ${logEntry.tag}")
            content.append("\n")
            content.append("------------------------------------------------------------")
            content.append("\n")

            // recreating a log entry in one line
            content.append("[${DateFormatter.formatDate(logEntry.timestamp, "MM/dd HH:mm:ss.SSS")}]")
                .append("\t")
                .append("[${logEntry.tag}]")
                .append("\t")
                .append("[${LogEntry.getFeatureCode(logEntry.type)}]")
                .append("\t")
                .append("[${logEntry.message?.trim()}]")
                .append("\n")


            val file = File("$filesDirAbsolutePath/logger")
            file.mkdirs()

            try {
                // shares as syncuplog.txt
                withContext(Dispatchers.IO) {
                    val fileWithinMyDir = File(file, "syncuplog.txt")
                    if (fileWithinMyDir.exists()) {
                        fileWithinMyDir.delete()
                        fileWithinMyDir.createNewFile()
                    }
                    FileWriter(fileWithinMyDir, true).use { myOutWriter ->
                        myOutWriter.append(content)
                        myOutWriter.flush()
                    }
                    onSuccess(fileWithinMyDir)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onFailed(e.message ?: "Error")
            }

            onComplete()
        }
    }

    /**
     * Deletion is delegated to the logger with the day count. logEntries is not reloaded
     * afterwards, so it keeps the old list until the next load call.
     */
    fun deleteLogsBeforeDays(days: Int) {

        viewModelScope.launch {
            // Calculate the start of the day the given number of days ago
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -days)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // Delete logs that are older than the given number of days
            logger.deleteLogsOlderThan(days)

        }
    }

    companion object
}
