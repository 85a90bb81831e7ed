/*
 * Shows one in-app tracker notification as a PushNotificationView added to an activity's decor
 * view, and removes it when swiped. Callers build it through create, which binds the activity's
 * window. They then set the message and the event type, which also picks the icon, before calling
 * show. notificationSize sets layout offsets and is also stored as the view's tag, which
 * removeView passes to the dismiss listener. Without an activity host the container is null, and
 * show and removeView do nothing.
 */
package com.valsaro.syncuptag.util.notification

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import com.valsaro.syncuptag.R
import java.util.Locale

class TrackerNotificationBuilder(
  private var context: Context,
) : LifecycleObserver {
  companion object {
    fun create(activity: Activity) = TrackerNotificationBuilder(activity).apply {
      attachToHost(activity)
    }
  }

  /**
   * Fallback icon, used until setEventType picks one from the parsed type.
   */
  private var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_tag_type_other_small_icon)

  private var defaultMessage: String = ""

  private var eventType = ""

  private var type = NotificationType.UNKNOWN

  fun getMessage() = defaultMessage

  fun getEventType() = eventType

  private var onDismissed: ((Int) -> Unit)? = null

  private var onEmpty: (() -> Unit)? = null

  private var container: ViewGroup? = null
  /**
   * One view per builder, created on first use with the builder's context.
   */
  private val _notificationView by lazy { PushNotificationView(context) }

  val notificationView: PushNotificationView
    get() = _notificationView

  /**
   * Fires onEmpty when the container holds exactly two children after a view is added or removed.
   */
  private fun notifyIfEmpty() {
    container?.let {
      if (it.childCount - 2 == 0) {
        onEmpty?.invoke()
      }
    }
  }

  /**
   * A view with the notification layout id in the container is removed without animation.
   * removeView still reports its tag to onDismissed.
   */
  private fun removeExistingNotification(parent: ViewGroup) {
    parent.findViewById<ConstraintLayout>(R.id.push_notification_layout)?.let { view ->
      removeView(view, false, R.anim.slide_out_top)
    }
  }

  private fun attachToHost(host: Any?) {
    container = if (host is Activity) {
      host.window?.decorView as ViewGroup
    } else {
      null
    }
  }

  fun show(
    notificationSize: Int,
    margin: Int,
    oldMsg: String
  ): TrackerNotificationBuilder {
    container?.let { c ->
      val layoutParams = ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.MATCH_PARENT,
          ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
      notificationView.apply {
        // The margins grow with notificationSize. For example, size 2 and margin 8 give left 18,
        // top 30, right 18 and bottom 8.
        layoutParams.setMargins(
          notificationSize * 5 + margin,
          notificationSize * 11 + margin,
          notificationSize * 5 + margin,
          margin
        )
        setLayoutParams(layoutParams)
        notificationView.setElevation(7f)

        // A non-empty oldMsg is shown for this display only. defaultMessage itself does not
        // change.
        if (oldMsg.isEmpty()){
          setMessage(defaultMessage)
        }
        else {
          setMessage(oldMsg)
        }

        setIcon(icon)

        applyNotificationType(eventType)
      }
      removeExistingNotification(c)

      notificationView.tag = notificationSize

      // Index 0 puts the view first in the container's child order.
      c.addView(notificationView, 0)

      notifyIfEmpty()

      // From size 3 up, the view is added but hidden and not animated. showView can make it
      // visible later.
      if (notificationSize >= 3) {
        notificationView.visibility = View.INVISIBLE
      } else {
        notificationView.visibility = View.VISIBLE
        notificationView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_top))
      }

      // Swiping down keeps SwipeListener's empty onSwipeDown, so only left, right and up swipes
      // dismiss the view.
      notificationView.setOnTouchListener(object : SwipeListener(context) {
        override fun onSwipeLeft() {
          dismissWithAnimation(R.anim.slide_out_left)
        }

        override fun onSwipeRight() {
          dismissWithAnimation(R.anim.slide_out_right)
        }

        override fun onSwipeUp() {
          dismissWithAnimation(R.anim.slide_out_top)
        }
      })
    }

    return this
  }

  fun removeView(view: View?, applyAnimation: Boolean, animationId: Int) {
    view?.let {
      if (applyAnimation) {
        view.startAnimation(
          AnimationUtils.loadAnimation(
            context, animationId
          )
        )
      }
      // Read before removal so that it can be reported. show stores notificationSize here, and it
      // is turned back into an Int through its string form.
      val tag = view.tag

      container?.removeView(view)

      if (tag != null) {
        onDismissed?.invoke(tag.toString().toInt())
      }

      notifyIfEmpty()
    }
  }

  private fun dismissWithAnimation(animation: Int) {
    removeView(this@TrackerNotificationBuilder.notificationView, true, animation)
  }

  /**
   * A null value leaves the event type, the parsed type and the icon unchanged. The string is
   * uppercased with Locale.ROOT, so "low_battery" parses to LOW_BATTERY. Call this before show so
   * that the new icon is used.
   */
  fun setEventType(eventType: String?): TrackerNotificationBuilder {
    if (eventType != null) {
      this.eventType = eventType

      type = NotificationType
        .parse(eventType.uppercase(Locale.ROOT))

      icon = NotificationIcons.getIcon(type, context)
    }

    return this
  }

  fun setMessage(message: String): TrackerNotificationBuilder {
    this.defaultMessage = message

    return this
  }

  fun setOnEmptyListener(listener: (() -> Unit)?) {
    onEmpty = listener
  }

  fun setOnDismissListener(listener: ((Int) -> Unit)?) {
    onDismissed = listener
  }

  /**
   * Works for any view, such as one that show left invisible. It makes the view visible and
   * requests a redraw.
   */
  fun showView(view: View?) {
    view?.let {
      view.visibility = View.VISIBLE
      view.invalidate()
    }
  }
}
