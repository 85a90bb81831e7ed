/*
 * Draws geofences on a GoogleMap as a filled circle with an optional centre pin, and keeps them in
 * step with a changing list. updateGeofences is the entry point. It matches incoming geofences to
 * geofenceMarkers by id, removes overlays whose id is gone, and updates surviving ones in place.
 * It then adds overlays for ids it has not seen before. The style is read only when an overlay is
 * added, so existing geofences keep the look they were created with.
 */
package com.valsaro.syncuptag.util.map

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.FragmentMarker
import com.valsaro.syncuptag.model.geofence.IGeofenceDisplay

class GeofenceMarkerManager(
    private val context: Context,
    private val map: GoogleMap,
    private val mListener: FragmentMarker
) {
    /**
     * Each entry owns the map overlays for one geofence id, and they leave the map only through
     * GeofenceMarkerData.remove.
     */
    private val geofenceMarkers = HashMap<String, GeofenceMarkerData>()

    private val defaultMarker: BitmapDescriptor
    init {
        // The pin drawable is scaled to a square of the _36sdp size. If it is missing, the default
        // marker is used instead.
        val size = context.resources.getDimension(R.dimen._36sdp).toInt()
        defaultMarker = ContextCompat.getDrawable(context, R.drawable.ic_button_vb_pin)
            ?.let { it.toBitmap(size, size, null) }?.let { BitmapDescriptorFactory.fromBitmap(it) } ?: BitmapDescriptorFactory.defaultMarker()
    }
    private fun addGeofence(tag: IGeofenceDisplay, style: GeofenceStyle?) {
        // A geofence with no center or no radius is skipped and not stored, so the next
        // updateGeofences call treats it as new again.
        val latLng = tag.center ?: return
        val radius = tag.radius ?: return

        // The pin is shown when style is null or showMarker is null or true. A default
        // GeofenceStyle() has showMarker = false, so it hides the pin.
        val marker = if (style?.showMarker != false) {
            // The centre anchor puts the icon on the point, and z-index 1 keeps it above the
            // circle at 0.
            map.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .anchor(.5f, .5f)
                    .icon(defaultMarker)
                    .zIndex(1f)
                    .title(tag.name)
            )
        } else {
            null
        }
        // Unstyled circles get a zero-width transparent stroke and the geofence_circle fill
        // colour.
        val circle = map.addCircle(
            CircleOptions()
                .center(latLng)
                .radius(radius)
                .strokeWidth(style?.strokeWidth ?: 0f)
                .strokeColor(style?.strokeColor ?: ContextCompat.getColor(context, R.color.transparent))
                .fillColor(style?.fillColor ?: ContextCompat.getColor(context, R.color.geofence_circle))
                .zIndex(0f)
        )

        // updateGeofences calls this only for ids not already in the map, so no existing overlays
        // are overwritten here.
        geofenceMarkers[tag.id] = GeofenceMarkerData(marker, circle)
    }

    private fun removeGeofence(geofenceId: String) {
        geofenceMarkers.remove(geofenceId)?.remove()
    }

    /**
     * A null center or radius leaves the previous value in place, and the style is not reapplied.
     */
    private fun updateGeofence(tag: IGeofenceDisplay, markerData: GeofenceMarkerData) {
        tag.center?.let {
            markerData.circle.center = it
        }
        tag.radius?.let {
            markerData.circle.radius = it
        }
        markerData.marker?.title = tag.name
    }

    fun updateGeofences(geoFenceList: List<IGeofenceDisplay>, style: GeofenceStyle?) {
        // associateBy keeps the last item for a duplicate id. Matched ids are removed from this
        // copy, so afterwards it holds only new geofences.
        val geofences = geoFenceList.associateBy { it.id }.toMutableMap()

        // iterate over a snapshot, removeGeofence modifies geofenceMarkers
        geofenceMarkers.entries.toList().forEach {
            val id = it.key
            val tag = geofences.remove(id)
            if (tag == null) {
                removeGeofence(id)
            } else {
                updateGeofence(tag, it.value)
            }
        }

        // Whatever is left had no existing overlay, e.g. incoming ids {a, b} against stored {b, c}
        // removes c, updates b and adds a.
        geofences.values.forEach {
            addGeofence(it, style)
        }
    }

    /**
     * Any null field falls back to the defaults chosen in addGeofence.
     */
    class GeofenceStyle(
        val showMarker: Boolean? = false,
        val fillColor: Int? = null,
        val strokeColor: Int? = null,
        val strokeWidth: Float? = null
    )

    private data class GeofenceMarkerData(
        val marker: Marker?,
        val circle: Circle
    ) {
        /**
         * Removes the pin, if one was drawn, and the circle from the map.
         */
        fun remove() {
            marker?.remove()
            circle.remove()
        }
    }
}
