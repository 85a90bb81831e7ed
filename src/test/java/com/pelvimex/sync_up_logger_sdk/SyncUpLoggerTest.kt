/*
 * Tests of SyncUpLogger over a fresh in-memory Room database that is opened before each test and
 * closed after it. store writes rows straight through the DAO, so range and tag reads can be
 * checked against exact timestamps. Logger writes and view-model results arrive asynchronously, so
 * waitFor drives the main looper and polls until they appear.
 */
package com.pelvimex.sync_up_logger_sdk

import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.room.Room
import com.pelvimex.sync_up_logger_sdk.models.LogType
import com.pelvimex.sync_up_logger_sdk.roomdb.SyncUpLoggerDb
import com.pelvimex.sync_up_logger_sdk.roomdb.entities.LogEntry
import com.pelvimex.sync_up_logger_sdk.viewmodels.DisplayLogsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The logger SDK: SyncUpLogger writes into the Room database SyncUpLoggerDb and reads it back by time range and tag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncUpLoggerTest {

  private val context: Application = RuntimeEnvironment.getApplication()
  private lateinit var db: SyncUpLoggerDb
  private lateinit var logger: SyncUpLogger

  @Before
  fun open() {
    db = Room.inMemoryDatabaseBuilder(context, SyncUpLoggerDb::class.java).build()
    logger = SyncUpLogger(db.loggerDao(), context)
  }

  @After
  fun close() = db.close()

  private fun store(time: Long, tag: String, message: String = tag) = runBlocking {
    db.loggerDao().insert(LogEntry(type = LogType.LOG_TYPE_DEVELOPER, timestamp = time, tag = tag, packageName = null, level = Log.DEBUG, message = message))
  }

  /**
   * Up to 200 rounds of idling the main looper, reading, and sleeping 20 ms, about 4 s in all. If
   * the condition never holds it returns the last read, so the caller's assertion reports the
   * failure.
   */
  private fun <T> waitFor(read: () -> T?, done: (T?) -> Boolean): T? {
    repeat(200) {
      shadowOf(Looper.getMainLooper()).idle()
      val value = read()
      if (done(value)) return value
      Thread.sleep(20)
    }
    return read()
  }

  @Test
  fun aLoggedLineIsStoredWithItsLevelTypeTagAndPackage() {
    val before = System.currentTimeMillis()
    // w stores level WARN and takes packageName from the context passed to the logger.
    logger.w(LogType.LOG_TYPE_NETWORK, "Net", "timeout")
    // Reading from before onwards, single() requires that exactly one row was written.
    val stored = waitFor({ runBlocking { logger.getLogsInRange(before, Long.MAX_VALUE) } }, { !it.isNullOrEmpty() })!!.single()
    assertEquals(listOf(Log.WARN, LogType.LOG_TYPE_NETWORK, "Net", context.packageName, "timeout"),
      listOf(stored.level, stored.type, stored.tag, stored.packageName, stored.message))
  }

  @Test
  fun rangeAndTagFiltersIncludeBothEndsAndKeepTimeOrder() = runBlocking {
    // The rows are inserted out of time order on purpose, so the ordering seen below comes from
    // the query.
    store(3000, "A", "third"); store(1000, "A", "first"); store(2000, "B"); store(5000, "A", "late")
    // Both range ends are inclusive, so 1000 and 3000 are in while 5000 falls outside; tag B is
    // dropped by the tag filter; results come back in time order.
    assertEquals(listOf("first", "third"), logger.getLogsInRangeByTag(1000, 3000, "A").map { it.message })
    // 1500..3000 keeps 2000 and 3000 and drops 1000.
    assertEquals(listOf(2000L, 3000L), logger.getLogsInRange(1500, 3000).map { it.timestamp })
  }

  @Test
  fun deletingLogsOlderThanDaysKeepsTheNewerOnes() = runBlocking {
    // 86,400,000 ms per day.
    val day = 24 * 60 * 60 * 1000L
    val now = System.currentTimeMillis()
    store(now - 4 * day, "old"); store(now - 2 * day, "recent"); store(now, "now")
    // The cutoff is three days back, so the four-day-old row goes and the two-day-old and current
    // rows stay.
    logger.deleteLogsOlderThan(3)
    assertEquals(listOf("recent", "now"), logger.getLogsInRange(0, Long.MAX_VALUE).map { it.tag })
  }

  @Test
  fun exportWritesOneLinePerEntryAndReplacesTheEarlierFileOrFailsWhenEmpty() {
    store(1000, "A", " one "); store(2000, "A", "two")
    val viewModel = DisplayLogsViewModel(logger)
    val dir = File(context.filesDir, "export").absolutePath
    var failed: String? = null
    // The database already holds two A rows, but the view model has not loaded any, so sharing
    // fails with the empty-list message.
    viewModel.shareLogsAsFile(dir, "A", 0, 5000, {}, {}, { failed = it }, {})
    assertEquals("Empty list. Please select a tag which has logs.", waitFor({ failed }, { it != null }))

    viewModel.loadLogEntriesByTag(0, 5000, "A")
    waitFor({ viewModel.logEntries.value }, { it != null })
    var file: File? = null
    // Sharing twice into the same directory writes the same path, and the second export replaces
    // the first.
    repeat(2) {
      file = null
      viewModel.shareLogsAsFile(dir, "A", 0, 5000, {}, { file = it }, { failed = it }, {})
      waitFor({ file }, { it != null })
    }
    val lines = file!!.readLines()
    assertEquals(File(dir, "logger/syncuplog.txt"), file)
    assertEquals(5, lines.size)
    // lines[3] is the " one " entry; after its first tab-separated field come the bracketed tag,
    // type and message, with the message's spaces trimmed.
    assertEquals(listOf("[A]", "[developer_logs]", "[one]"), lines[3].split("\t").drop(1))
  }
}
