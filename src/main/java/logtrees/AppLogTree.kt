package logtrees

import android.util.Log
import com.pelvimex.sync_up_logger_sdk.SyncUpLogger
import com.pelvimex.sync_up_logger_sdk.models.LogType
import timber.log.Timber

/**
 * The app's log tree: every line logged through Timber goes to logcat, tagged with the calling
 * class when no tag was given, and to the logger SDK's store, where the log viewer reads it.
 */
class AppLogTree(private val syncUpLogger: SyncUpLogger) : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)
        val entryTag = tag ?: "App"
        when (priority) {
            Log.VERBOSE -> syncUpLogger.v(LogType.LOG_TYPE_DEVELOPER, entryTag, message)
            Log.DEBUG -> syncUpLogger.d(LogType.LOG_TYPE_DEVELOPER, entryTag, message)
            Log.INFO -> syncUpLogger.i(LogType.LOG_TYPE_DEVELOPER, entryTag, message)
            Log.WARN -> syncUpLogger.w(LogType.LOG_TYPE_DEVELOPER, entryTag, message)
            else -> syncUpLogger.e(LogType.LOG_TYPE_DEVELOPER, entryTag, message)
        }
    }
}
