/*
 * Injects the ViewModel factory before the activity is created and listens for
 * NotificationReceivedEvent only while resumed, turning each new event into a banner. Banners live
 * in notificationQueue: index 0 is the head on screen with the auto-hide timer, and later entries
 * sit stacked below it with growing margins. When the head is dismissed it is removed, the next
 * entry becomes the head, all banners take its text, and a fresh timer starts, so the queue drains
 * one banner at a time.
 */
package com.valsaro.syncuptag.activity

import android.app.Activity
import android.app.ActivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveActivityInfo

import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.event.NotificationReceivedEvent
import com.valsaro.syncuptag.util.notification.TrackerNotificationBuilder

import dagger.android.AndroidInjection

import java.util.ArrayList

import javax.inject.Inject

import analytics.DefaultSingleton
import org.greenrobot.eventbus.Subscribe

/**
 * Base activity that injects its dependencies and shows received in-app push notifications
 * as a stacked queue of banners.
 */
open class BaseActivity : AppCompatActivity(), ApptentiveActivityInfo {


    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    /**
     * Index 0 is the visible head; an entry's index also sets its stacking offset in
     * updateNotificationTexts.
     */
    private val notificationQueue = ArrayList<TrackerNotificationBuilder?>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * At most one hide timer is pending, because scheduleHide cancels the previous one before
     * posting.
     */
    private var hideRunnable: Runnable? = null
    private var currentTitle: String = ""
    private var baseMargin: Int = 0
    /**
     * Drops an event equal to the one just shown, so the same event delivered twice creates one
     * banner.
     */
    private var lastNotificationEvent: NotificationReceivedEvent? = null

    /**
     * Supplies the injected factory so default ViewModel lookups in subclasses get Dagger-built
     * ViewModels.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return viewModelProviderFactory;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so the factory is ready if restored fragments ask for
        // ViewModels during it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // The TaskDescription constructor that takes an icon resource id exists only from API 28.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            setTaskDescription(
                    ActivityManager.TaskDescription(
                            getString(R.string.tracker_app_name),
                            R.mipmap.ic_launcher))


        }
        // _5sdp is converted to whole pixels, and every banner margin starts from this value.
        baseMargin = resources.getDimension(R.dimen._5sdp).toInt()


    }

    @Subscribe
    open fun onNotificationReceivedEvent(event: NotificationReceivedEvent) {
        // Events may be posted from any thread, so display moves to the main thread, where the
        // queue and views are touched.
        runOnUiThread {
            showInAppPushNotification(event)
        }

    }

    private fun clearNotifications() {

        notificationQueue.clear()
    }

    private fun updateNotificationTexts(text: String?) {
        // Every queued banner gets the same text, while margins grow with position; e.g.
        // baseMargin 10 at index 2 gives left and right 20, top 32 and bottom 10.
        notificationQueue.forEachIndexed { index, trackerNotificationBuilder ->
            val notificationView=trackerNotificationBuilder?.notificationView
            if (notificationView!=null) {
                    val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(baseMargin + (index * 5), baseMargin + (index * 11), baseMargin + (index * 5), baseMargin)
                    notificationView.layoutParams = params
                    notificationView.elevation = 7.0f
                    notificationView.getTextView().text = text
                    notificationView.invalidate()
            }

        }
    }


    private fun showInAppPushNotification(event: NotificationReceivedEvent) {
        // Only the immediately preceding event is compared, so an equal event arriving after a
        // different one is shown again.
        if(lastNotificationEvent!=null && lastNotificationEvent ==event)
        {
            return
        }
        lastNotificationEvent=event
        // The body wins unless it is null or empty; if the body is empty and the title null,
        // nothing is queued.
        val content = if (!event.body.isNullOrEmpty()) event.body else event.title
        if (content != null) {
            val notification: TrackerNotificationBuilder =
                    TrackerNotificationBuilder.create(this)
                            .setMessage(content)
                            .setEventType(event.eventType)
                            .show(notificationQueue.size, baseMargin, currentTitle)
            notificationQueue.add(notification)
            // Only the first banner of an empty queue starts a timer; later ones wait until those
            // ahead of them are dismissed.
            if (notificationQueue.size == 1) {
                currentTitle = notificationQueue[0]?.getMessage().toString()
                updateNotificationTexts(notificationQueue[0]?.getMessage())
                scheduleHide(notificationQueue[0]!!)
            }
            notification.setOnEmptyListener {
                clearNotifications()
            }
            notification.setOnDismissListener {

                // Removes the head entry, then promotes the next one to head with its text and its
                // own timer.
                if (notificationQueue.isNotEmpty()) {
                    notificationQueue.removeAt(0)
                }
                // Show the next notification in the queue (if any)
                if (notificationQueue.isNotEmpty()) {
                    val nextNotification = notificationQueue[0]
                    currentTitle = nextNotification?.getMessage().toString()
                    updateNotificationTexts(nextNotification?.getMessage())
                    if (nextNotification != null) {
                        // With three or more entries left, the entry at index 2 has its view shown
                        // again through showView.
                        if (notificationQueue.size >= 3) {
                            val thirdNotification = notificationQueue[2]
                            thirdNotification?.showView(thirdNotification.notificationView)
                        }
                        scheduleHide(nextNotification)
                    }
                }
            }
        }
    }

    private fun scheduleHide(notificationView: TrackerNotificationBuilder) {
        hideRunnable?.let { handler.removeCallbacks(it) }
        hideRunnable = Runnable { hideNotification(notificationView) }
        // E.g. an SOS_TRACKER_NOTIFICATION head stays 10 seconds and any other type 5 seconds.
        handler.postDelayed(hideRunnable!!, getDismissDelay(notificationView.getEventType()))
    }

    private fun getDismissDelay(eventType: String?): Long {
        return if (eventType == "SOS_TRACKER_NOTIFICATION") 10000L else 5000L
    }

    private fun hideNotification(notificationView: TrackerNotificationBuilder)
    {
        // Slides the head banner out with the slide_out_top animation.
        notificationView.removeView(notificationView.notificationView, true, R.anim.slide_out_top)

    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so notification events reach only the resumed activity.
        DefaultSingleton.unregister(this)

    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume so Apptentive gets the activity now in front.
        Apptentive.registerApptentiveActivityInfoCallback(this);
        val defaultSingleton = DefaultSingleton
        // The isRegistered check keeps the activity from being registered twice.
        if (!defaultSingleton.isRegistered(this)) {
            defaultSingleton.register(this)
        }
    }

    override fun getApptentiveActivityInfo(): Activity {
        return this;
    }

    companion object

}
