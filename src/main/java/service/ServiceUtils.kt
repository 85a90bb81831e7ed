/*
 * Scans ActivityManager's running services to tell whether any service runs in the foreground, or
 * whether a given service class does. Both checks answer false when the manager is unavailable.
 */
package service

import android.app.ActivityManager
import android.content.Context

object ServiceUtils {
    @JvmStatic
    fun isAppInForeground(context: Context): Boolean {
        return getRunningServices(context)?.any { service ->
            service.foreground
        } ?: false
    }

    @JvmStatic
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        return getRunningServices(context)?.any { service ->
            val check = service.service.className == serviceClass.name
            (check && service.foreground)
        } ?: false
    }

    @JvmStatic
    private fun getRunningServices(context: Context): List<ActivityManager.RunningServiceInfo>? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Integer.MAX_VALUE lifts the cap on how many entries come back.
        return manager?.getRunningServices(Integer.MAX_VALUE)
    }
}
