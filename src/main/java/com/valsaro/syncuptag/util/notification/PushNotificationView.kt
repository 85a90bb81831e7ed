/*
 * Inflates a notification layout into this view and exposes its icon, message text and background
 * so callers can fill in and restyle it. The constructor inflates first and then looks up the
 * three children, so every lookup depends on ids in the inflated layout; applyNotificationType
 * changes styling for only one type string.
 */
package com.valsaro.syncuptag.util.notification

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsaro.syncuptag.R
import androidx.core.content.ContextCompat

class PushNotificationView(context: Context) : ConstraintLayout(context) {
    private val icon: ImageView
    private val message: TextView
    private val layout : ConstraintLayout

    init {
        View.inflate(context, R.layout.custom_push_notification_layout, this)
        icon = findViewById<ImageView>(R.id.notification_icon)!!
        message = findViewById<TextView>(R.id.notification_message)!!
        layout = findViewById<ConstraintLayout>(R.id.push_notification_layout)!!
    }

    fun applyNotificationType(notificationType: String) {
        // Only this exact type changes the look; any other value leaves the current background and
        // text color as they are.
        if (notificationType == "SOS_TRACKER_NOTIFICATION") {
            layout.background = ContextCompat.getDrawable(context, R.drawable.push_notification_sos_background)
            message.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    fun getTextView(): TextView {
        return message
    }

    fun setIcon(icon: Drawable?) {
        this.icon.setImageDrawable(icon)
    }

    fun setMessage(message: String) {
        this.message.text = message
    }
}
