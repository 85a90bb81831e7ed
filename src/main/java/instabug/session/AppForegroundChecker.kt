/*
 * Reports whether the app is in the background by asking ActivityManager for the running
 * processes. The app counts as foreground only if one of them is this package's process at
 * foreground importance. A missing context, service or process list counts as background.
 */
package instabug.session

import android.app.ActivityManager
import android.content.Context
import com.instabug.library.d_2

internal object AppForegroundChecker : ForegroundStateProvider {
    override fun isAppInBackground(): Boolean {
        val context = applicationContext ?: return true
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                ?: return true
        val processes = activityManager.runningAppProcesses ?: return true
        if (processes.isEmpty()) return true
        return processes.none { it.isForegroundProcess(applicationContext!!) }
    }

    /**
     * Both conditions must hold, so another package's foreground process does not count.
     */
    private fun ActivityManager.RunningAppProcessInfo.isForegroundProcess(context: Context): Boolean {
        return importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                processName == context.packageName
    }

    /**
     * The getter runs on every access, and the value is never cached.
     */
    private val applicationContext: Context?
        private get() = d_2.j()
}
