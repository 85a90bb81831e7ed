/*
 * Draws a growing, fading circle under a tag on a GoogleMap. The first updateRippleMarker call for
 * an id adds a centred marker and starts a 2.5 s animator. On each frame the icon grows from the
 * _40sdp base by up to 100 px while the alpha falls from 1 to 0. Later calls for the same id only
 * move the marker. RippleRestartListener reruns the animation after 7.5 s, so each cycle lasts 10
 * s until removeMarker. removeMarker looks entries up by contents.id, so callers must pass that
 * value as the id to updateRippleMarker.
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
 * Keeps one ripple marker and one animator per tag, keyed by the item's contents.id.
 */
class RippleMarkerManager(
    private val context: Context,
    private val googleMap: GoogleMap
) {
    /**
     * Both maps are keyed by the id argument of updateRippleMarker and are only added to or
     * removed from together.
     */
    private val markers = mutableMapOf<String, Marker>()
    private val animators = mutableMapOf<String, ValueAnimator>()
    private val positionAnimator = AnimateMarkerToNewPosition()

    /**
     * With DecelerateInterpolator, at half of the 2.5 s the fraction is 0.75. The icon is then the
     * _40sdp base plus 75 px, and the alpha is 0.25.
     */
    private fun updateRippleFrame(markerForAnimation: Marker, animation: ValueAnimator) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_vb_circle)
        val icon = drawable?.let {
            val width = context.resources.getDimension(R.dimen._40sdp).toInt() + (animation.animatedValue as Float).toInt()
            val height = context.resources.getDimension(R.dimen._40sdp).toInt() + (animation.animatedValue as Float).toInt()
            BitmapDescriptorFactory.fromBitmap(it.toBitmap(width, height))
        }
        markerForAnimation.setIcon(icon)
        // The alpha follows the interpolated fraction, so the ripple fades quickly at first and
        // more slowly near the end.
        markerForAnimation.alpha = 1 - animation.animatedFraction
    }

    /**
     * Removal uses contents.id, the key updateRippleMarker stores under. Listeners go before end()
     * so RippleRestartListener does not restart the animator.
     */
    fun removeMarker(marker: TagClusterItem) {
        markers.remove(marker.contents.id)?.remove()
        animators.remove(marker.contents.id)?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            end()
        }
    }

    fun updateRippleMarker(id: String, marker: Marker, isSelected: Boolean?) {
        // The marker always jumps to the new position. The animated move is requested only when
        // isSelected is true.
        if (markers.containsKey(id)) {
            markers[id]?.let {
                if (isSelected == true) {
                    positionAnimator.animateWithOldPosition(it, it.position, marker.position)
                }
                it.position = marker.position
            }
        } else {
            // This _57sdp icon shows until the animator's update listener first replaces it with a
            // frame-sized icon.
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_vb_circle)
            val size = context.resources.getDimension(R.dimen._57sdp).toInt()
            val icon = drawable?.let {
                BitmapDescriptorFactory.fromBitmap(it.toBitmap(size, size))
            }
            val markerOption = MarkerOptions()
                .position(marker.position)
                .anchor(0.5f, 0.5f)
                .icon(icon)
            // A null marker means nothing is stored and no animator is started, so the next call
            // for this id tries again.
            val markerForAnimation = googleMap.addMarker(markerOption) ?: return
            // The range 0 to 100 is the number of pixels added to the _40sdp base in each frame.
            val animator = ValueAnimator.ofFloat(0F, 100F).apply {
                duration = 2500L
                interpolator = DecelerateInterpolator()
                addUpdateListener { updateRippleFrame(markerForAnimation, it) }
                addListener(RippleRestartListener(this))
            }.apply { start() }
            markers[id] = markerForAnimation
            animators[id] = animator
        }
    }


    companion object {
        // Restarts the ripple after a pause once it has finished.
        class RippleRestartListener(private val valueAnimator: ValueAnimator) : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // After each 2.5 s run the animator waits 7.5 s and then starts again from 0.
                // During the wait the last frame stays in place, with alpha 1 - 1 = 0, so the
                // ripple is invisible.
                valueAnimator.startDelay = 7500L
                valueAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }
    }
}
