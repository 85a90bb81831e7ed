/*
 * Robolectric test of DisplayLogsActivity with LoggerApp as the application, so the activity's
 * injection receives a logger built over an in-memory Room database. The test seeds entries of
 * different ages, launches the activity with an authority extra, and checks the spinner's tags. It
 * then checks the rows after filtering by one tag and how the To label reacts to the time picker
 * and a tap on the date.
 */
package com.pelvimex.sync_up_logger_sdk.activities

import android.app.Application
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.util.Log
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.pelvimex.sync_up_logger_sdk.R
import com.pelvimex.sync_up_logger_sdk.SyncUpLogger
import com.pelvimex.sync_up_logger_sdk.models.LogType
import com.pelvimex.sync_up_logger_sdk.roomdb.SyncUpLoggerDb
import com.pelvimex.sync_up_logger_sdk.roomdb.entities.LogEntry
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The log viewer offers the tags of its range (last ten minutes) and lists only the entries of the tag applied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DisplayLogsActivityTest.LoggerApp::class)
class DisplayLogsActivityTest {

  /** Gives the activity the logger, as the app's injector does. */
  class LoggerApp : Application(), HasAndroidInjector {
    lateinit var logger: SyncUpLogger
    /**
     * Every injected instance is cast to DisplayLogsActivity, so only that activity may be
     * injected under this application.
     */
    override fun androidInjector() = AndroidInjector<Any> { (it as DisplayLogsActivity).syncUpLogger = logger }
  }

  private val app = RuntimeEnvironment.getApplication() as LoggerApp
  private val db = Room.inMemoryDatabaseBuilder(app, SyncUpLoggerDb::class.java).build()

  @After
  fun close() = db.close()

  /**
   * Same polling as elsewhere (200 rounds, 20 ms sleeps), but on timeout it just returns; the
   * following assertion reports it.
   */
  private fun waitUntil(done: () -> Boolean) {
    repeat(200) {
      shadowOf(Looper.getMainLooper()).idle()
      if (done()) return
      Thread.sleep(20)
    }
  }

  @Test
  fun theViewerOffersTheTagsOfItsRangeAndShowsOnlyTheAppliedOne() {
    val now = System.currentTimeMillis()
    runBlocking {
      // Ages in ms: 3,600,000 is one hour, 120,000 is two minutes. Gps is outside the ten-minute
      // range, so only Ble and Net, with Net deduplicated, follow "All".
      for ((ago, tag) in listOf(3_600_000L to "Gps", 120_000L to "Net", 60_000L to "Ble", 30_000L to "Net"))
        db.loggerDao().insert(LogEntry(type = LogType.LOG_TYPE_DEVELOPER, timestamp = now - ago, tag = tag, packageName = null, level = Log.INFO, message = "$tag line"))
    }
    // Must be set before the activity is built, because injection reads app.logger when the
    // activity is created.
    app.logger = SyncUpLogger(db.loggerDao(), app)
    val intent = Intent(app, DisplayLogsActivity::class.java).putExtra("intent-extra-authority", "test.files")
    val activity = Robolectric.buildActivity(DisplayLogsActivity::class.java, intent).setup().get()
    val spinner = activity.findViewById<Spinner>(R.id.filter_spinner)!!
    val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
    waitUntil { spinner.count == 3 }
    assertEquals(listOf("All", "Ble", "Net"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })

    // Position 2 is "Net" in the list checked above.
    spinner.setSelection(2)
    // Lets the selection be processed before Apply is clicked.
    shadowOf(Looper.getMainLooper()).idle()
    activity.findViewById<Button>(R.id.apply_filter_button)!!.performClick()
    // Binding view holders by hand reads the tag of every item, whether or not it is laid out on
    // screen.
    @Suppress("UNCHECKED_CAST") val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // The two Net entries from 120 and 30 seconds ago.
    waitUntil { rows.itemCount == 2 }
    val shown = (0 until rows.itemCount).map { i ->
      rows.createViewHolder(list, 0).also { rows.bindViewHolder(it, i) }.itemView.findViewById<TextView>(R.id.text_tag)!!.text.toString()
    }
    assertEquals(listOf("Net", "Net"), shown)

    // To set to 12:00, then the date tapped: the range goes back to the default window, and so do its labels.
    val to = activity.findViewById<TextView>(R.id.to_time_view)!!
    // Tapping the To label opens the TimePickerDialog picked up on the next line.
    to.performClick()
    (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(12, 0); onClick(this, DialogInterface.BUTTON_POSITIVE) }
    assertEquals("To : 12:00", to.text.toString())
    activity.findViewById<TextView>(R.id.date_text)!!.performClick()
    // 23:59 is the To label of the default window.
    assertEquals("To : 23:59", to.text.toString())
  }
}
