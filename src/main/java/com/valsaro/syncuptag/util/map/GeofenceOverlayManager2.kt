package com.valsaro.syncuptag.util.map

import android.content.Context
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.FragmentMarker
import com.valsaro.syncuptag.model.geofence.IGeofenceDisplay

class GeofenceOverlayManager2(
    private val context: Context,
    private val map: c6.c_2,
    private val mListener: FragmentMarker
) {
    private val geofenceMarkers = HashMap<String, GeofenceMarkerData>()

    private val defaultMarker: e6.a_2
    init {
        // The pin drawable is scaled to a square of the _36sdp size. If it is missing, e6.b_2.a()
        // is used instead.
        val size = context.resources.getDimension(R.dimen._36sdp).toInt()
        defaultMarker = androidx.core.content.a_2.e(context, R.drawable.ic_button_vb_pin)
            ?.let { androidx.core.graphics.drawable.b_2.b(it, size, size, null) }?.let { e6.b_2.c(it) } ?: e6.b_2.a()
    }
    private fun addGeofence(tag: IGeofenceDisplay, style: GeofenceStyle?) {
        // Without a center or a radius nothing is drawn or recorded, so the next updateGeofences
        // tries to add the tag again.
        val latLng = tag.getCenter() ?: return
        val radius = tag.getRadius() ?: return

        // Only an explicit false hides the marker, so a null style shows it. GeofenceStyle()
        // defaults showMarker to false and hides it.
        val marker = if (style?.showMarker != false) {
            map.b(
                MarkerOptions()
                    .z1(latLng)
                    .K(.5f, .5f)
                    .c1(defaultMarker)
                    .C1(1f)
                    .B1(tag.getName())
            )
        } else {
            null
        }
        // Missing style values fall back to zero stroke width, a transparent stroke and the
        // geofence_circle fill.
        val circle = map.a(
            CircleOptions()
                .K(latLng)
                .c1(radius)
                .x1(style?.strokeWidth ?: 0f)
                .p1(style?.strokeColor ?: androidx.core.content.a_2.c(context, R.color.transparent))
                .Q(style?.fillColor ?: androidx.core.content.a_2.c(context, R.color.geofence_circle))
                .y1(0f)
        )

        geofenceMarkers[tag.getId()] = GeofenceMarkerData(marker, circle)
    }

    private fun removeGeofence(geofenceId: String) {
        geofenceMarkers.remove(geofenceId)?.remove()
    }

    /**
     * A null center or radius keeps the current value. When no marker was drawn, the name is not
     * updated. The style is never reapplied here.
     */
    private fun updateGeofence(tag: IGeofenceDisplay, markerData: GeofenceMarkerData) {
        tag.getCenter()?.let {
            markerData.circle.c(it)
        }
        tag.getRadius()?.let {
            markerData.circle.d(it)
        }
        markerData.marker?.l(tag.getName())
    }

    /**
     * Ids only in the map are removed, ids in both are updated and the rest are added. Example:
     * the map holds A and B and the list holds B and C, so A is removed, B updated and C added.
     */
    fun updateGeofences(geoFenceList: List<IGeofenceDisplay>, style: GeofenceStyle?) {
        val geofences = geoFenceList.associateBy { it.getId() }.toMutableMap()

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

        geofences.values.forEach {
            addGeofence(it, style)
        }
    }

    class GeofenceStyle(
        val showMarker: Boolean? = false,
        val fillColor: Int? = null,
        val strokeColor: Int? = null,
        val strokeWidth: Float? = null
    )

    private data class GeofenceMarkerData(
        val marker: e6.d_2?,
        val circle: e6.c_2
    ) {
        fun remove() {
            marker?.f()
            circle.b()
        }
    }
}
