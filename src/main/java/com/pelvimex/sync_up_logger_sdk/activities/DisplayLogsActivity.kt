package com.pelvimex.sync_up_logger_sdk.activities

import util.DateFormatter
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvimex.sync_up_logger_sdk.R
import com.pelvimex.sync_up_logger_sdk.ResourceIds
import com.pelvimex.sync_up_logger_sdk.SyncUpLogger
import com.pelvimex.sync_up_logger_sdk.viewmodels.DisplayLogsViewModel
import com.pelvimex.sync_up_logger_sdk.viewmodels.DisplayLogsViewModelFactory
import dagger.android.AndroidInjection
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.Delegates
import databinding.ActivityDisplayLogsBinding
import com.pelvimex.sync_up_logger_sdk.roomdb.entities.LogEntry

class DisplayLogsActivity : AppCompatActivity() {
    private val tag = "DisplayLogsActivity"

    private lateinit var binding: ActivityDisplayLogsBinding // View binding for accessing UI elements

    @Inject
    lateinit var syncUpLogger: SyncUpLogger // Dependency injection for SyncUpLogger
    private lateinit var viewModel: DisplayLogsViewModel // ViewModel for managing data

    // Properties for managing date range filtering
    private var selectedFromDateMillis: Long by Delegates.notNull()
    private var selectedToDateMillis: Long by Delegates.notNull()
    private var selectedFilter = "" // Currently selected log tag filter
    private var authority = "" // Authority string for file sharing

