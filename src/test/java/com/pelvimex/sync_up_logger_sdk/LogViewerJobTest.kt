/*
 * An end-to-end check of the log viewer through the app's Ui harness, which is served once for the
 * whole class. The test signs in, opens the viewer through DisplayLogsActivity.open, and rebuilds
 * the started intent as a live activity. It then applies the tag filter and shares the export.
 * Each Ui.step with a condition sits between an action and the assertion that needs its
 * asynchronous result, so removing one lets the assertion race the load.
 */
package com.pelvimex.sync_up_logger_sdk

import android.content.Intent
import android.net.Uri
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvimex.sync_up_logger_sdk.activities.DisplayLogsActivity
import com.valsaro.syncuptag.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Ui

/**
 * The log viewer after signing in: DisplayLogsActivity.open shows the entries the app logged on the way, a tag filter
 * narrows them to that tag, and Share hands the export to the share sheet through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk"])
class LogViewerJobTest {

  /**
   * serve and stop bracket every test in the class, so the one signed-in session and served UI are
   * shared.
   */
  companion object {
    @BeforeClass @JvmStatic
    fun serve() { Ui.serve() }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
  }

  /**
   * Reads only the rows currently attached to the RecyclerView (childCount), not every item in the
   * adapter.
   */
  private fun rowTags(list: RecyclerView): List<String> =
    (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_tag)!!.text.toString() }

  @Test
  fun theViewerShowsTheAppsEntriesFiltersThemByTagAndSharesThem() {
    val app = RuntimeEnvironment.getApplication()
    Ui.signIn()
    Ui.step(20)

    DisplayLogsActivity.open(app, "com.valsaro.syncuptag.FileProvider")
    // open only starts the activity; taking the started intent and building it here passes on the
    // authority extra that open put in it.
    val open = shadowOf(app).nextStartedActivity
    val viewer = Robolectric.buildActivity(DisplayLogsActivity::class.java, open).setup().get()
    val spinner = viewer.findViewById<Spinner>(R.id.filter_spinner)!!
    val list = viewer.findViewById<RecyclerView>(R.id.recycler_view)!!
    // More than two entries means "All" plus at least two tags, enough for a filter to narrow
    // anything.
    Ui.step(20) { spinner.count > 2 }
    val tags = (0 until spinner.count).map { spinner.getItemAtPosition(it).toString() }
    assertEquals("All", tags.first())
    assertTrue("tags logged while signing in: $tags", "ASDK" in tags)

    Ui.tap(viewer, "Apply filter")
    Ui.step(10) { list.childCount > 0 }
    // The count under "All" is the baseline that the filtered count must fall below.
    val all = list.adapter!!.itemCount
    Ui.screenshot(viewer, "log-viewer")

    // Selecting a tag alone changes nothing; Apply filter must be tapped after the selection
    // settles.
    spinner.setSelection(tags.indexOf("ASDK"))
    Ui.step(2)
    Ui.tap(viewer, "Apply filter")
    Ui.step(10) { list.childCount > 0 && rowTags(list).all { it == "ASDK" } }
    val filtered = rowTags(list)
    assertTrue("only ASDK rows: $filtered", filtered.isNotEmpty() && filtered.all { it == "ASDK" })
    // The range 1 until all requires at least one row and strictly fewer than the unfiltered
    // count.
    assertTrue("the filter narrows the $all entries", list.adapter!!.itemCount in 1 until all)

    Ui.tap(viewer, "Share logs")
    // peek leaves the intent in place; the next line removes it.
    Ui.step(10) { shadowOf(viewer).peekNextStartedActivity() != null }
    val share = shadowOf(viewer).nextStartedActivity
    assertEquals(Intent.ACTION_SEND, share.action)
    val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
    // The share URI uses the same authority that was passed to open.
    assertEquals("com.valsaro.syncuptag.FileProvider", uri.authority)
    // Reading the URI through the content resolver goes through the FileProvider, not straight to
    // the file.
    val text = app.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
    assertTrue("the export holds the ASDK entries: ${text.take(200)}", text.contains("ASDK"))
  }
}
