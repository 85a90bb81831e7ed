/*
 * Supplies the map's info window for markers with a non-empty title, filling a tooltip layout with
 * that title and an edit icon. The icon is hidden when the subject's latest geofence list holds an
 * entry with the same name and a different owner than userId. For a null or empty title both
 * methods return null, so the map shows its default info window.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.GoogleMap
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.geofence.IGeofenceDisplay
import com.valsaro.syncuptag.util.map.GeofenceMarkerManager
import com.google.android.gms.maps.model.Marker
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Builds the info window shown for a geofence marker; the edit icon is hidden
 * for geofences owned by another user.
 */
class GeofenceInfoWindowAdapter(
    private val context: Context,
    private var geofences: BehaviorSubject<Pair<List<IGeofenceDisplay>, GeofenceMarkerManager.GeofenceStyle?>>,
    private val userId: String?
) :
    GoogleMap.InfoWindowAdapter {
    /**
     * Fetched once at construction and reused for every window the map requests.
     */
    private var inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun getInfoWindow(marker: Marker): View? {
        val view: View = inflater.inflate(R.layout.tooltip_info_window_layout, null)
        val rootView: ConstraintLayout = view.findViewById<View>(R.id.tool_tip_root_view) as ConstraintLayout
        val title: TextView = view.findViewById<View>(R.id.tv_title) as TextView
        val imageView: ImageView = view.findViewById<View>(R.id.imv_edit_vb) as ImageView
        imageView.visibility = View.VISIBLE
        marker.title?.also {
            if(it.isNotEmpty()) {
                Timber.d("getInfoWindow>>> marker?.title is $it")
                title.text = it
                // Reads the subject's most recent emission without subscribing; before any
                // emission this is null, the check below yields false and the icon stays visible.
                val currentGeofenceList = geofences.value?.first
                // Matches by name only: with two geofences named A owned by u1 and u2 and userId
                // u1, the u2 entry makes result true and hides the icon.
                val result = currentGeofenceList?.any {geofence ->
                    geofence.name == it && geofence.userId != userId
                }?: false
                if(result) {
                    imageView.visibility = View.GONE
                }
                rootView.visibility = View.VISIBLE
                return view
            }
        }
        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }
}
