package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelvimex.sync_up_logger_sdk.roomdb.entities.LogEntry

/**
 * Reads and writes the logger SDK's LogEntry table. Times are epoch milliseconds (timeMillis).
 */
@Dao
interface LoggerDao {
    @Insert
    suspend fun insert(entry: LogEntry)

    /** Removes entries written more than the given number of days before now. */
    @Query("DELETE FROM LogEntry WHERE timeMillis < (strftime('%s', 'now') - :days * 86400) * 1000")
    suspend fun deleteOlderThan(days: Int)

    @Query("SELECT DISTINCT tag FROM LogEntry WHERE timeMillis BETWEEN :from AND :to ORDER BY tag")
    suspend fun getTagsInRange(from: Long, to: Long): List<String>

    @Query("SELECT DISTINCT tag FROM LogEntry ORDER BY tag")
    suspend fun getAllTags(): List<String>

    @Query("SELECT * FROM LogEntry WHERE timeMillis BETWEEN :from AND :to ORDER BY timeMillis, id")
    suspend fun getLogsInRange(from: Long, to: Long): List<LogEntry>

    @Query("SELECT * FROM LogEntry WHERE timeMillis BETWEEN :from AND :to AND tag = :tag ORDER BY timeMillis, id")
    suspend fun getLogsInRangeByTag(from: Long, to: Long, tag: String): List<LogEntry>
}
