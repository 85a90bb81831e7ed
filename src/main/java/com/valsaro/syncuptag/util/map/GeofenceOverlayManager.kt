/*
 * Draws accuracy circles on a GoogleMap, one per map item id, and removes them again.
 * drawGeofences always clears every stored circle first. It then collapses the input by id and
 * draws each remaining item through drawGeofence. The move is animated only when the item's entry
 * in tagMarkers is selected. The circles map is the only record of what was drawn, so
 * clearGeofences can remove only the circles stored there.
 */
package com.valsaro.syncuptag.util.map

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.CircleOptions
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.IMapItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle

class GeofenceOverlayManager(
    private val context: Context,
    private val googleMap: GoogleMap
) {
    /**
     * Keyed by IMapItem id. Filled by drawGeofence and emptied by clearGeofences.
     */
    private val circles = hashMapOf<String, GeofenceRadius>()
    private val positionAnimator = AnimateMarkerToNewPosition()

    class CircleStyle(
        val fillColor: Int? = null,
        val strokeColor: Int? = null,
        val strokeWidth: Float? = null
    )

    private data class GeofenceRadius(
        val circle: Circle
    )

    fun drawGeofence(
        display: IMapItem,
        style: CircleStyle?,
        animate: Boolean
    ) {
        // An item with no location or no accuracy is skipped, so no circle is drawn and nothing is
        // stored for its id.
        val location = display.location ?: return
        val accuracy = display.accuracy ?: return
        // The radius is the accuracy value in metres. With no style, the stroke width is 0 and the
        // stroke colour is transparent, so the circle has no outline.
        val circleBuilder = CircleOptions()
            .center(location)
            .radius(accuracy)
            .strokeWidth(style?.strokeWidth ?: 0f)
            .strokeColor(style?.strokeColor ?: ContextCompat.getColor(context, R.color.transparent))
            .fillColor(style?.fillColor ?: if (googleMap.mapType == GoogleMap.MAP_TYPE_NORMAL) {
                ContextCompat.getColor(context, R.color.confidenceCircleNormal)
            } else {
                ContextCompat.getColor(context, R.color.confidenceCircleSatellite)
            }).zIndex(0f)
        val circle = googleMap.addCircle(circleBuilder)
        if (animate && display.location != null) positionAnimator.animateCircle(circle, display.location!!)
        circles[display.id] = GeofenceRadius(circle)
    }

    fun clearGeofences() {
        circles.forEach { (_, it) -> it.circle.remove() }
        circles.clear()
    }

    fun drawGeofences(
        geoFenceList: Iterable<IMapItem>,
        style: CircleStyle?,
        tagMarkers: HashMap<String, TagClusterItem>
    ) {
        clearGeofences()
        val existingCircles = mutableMapOf<String, IMapItem>()
        // Items that share an id collapse to the last one in iteration order.
        geoFenceList.forEach { existingCircles[it.id] = it }
        existingCircles.forEach { (_, tag) ->
            val isSelected = tagMarkers[tag.id]?.isSelected == true
            drawGeofence(tag, style, isSelected)
        }
    }
}
