/*
 * Touch listener that turns flings into four directional callbacks through a GestureDetector. A
 * fling counts only if it travels more than 100 pixels and moves faster than 100 pixels per second
 * along its dominant axis.
 */
package com.valsaro.syncuptag.util.notification

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class SwipeListener(ctx: Context) : View.OnTouchListener {
  companion object {}

  private val gestureDetector: GestureDetector = GestureDetector(ctx, FlingListener())

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    return gestureDetector.onTouchEvent(event)
  }

  private inner class FlingListener : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(
      e1: MotionEvent?,
      e2: MotionEvent,
      velocityX: Float,
      velocityY: Float
    ): Boolean {
      var result = false
      try {
        val diffY = e2.y - e1!!.y
        val diffX = e2.x - e1.x
        // The larger movement picks the axis, and ties go vertical. For example, diffX -150, diffY
        // 40 and velocityX -800 call onSwipeLeft.
        if (abs(diffX) > abs(diffY)) {
          if (abs(diffX) > 100 && abs(velocityX) > 100) {
            if (diffX > 0) {
              onSwipeRight()
            } else {
              onSwipeLeft()
            }
            result = true
          }
        } else if (abs(diffY) > 100 &&
          abs(velocityY) > 100
        ) {
          if (diffY > 0) {
            onSwipeDown()
          } else {
            onSwipeUp()
          }
          result = true
        }
      } catch (exception: Exception) {
        // An exception from a null e1 or from a callback ends up here. result is set only after
        // the callback returns, so such a fling counts as unhandled.
        exception.printStackTrace()
      }
      return result
    }

    /**
     * onDown must return true for GestureDetector to keep tracking the gesture and later deliver
     * onFling.
     */
    override fun onDown(e: MotionEvent): Boolean {
      return true
    }
  }

  /**
   * Left, right and up throw unless they are overridden, and onFling catches that. onSwipeDown
   * does nothing by default.
   */
  open fun onSwipeRight(): Unit =
    throw NullPointerException()

  open fun onSwipeLeft(): Unit =
    throw NullPointerException()

  open fun onSwipeUp(): Unit =
    throw NullPointerException()

  open fun onSwipeDown() {

  }
}
