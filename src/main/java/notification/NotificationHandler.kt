package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Shows a sign-in push (its "tmoID" object id) as a notification; tapping it opens the app, which holds the
 * request's details.
 */
class NotificationHandler private constructor() {

    fun handleNotification(context: Context, objectId: String, config: Map<String, String>?) {
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_HIGH))
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.putExtra(EXTRA_OBJECT_ID, objectId)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(config?.get("title") ?: context.applicationInfo.loadLabel(context.packageManager))
            .setAutoCancel(true)
            .apply {
                launch?.let { setContentIntent(PendingIntent.getActivity(context, objectId.hashCode(), it, PendingIntent.FLAG_IMMUTABLE)) }
            }
            .build()
        manager.notify(objectId.hashCode(), notification)
    }

    companion object {
        private const val CHANNEL = "sign_in_requests"
        const val EXTRA_OBJECT_ID = "tmoID"
        private val instance = NotificationHandler()

        @JvmStatic
        fun getInstance(): NotificationHandler = instance
    }
}
