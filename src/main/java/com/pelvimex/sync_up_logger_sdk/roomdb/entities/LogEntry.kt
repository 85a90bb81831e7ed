package com.pelvimex.sync_up_logger_sdk.roomdb.entities

import android.util.Log
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelvimex.sync_up_logger_sdk.models.LogType

/**
 * One stored log line; the columns are those SyncUpLoggerDb_Impl creates for the LogEntry table.
 */
@Entity
data class LogEntry(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "logType")
    val type: LogType,
    @ColumnInfo(name = "timeMillis")
    val timestamp: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "tag")
    val tag: String,
    @ColumnInfo(name = "packageName")
    val packageName: String?,
    @ColumnInfo(name = "logLevel")
    val level: Int,
    @ColumnInfo(name = "message")
    val message: String?
) {
    companion object {
        /** The code a log type is shown and exported under, e.g. "network_logs". */
        @JvmStatic
        fun getFeatureCode(type: LogType): String = type.value

        /** The android.util.Log priority as a word. */
        @JvmStatic
        fun levelName(level: Int): String = when (level) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            Log.ASSERT -> "ASSERT"
            else -> level.toString()
        }

        /** Background color resource of the level label. */
        @JvmStatic
        fun levelBackground(level: Int): Int = when (level) {
            Log.VERBOSE -> android.R.color.darker_gray
            Log.DEBUG -> android.R.color.holo_blue_dark
            Log.INFO -> android.R.color.holo_green_dark
            Log.WARN -> android.R.color.holo_orange_dark
            else -> android.R.color.holo_red_dark
        }
    }
}
