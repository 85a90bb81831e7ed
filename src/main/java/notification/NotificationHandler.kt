package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valsaro.pushhandlersdk.view.BioActivity
import com.valsaro.pushhandlersdk.view.PinActivity
import org.json.JSONObject

/**
 * Shows a sign-in push as a notification. Its "tmoID" value is the sign-in request as JSON: title, body, url (the
 * request's address, with its requestId), authentication_order (e.g. ["bio"] or ["pin"]) and location (where the
 * sign-in is tried). Tapping it opens the approval screen (BioActivity), or PinActivity when the request asks for a
 * PIN first, with the extras those screens read and the sign-in parameters ([config]) as "oauthParam".
 */
class NotificationHandler private constructor() {

    fun handleNotification(context: Context, objectId: String, config: Map<String, String>?) {
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_HIGH))
        }
        val request = JSONObject(objectId)
        val order = request.optJSONArray("authentication_order")
            .let { a -> Array(a?.length() ?: 0) { a!!.getString(it) } }
        val screen = if ("pin".equals(order.firstOrNull(), true)) PinActivity::class.java else BioActivity::class.java
        val open = Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("notification_title", request.optString("title"))
            .putExtra("notification_body", request.optString("body"))
            .putExtra("notification_url", request.optString("url"))
            .putExtra("notification_authentication_order", order)
            .putExtra("oauthParam", HashMap(config ?: emptyMap()))
        request.optJSONObject("location")?.let { open.putExtra("location", it.toString()) }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(request.optString("title"))
            .setContentText(request.optString("body"))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, objectId.hashCode(), open,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(objectId.hashCode(), notification)
    }

    companion object {
        private const val CHANNEL = "sign_in_requests"
        private val instance = NotificationHandler()

        @JvmStatic
        fun getInstance(): NotificationHandler = instance
    }
}
