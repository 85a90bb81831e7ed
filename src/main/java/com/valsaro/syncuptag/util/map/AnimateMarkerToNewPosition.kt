/*
 * Slides a map marker or circle from one position to another by linear interpolation over a fixed
 * duration. Each public method builds a ValueAnimator that runs from 0 to 100. startAnimation
 * computes the latitude and longitude deltas once, then on each frame passes the current value and
 * the deltas to a callback that writes the interpolated position. animate and animateCircle start
 * from a stored marker or circle, which their end callback replaces, while animateWithOldPosition
 * takes its start from the caller and keeps no state.
 */
package com.valsaro.syncuptag.util.map

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker

/**
 * Animate Marker to the new position
 */
class AnimateMarkerToNewPosition {

    /**
     * Set by the first non-null call and replaced by each end callback; its position is the start
     * point for the next animate call, and circle plays the same role for animateCircle.
     */
    private var marker: Marker? = null
    private var circle: Circle? = null

    /**
     * The deltas are fixed before start, so each frame recomputes the position as the start plus a
     * growing fraction of the same offset.
     */
    private fun startAnimation(
        animator: ValueAnimator?, newPosition: LatLng, oldPosition: LatLng,
        duration: Long, updateCallback: (Float, Double, Double) -> Unit, endCallback: () -> Unit
    ) {

        val deltaLat = newPosition.latitude - oldPosition.latitude
        val deltaLong = newPosition.longitude - oldPosition.longitude

        animator?.duration = duration

        animator?.addUpdateListener { updatedAnimation ->

            notifyUpdate(updateCallback, deltaLat, deltaLong, updatedAnimation)
        }

        animator?.addListener(EndCallbackListener(endCallback))

        animator?.start()
    }

    fun animate(marker: Marker?, newPosition: LatLng) {

        if (marker == null) {
           return
        }

        // Only the first non-null marker is stored here; later calls keep it until an animation's
        // end callback stores that call's marker.
        if (this.marker == null) {
            this.marker = marker
        }

        val valueAnimator = ValueAnimator.ofFloat(0f, 100f)

        // The offset is applied to a snapshot of this.marker's position taken at the start.
        val startPosition = this.marker?.position!!
        // For example, start latitude 10.0, new latitude 12.0 and animated value 50 give 10.0 +
        // 2.0 * 50 * .01 = 11.0, halfway along.
        startAnimation(valueAnimator, newPosition, startPosition, 1500, { gpsPollPercentage, dLat, dLong ->

            val marketUpdate = LatLng(
                startPosition.latitude + dLat * gpsPollPercentage * .01,
                startPosition.longitude + dLong * gpsPollPercentage * .01)

            marker.position = marketUpdate

        }, { this.marker = marker })
    }

    fun animateCircle(circle: Circle?, newPosition: LatLng) {

        if (circle == null) {
            return
        }

        if (this.circle == null) {
            this.circle = circle
        }

        val valueAnimator = ValueAnimator.ofFloat(0f, 100f)

        val startCenter = this.circle?.center!!
        startAnimation(valueAnimator, newPosition, startCenter, 1575, { gpsPollPercentage, dLat, dLong ->

            val marketUpdate = LatLng(
                startCenter.latitude + dLat * gpsPollPercentage * .01,
                startCenter.longitude + dLong * gpsPollPercentage * .01)

            circle.center = marketUpdate

        }, { this.circle = circle })
    }

    /**
     * Same interpolation, but it starts from the given oldPosition, touches neither stored field
     * and does nothing at the end.
     */
    fun animateWithOldPosition(marker: Marker?, oldPosition: LatLng, newPosition: LatLng) {

        if (marker == null) {
            return
        }

        val valueAnimator = ValueAnimator.ofFloat(0f, 100f)

        startAnimation(valueAnimator, newPosition, oldPosition, 1500, { gpsPollPercentage, dLat, dLong ->

            val marketUpdate = LatLng(oldPosition.latitude + dLat * gpsPollPercentage * .01,
                oldPosition.longitude + dLong * gpsPollPercentage * .01)
            marker.position = marketUpdate

        }, {})
    }

    companion object {

        /**
         * The cast to Float holds because every animator here comes from ValueAnimator.ofFloat.
         */
        private inline fun notifyUpdate(
            addUpdateListener: (gpsPollPercentage: Float, d: Double, d2: Double) -> Unit,
            dLat: Double,
            dLong: Double,
            updatedAnimation: ValueAnimator
        ) {
           addUpdateListener.invoke(updatedAnimation.animatedValue as Float, dLat, dLong)
        }
    }
}