    /**
     * Built at construction, before onCreate runs; the lambda reads viewModel and authority only
     * on click, by which time onCreate has set both.
     */
    private val adapter = LogAdapter {
        logEntry ->
        // Show dialog when a log entry is clicked
            AlertDialog.Builder(this)
                .setTitle("[" + LogEntry.levelName(logEntry.level) + "]" + " " + logEntry.tag)
                .setMessage(StringBuilder().apply {
                    append("[Time]").append("\n")
                    append(DateFormatter.format(logEntry!!.timestamp, "MM-dd-yyyy HH:mm:ss.SSS"))
                    append("\n\n")
                    append("[Message]").append("\n")
                    append(logEntry.message)
                    append("\n\n")
                })
                .setPositiveButton("Ok") { _, _ -> }
                .setNegativeButton("Share") { _, _ ->
                    viewModel.shareLogsTheLogAsFile(filesDir.absolutePath,
                        logEntry,
                        { },
                        { file ->
                            // Generate an FileProvider-based URI for the file
                            val fileUri = FileProvider.getUriForFile(
                                this,
                                authority,
                                file
                            )
                            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/*" // MIME type for text files
                                putExtra(Intent.EXTRA_STREAM, fileUri)
                                // Lets the receiving app read the FileProvider content URI.
                                // Without this flag it cannot open the file.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }

                            // Start the sharing activity
                            startActivity(shareIntent)

                        },
                        {errorMessage -> // Show an error message if the sharing fails
                            AlertDialog.Builder(this)
                                .setTitle("Error").setMessage(errorMessage)
                                .show()
                        },
                        {}
                    )
                }
                .show()
    }

    /**
     * Called when the activity is created. Initializes the UI and components.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisplayLogsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize dependency injection
        AndroidInjection.inject(this)

        // Retrieve authority from intent extras
        authority = intent?.getStringExtra("intent-extra-authority") ?: ""
        // FileProvider.getUriForFile needs an authority matching the app's provider, so a blank
        // one ends the screen before anything else is set up.
        if (authority.trim().isEmpty()) {
            val errorMessage = "DisplayLogsActivity will not launch as the authority is not configured. Please use the helper function to launch this activity. Use DisplayLogsActivity.open(context, authority)"
            Toast.makeText(this, "authority not found", Toast.LENGTH_SHORT).show()
            Log.e(tag, errorMessage, Throwable(errorMessage))
            finish()
            // finish() does not stop onCreate, so this return keeps the code below from running.
            // Without it, the unset properties would be used or read.
            return
        }

        // Initialize ViewModel with its factory
        val viewModelFactory = DisplayLogsViewModelFactory(syncUpLogger)
        // The factory reads the injected syncUpLogger, so AndroidInjection.inject must stay above
        // this; otherwise the lateinit property throws when it is read.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DisplayLogsViewModel::class.java)

        // Remove old log entries
        loadInitialLogs()

        setupRecyclerView() // Set up the RecyclerView layout and adapter

        // Both range properties use Delegates.notNull, so this must run before they are first read
        // on the next line. Reading them earlier throws IllegalStateException.
        setDefaultRange() // Set default date range
        binding.dateText.text = formatDate(selectedFromDateMillis)
        binding.fromTimeView.text = formatTime(selectedFromDateMillis, true)
        binding.toTimeView.text = formatTime(selectedToDateMillis, false)

        // Set up click listeners for date and time navigation
        binding.previousDayButton.setOnClickListener {
            // Both ends move together, so the time-of-day window is kept. The label shows only the
            // From date.
            selectedFromDateMillis = previousDay(selectedFromDateMillis)
            selectedToDateMillis = previousDay(selectedToDateMillis)
            binding.dateText.text = formatDate(selectedFromDateMillis)
            viewModel.loadDistinctLogTags(selectedFromDateMillis, selectedToDateMillis)
        }

        // Tapping the date resets the range to today's default window.
        binding.dateText.setOnClickListener {
            setDefaultRange()
            binding.dateText.text = formatDate(selectedFromDateMillis)
            binding.fromTimeView.text = formatTime(selectedFromDateMillis, true)
            binding.toTimeView.text = formatTime(selectedToDateMillis, false)
            viewModel.loadDistinctLogTags(selectedFromDateMillis, selectedToDateMillis)
        }

        binding.nextDayButton.setOnClickListener {
            selectedFromDateMillis = nextDay(selectedFromDateMillis)
            selectedToDateMillis = nextDay(selectedToDateMillis)
            binding.dateText.text = formatDate(selectedFromDateMillis)
            viewModel.loadDistinctLogTags(selectedFromDateMillis, selectedToDateMillis)
        }

        binding.fromTimeView.setOnClickListener {
            val calendar = toCalendar(selectedFromDateMillis)
            // Only hour and minute are replaced; the date, seconds and milliseconds of the current
            // value are kept. For example, a To of 23:59:59.999 set to 12:00 becomes 12:00:59.999.
            TimePickerDialog(this, { _, hour, min ->
                calendar[Calendar.HOUR_OF_DAY] = hour
                calendar[Calendar.MINUTE] = min
                selectedFromDateMillis = calendar.timeInMillis
                binding.fromTimeView.text = formatTime(selectedFromDateMillis, true)
                viewModel.loadDistinctLogTags(selectedFromDateMillis, selectedToDateMillis)
            }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true).show()
        }

        binding.toTimeView.setOnClickListener {
            val calendar = toCalendar(selectedToDateMillis)
            TimePickerDialog(this, { _, hour, min ->
                calendar[Calendar.HOUR_OF_DAY] = hour
                calendar[Calendar.MINUTE] = min
                selectedToDateMillis = calendar.timeInMillis
                binding.toTimeView.text = formatTime(selectedToDateMillis, false)
                viewModel.loadDistinctLogTags(selectedFromDateMillis, selectedToDateMillis)
            }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true).show()
        }

        // Observe LiveData for distinct log tags and log entries
        viewModel.tags.observe(this) { items ->
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
            binding.filterSpinner.adapter = adapter
        }

        viewModel.logEntries.observe(this) { items ->
            adapter.submitList(items)
            // Scroll to the last item in the RecyclerView
            binding.recyclerView.scrollToPosition(adapter.lastPosition())
        }

        // Load distinct log tags for the initial date range
        viewModel.loadDistinctLogTags(selectedFromDateMillis, selectedToDateMillis)

        // Set up a listener on the filter spinner
        binding.filterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Changing the tag clears the shown entries until Apply reloads them for the new tag.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.logEntries.value = emptyList()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.applyFilterButton.setOnClickListener {
            // The filter is captured only on Apply, so export uses the last applied tag, not
            // whatever the spinner currently shows. "All" is matched literally and must equal the
            // entry the tag list offers for unfiltered results.
            selectedFilter = binding.filterSpinner.selectedItem.toString()
            if (selectedFilter == "All") {
                viewModel.loadLogEntries(selectedFromDateMillis, selectedToDateMillis)
            } else {
                viewModel.loadLogEntriesByTag(selectedFromDateMillis, selectedToDateMillis, selectedFilter)
            }
        }

        // Set up a listener on the export button
        binding.exportButton.setOnClickListener {
            // The export uses the current date range together with the last applied filter.
            viewModel.shareLogsAsFile(filesDir.absolutePath,
                selectedFilter,
                selectedFromDateMillis,
                selectedToDateMillis,
                { },
                { file ->
                    // Generate an FileProvider-based URI for the file
                    val fileUri = FileProvider.getUriForFile(
                        this,
                        authority,
                        file
                    )
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/*" // MIME type for text files
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    // Start the sharing activity
                    startActivity(shareIntent)

                },
                {errorMessage -> // Show an error message if the sharing fails
                    AlertDialog.Builder(this)
                        .setTitle("Error").setMessage(errorMessage)
                        .show()
                },
                {}
            )
        }
    }

    /**
     * Set up the RecyclerView with its layout manager and adapter.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        // Keeps the list anchored at the bottom, matching the scroll-to-last-position after each
        // update.
        layoutManager.stackFromEnd = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    /**
     * Delete old log entries.
     */
    private fun loadInitialLogs() {
        // Runs on every creation that passes the authority check, before the first query, so the
        // range queries never return entries it has removed.
        viewModel.deleteLogsBeforeDays(3)
    }

    /**
     * Convert a millisecond timestamp into a Calendar instance.
     */
    private fun toCalendar(timestamp: Long): Calendar {
        // getInstance uses the device's default time zone, so every day boundary here follows that
        // zone.
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp
        return cal
    }

    /**
     * Format a timestamp to a full date string (e.g., Aug-01-2024).
     */
    private fun formatDate(dateMillis: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = dateMillis
        // Locale.US keeps the month abbreviation in English whatever the device locale is.
        return SimpleDateFormat("MMM-dd-yyyy", Locale.US).format(cal.time)
    }

    /**
     * Format a timestamp to a time string (e.g. From : 18:40).
     */
    private fun formatTime(dateMillis: Long, isFrom: Boolean): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = dateMillis
        return if (isFrom)
            "From : ${SimpleDateFormat("HH:mm", Locale.US).format(cal.time)}"
        else
            "To : ${SimpleDateFormat("HH:mm", Locale.US).format(cal.time)}"
    }

    /**
     * Return the previous day's date in milliseconds.
     */
    private fun previousDay(dateMillis: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = dateMillis
        // Adding DAY_OF_MONTH keeps the local wall-clock time across daylight-saving changes, so
        // the step is not always exactly 24 hours.
        cal.add(Calendar.DAY_OF_MONTH, -1)
        return cal.timeInMillis
    }

    /**
     * Return the next day's date in milliseconds.
     */
    private fun nextDay(dateMillis: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = dateMillis
        cal.add(Calendar.DAY_OF_MONTH, 1)
        return cal.timeInMillis
    }

    /**
     * Set the default date range from ten minutes ago until the end of the current day.
     */
    private fun setDefaultRange() {
        // From is ten minutes ago, truncated to the whole minute: 18:47:32.410 becomes
        // 18:37:00.000. Before 00:10 this falls on the previous day, while To stays at the end of
        // today.
        val fromCal = Calendar.getInstance()
        fromCal.add(Calendar.MINUTE, -10)
        fromCal[Calendar.SECOND] = 0
        fromCal[Calendar.MILLISECOND] = 0
        selectedFromDateMillis = fromCal.timeInMillis

        val toCal = Calendar.getInstance()
        // To is the last millisecond of today, 23:59:59.999, so entries written later today stay
        // in range.
        toCal[Calendar.HOUR_OF_DAY] = 23
        toCal[Calendar.MINUTE] = 59
        toCal[Calendar.SECOND] = 59
        toCal[Calendar.MILLISECOND] = 999
        selectedToDateMillis = toCal.timeInMillis
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Handle new log entries from the EventBus.
     */
    @Subscribe
    fun syncUpLoggerEvent(logEntry: LogEntry) {
        // Subscriber methods may be called off the main thread, so adapter and RecyclerView
        // changes are posted to the UI thread. New entries are appended without checking the
        // selected range or filter.
        runOnUiThread {
            adapter.addEntry(logEntry)
            // Scroll to the last item in the RecyclerView
            binding.recyclerView.scrollToPosition(adapter.lastPosition())
        }
    }

    companion object {
        /** Opens the viewer; authority is the app's FileProvider authority, which Share hands the export through. */
        @JvmStatic
        fun open(context: Context, authority: String) {
            val intent = Intent(context, DisplayLogsActivity::class.java).putExtra("intent-extra-authority", authority)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Adapter class for the RecyclerView. Handles log entry items.
     */
    private class LogAdapter(private val selectedLogItem: (LogEntry) -> Unit): RecyclerView.Adapter<LogAdapter.LogViewHolder>() {
        /**
         * The adapter owns this list. Every change to it is followed by a notify call so the
         * RecyclerView stays in step.
         */
        val logs = ArrayList<LogEntry>()

        /**
         * Add new data to the end of the current list
         */
        fun addEntry(entry: LogEntry) {
            // The size before the add equals the new item's index, which is the position reported
            // as inserted.
            val lastIndex = logs.size
            logs.add(entry)
            notifyItemInserted(lastIndex)
        }

        /**
         * Index of the last log entry, or -1 when the list is empty.
         */
        fun lastPosition(): Int = logs.lastIndex

        fun submitList(entries: List<LogEntry>) {
            logs.clear()
            logs.addAll(entries)
            // The whole list is replaced, so no per-item change notification applies.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
            // Inflate the layout resource file for each item in the RecyclerView
            val view = LayoutInflater.from(parent.context).inflate(ResourceIds.secondLayoutId, parent, false)
            return LogViewHolder(view) // Return a ViewHolder containing the inflated view
        }

        override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = logs[position].timestamp

            // Populate the views in the ViewHolder with values from the LogEntry object
            holder.timeView.text = DateFormatter.format(cal.time, "HH:mm:ss.SSS")
            holder.tagView.text = logs[position].tag
            holder.levelView.text = LogEntry.levelName(logs[position].level)
            holder.levelView.setBackgroundResource(LogEntry.levelBackground(logs[position].level))
            // The message is nullable; a null leaves the view empty, and surrounding whitespace is
            // trimmed for display only.
            holder.logView.text = logs[position].message?.trim()
            holder.itemLayout.setOnClickListener {
                // The position is the one captured when this row was bound.
                selectedLogItem(logs[position])
            }
        }

        override fun getItemCount(): Int {
            return logs.size // Return the total number of log entries in the list
        }

        /**
         * ViewHolder holding the views of a log entry item.
         */
        inner class LogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val timeView: TextView = view.findViewById(R.id.text_time)!!
            val tagView: TextView = view.findViewById(R.id.text_tag)!!
            val levelView: TextView = view.findViewById(R.id.text_log_level)!!
            val logView: TextView = view.findViewById(R.id.text_log)!!
            val itemLayout: LinearLayout = view.findViewById(R.id.item_touch_helper)!!
        }
    }
}
