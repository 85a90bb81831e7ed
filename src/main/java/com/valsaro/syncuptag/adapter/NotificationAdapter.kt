/*
 * Shows notifications grouped under date headers by giving SectionedListAdapter one data view
 * holder, one header view holder and a DiffUtil callback for each of its two type parameters:
 * TrackerNotification items and DateTime section keys. Each data row shows the notification body,
 * its formatted creation time, an icon picked from the "event" value in the notification's custom
 * data, and the tracker's avatar when a tracker is attached. Each header row shows its DateTime
 * formatted through CodeUtils. For diffing, a row keeps its identity only while both the
 * notification id and the tracker id stay the same.
 */
package com.valsaro.syncuptag.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.Notification
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.NotificationEvent
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.loadAvatarDrawable
import com.valsaro.syncuptag.widgets.CustomFontTextView
import app.databinding.ListItemNotificationBinding
import app.databinding.NotificationHeaderBinding
import app.geo.CodeUtils
import org.joda.time.DateTime
import sectionlist.SectionedListAdapter

class NotificationAdapter :
    SectionedListAdapter<NotificationAdapter.TrackerNotification, DateTime>(
        NotificationItemCallback, DateTimeItemCallback
    ) {

    /**
     * Pairs a notification with the tracker it concerns. A null tracker hides the second icon, and
     * data-class equality over both fields is what areContentsTheSame relies on.
     */
    data class TrackerNotification(val notification: Notification, val tracker: TagDeviceDetail?)

    override fun createDataViewHolder(parent: ViewGroup): SectionViewHolder.DataViewHolder<TrackerNotification, DateTime> {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * attachToParent is false because RecyclerView attaches the row view itself.
         */
        val binding = ListItemNotificationBinding.inflate(inflater, parent, false)
        return NotificationViewHolder(binding)
    }

    override fun createHeaderViewHolder(parent: ViewGroup): SectionViewHolder.HeaderViewHolder<TrackerNotification, DateTime> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = NotificationHeaderBinding.inflate(inflater, parent, false)
        return NotificationTextViewHolder(binding)
    }

    inner class NotificationViewHolder(private val binding: ListItemNotificationBinding) :
        SectionViewHolder.DataViewHolder<TrackerNotification, DateTime>(binding.root) {
        private val notificationItem: ConstraintLayout = binding.rootLayout
        private val notificationText: CustomFontTextView = binding.titleText
        private val notificationTime: CustomFontTextView = binding.messageText
        private val typeIcon: ImageView = binding.iconFirst

        private fun setEventIcon(data: TrackerNotification) {
            // The cast to String? turns a missing "event" key, or a null customData map, into
            // null, and null falls through to the generic icon.
            val eventName = data.notification.notificationData.notificationContent.customData?.get("event") as String?
            when {
                eventName == NotificationEvent.GEOFENCE_REENTRY.name -> typeIcon.setImageResource(R.drawable.ic_notification_map)
                eventName == NotificationEvent.GEOFENCE_BREACH.name -> typeIcon.setImageResource(R.drawable.ic_notification_map)
                eventName == NotificationEvent.LOW_BATTERY.name -> typeIcon.setImageResource(R.drawable.ic_battery_low)
                eventName == NotificationEvent.DEVICE_FIRMWARE_UPDATE_FAILED.name || eventName == NotificationEvent.DEVICE_FIRMWARE_UPDATE_FAILED_LOW_BATTERY.name || eventName == NotificationEvent.DEVICE_FIRMWARE_UPDATE_FAILED_CONNECTIVITY.name -> typeIcon.setImageResource(
                    R.drawable.ic_firmware_failed_icon
                )
                eventName == NotificationEvent.DEVICE_FIRMWARE_UPDATE_SUCCEEDED.name -> typeIcon.setImageResource(R.drawable.ic_update)
                eventName == NotificationEvent.DEVICE_FIRMWARE_UPDATE_REQUIRED.name -> typeIcon.setImageResource(R.drawable.ic_update)
                eventName == NotificationEvent.LIGHT_SENSOR_CHANGE_LTD.name -> typeIcon.setImageResource(R.drawable.ic_light_sensor_light_to_dark)
                eventName == NotificationEvent.LIGHT_SENSOR_CHANGE_DTL.name -> typeIcon.setImageResource(R.drawable.ic_icon_dark_to_light)
                eventName == NotificationEvent.APP_UPDATE.name -> typeIcon.setImageResource(R.drawable.ic_update)
                eventName == NotificationEvent.DEVICE_MOTION_START.name || eventName == NotificationEvent.DEVICE_MOTION_STOP.name || eventName == NotificationEvent.DEVICE_MOTION_NOTIFICATION.name -> typeIcon.setImageResource(
                    R.drawable.ic_motion_sensing_notification_icon
                )
                eventName == NotificationEvent.DEVICE_LOW_TEMPERATURE_NOTIFICATION.name -> typeIcon.setImageResource(R.drawable.ic_device_temperature_low_notification_icon)
                eventName == NotificationEvent.DEVICE_HIGH_TEMPERATURE_NOTIFICATION.name -> typeIcon.setImageResource(R.drawable.ic_device_temperature_high_notification_icon)
                eventName == NotificationEvent.SOS_TRACKER_NOTIFICATION.name -> typeIcon.setImageResource(R.drawable.ic_sos_activated)
                eventName == NotificationEvent.MAX_BATTERY.name -> typeIcon.setImageResource(R.drawable.ic_battery_full)
                else -> typeIcon.setImageResource(R.drawable.ic_notification)
            }
        }

        private fun loadTagIcon(data: TrackerNotification) {
            val notification = data.notification
            val tag = data.tracker
            val tagIcon = binding.iconSecond
            // Visibility is set in both branches because holders are reused. INVISIBLE, unlike
            // GONE, keeps the icon's space, so the text does not shift between rows with and
            // without a tracker.
            tag?.let {
                tagIcon.visibility = View.VISIBLE
                // Shared trackers get a rounded square with a corner radius of 15 pixels, and all
                // other trackers get a circle crop.
                if (it.isSharedTracker) {
                    Glide.with(tagIcon).loadAvatarDrawable(it, itemView.context)
                        .transform(CenterCrop(), RoundedCorners(15)).into(tagIcon)
                } else {
                    Glide.with(tagIcon).loadAvatarDrawable(it, itemView.context)
                        .apply(RequestOptions.circleCropTransform()).into(tagIcon)
                }
            } ?: run {
                tagIcon.visibility = View.INVISIBLE
            }
        }

        /**
         * Text, time, event icon and tracker avatar are all rewritten on every bind, so nothing
         * from a previous row survives recycling.
         */
        override fun bindData(data: TrackerNotification) {
            val notification = data.notification
            notificationText.text = notification.notificationData.notificationContent.body
            notificationTime.text = CodeUtils.formatTime(notification.createdDateTime)
            setEventIcon(data)
            loadTagIcon(data)
        }
    }

    inner class NotificationTextViewHolder(private val binding: NotificationHeaderBinding) :
        SectionViewHolder.HeaderViewHolder<TrackerNotification, DateTime>(binding.root) {

        override fun bindHeader(data: DateTime) {
            binding.headerText.text = CodeUtils.formatHeaderDate(binding.root.context, data)
        }
    }

    object NotificationItemCallback : DiffUtil.ItemCallback<TrackerNotification>() {
        override fun areItemsTheSame(
            oldItem: TrackerNotification,
            newItem: TrackerNotification
        ): Boolean {
            // A row with no tracker matches another row with no tracker, since null == null. The
            // same notification paired with a different tracker counts as a different item.
            return oldItem.notification.id == newItem.notification.id && oldItem.tracker?.id == newItem.tracker?.id
        }

        override fun areContentsTheSame(
            oldItem: TrackerNotification,
            newItem: TrackerNotification
        ): Boolean {
            // Relies on data-class equals, so any change in the Notification or the
            // TagDeviceDetail triggers a rebind.
            return oldItem == newItem
        }
    }

    object DateTimeItemCallback : DiffUtil.ItemCallback<DateTime>() {
        override fun areItemsTheSame(oldItem: DateTime, newItem: DateTime): Boolean {
            // Joda DateTime equality compares the instant and the chronology, including the time
            // zone, so two equal instants in different zones count as different headers.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DateTime, newItem: DateTime): Boolean {
            // Contents are compared by instant only, ignoring chronology.
            return oldItem.millis == newItem.millis
        }
    }
}
