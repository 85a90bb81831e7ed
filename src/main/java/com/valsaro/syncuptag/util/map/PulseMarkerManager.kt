/*
 * Draws a two-layer dot at a source marker's position: a static white circle with a smaller blue
 * circle on top whose icon size pulses. updatePulseMarker creates whichever layer is missing for
 * the marker id, or moves an existing layer to the source position. Each blue layer owns a
 * ValueAnimator. That animator runs forward and back six times, then PulseRestartListener restarts
 * it after a 1 s delay. This repeats until removeMarker or clearAll detaches its listeners and
 * ends it. All three maps must be cleared together, or an animator would keep updating a marker
 * that is gone.
 */
package com.valsaro.syncuptag.util.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.MarkerOptions
import com.valsaro.syncuptag.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

/**
 * Keeps three maps on the same key from marker.id: a white marker, a blue marker, and the blue
 * marker's pulse animator.
 */
class PulseMarkerManager(
    private val context: Context,
    private val googleMap: GoogleMap
) {
    private val blueMarkers = mutableMapOf<String, Marker>()
    private val whiteMarkers = mutableMapOf<String, Marker>()
    private val pulseAnimators = mutableMapOf<String, ValueAnimator>()
    private val positionAnimator = AnimateMarkerToNewPosition()

    /**
     * Returns null when googleMap.addMarker gives no marker, and callers then stop. A missing drawable
     * leaves the icon null rather than failing.
     */
    private fun createMarker(marker: Marker, drawableResId: Int, sizeDimenResId: Int): Marker? {
        // The 0.5/0.5 anchor centres each icon on the position, so the white and blue circles
        // share one centre.
        val markerOption = MarkerOptions()
            .position(marker.position)
            .anchor(0.5f, 0.5f)
        val drawable = ContextCompat.getDrawable(context, drawableResId)
        val icon = drawable?.let {
            // getDimension returns pixels as a float, and the value is truncated to whole pixels.
            val size = context.resources.getDimension(sizeDimenResId).toInt()
            BitmapDescriptorFactory.fromBitmap(it.toBitmap(size, size))
        }
        return googleMap.addMarker(markerOption.icon(icon))
    }

    private fun updatePulseIcon(marker: Marker, animation: ValueAnimator) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_circle_blue)
        val icon = drawable?.let {
            // animatedValue runs from 3 to 15, so each side is the _6sdp size in pixels plus 3 to
            // 15 px. For example, if _6sdp is 12 px, the icon ranges from 15 to 27 px square.
            val width = context.resources.getDimension(R.dimen._6sdp).toInt() + (animation.animatedValue as Float).toInt()
            val height = context.resources.getDimension(R.dimen._6sdp).toInt() + (animation.animatedValue as Float).toInt()
            BitmapDescriptorFactory.fromBitmap(it.toBitmap(width, height))
        }
        marker.setIcon(icon)
    }

    companion object {
        // Restarts the pulse after a short pause once its repeats have finished.
        class PulseRestartListener(private val valueAnimator: ValueAnimator) : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // With repeatCount 5 and REVERSE, one run is 6 passes of 1 s: it goes 3→15, then
                // 15→3, and so on, ending at 3. The restart therefore gives a 6 s pulse followed
                // by a 1 s pause. The delay is set here, so it does not apply to the first start.
                valueAnimator.startDelay = 1000L
                valueAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }
    }

    fun clearAll() {
        pulseAnimators.forEach { (_, animator) ->
            animator.removeAllListeners()
            animator.end()
            animator.removeAllUpdateListeners()
        }
        blueMarkers.forEach { (_, marker) -> marker.remove() }
        whiteMarkers.forEach { (_, marker) -> marker.remove() }
        blueMarkers.clear()
        pulseAnimators.clear()
        whiteMarkers.clear()
    }

    // clearAll for one marker.id key: a non-favorite item loses only its own pulse.
    fun removeMarker(marker: Marker) {
        pulseAnimators.remove(marker.id)?.apply {
            removeAllListeners()
            end()
            removeAllUpdateListeners()
        }
        blueMarkers.remove(marker.id)?.remove()
        whiteMarkers.remove(marker.id)?.remove()
    }

    fun updatePulseMarker(marker: Marker, isSelected: Boolean?) {
        // The position is always set directly. The animated move is requested only when isSelected
        // is true, and null counts as not selected.
        if (whiteMarkers.containsKey(marker.id)) {
            whiteMarkers[marker.id]?.let {
                if (isSelected == true) {
                    positionAnimator.animateWithOldPosition(it, it.position, marker.position)
                }
                it.position = marker.position
            }
        } else {
            // If addMarker returns null, nothing is stored and the blue layer is not attempted, so
            // the next call retries both.
            val whiteMarker = createMarker(marker, R.drawable.bg_circle_white, R.dimen.marker_14dp) ?: return
            whiteMarkers[marker.id] = whiteMarker
        }

        if (blueMarkers.containsKey(marker.id)) {
            blueMarkers[marker.id]?.let {
                if (isSelected == true) {
                    positionAnimator.animateWithOldPosition(it, it.position, marker.position)
                }
                it.position = marker.position
            }
        } else {
            // If only the blue marker fails, the white one stays stored. A later call then moves
            // the white marker and tries the blue one again.
            val blueMarker = createMarker(marker, R.drawable.bg_circle_blue, R.dimen.marker_10dp) ?: return
            // The 3 to 15 range is the number of pixels that updatePulseIcon adds to the base
            // size.
            val pulseAnimator = ValueAnimator.ofFloat(3f, 15f).apply {
                duration = 1000L
                interpolator = DecelerateInterpolator()
                addUpdateListener { updatePulseIcon(blueMarker, it) }
                repeatCount = 5
                repeatMode = ValueAnimator.REVERSE
                addListener(PulseRestartListener(this))
            }.apply { start() }
            blueMarkers[marker.id] = blueMarker
            pulseAnimators[marker.id] = pulseAnimator
        }
    }
}
