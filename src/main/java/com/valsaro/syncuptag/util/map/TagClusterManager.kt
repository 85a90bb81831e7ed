/*
 * A ClusterManager for tag items that installs TagClusterRenderer and keeps tagMarkers as an
 * id-keyed mirror of the items it has added. setTags replaces every item and carries over each
 * tag's previous selection flag. addOrUpdateTag replaces one item as selected, and clearSelection
 * swaps selected items for unselected copies. Each mutation ends with cluster() so the map is
 * redrawn. Geofence drawing is delegated to GeofenceOverlayManager.
 */
package com.valsaro.syncuptag.util.map

import android.content.Context
import androidx.fragment.app.Fragment
import com.valsaro.syncuptag.model.IMapItem
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager

class TagClusterManager(
    fragment: Fragment?,
    private val context: Context,
    private val map: GoogleMap,
) : ClusterManager<TagClusterItem>(context, map) {

    /**
     * Kotlin runs initializers in textual order, so this block runs before the renderer property
     * below reads renderer and casts it; moving it lower would break that cast.
     */
    init {
        setRenderer(TagClusterRenderer(fragment, context, map, this))
    }

    private val markerManager = GeofenceOverlayManager(context, map)
    private val renderer = getRenderer() as TagClusterRenderer
    /**
     * Holds the most recent TagClusterItem for each IMapItem id, and is read to carry over
     * selection.
     */
    private val tagMarkers = HashMap<String, TagClusterItem>()

    /**
     * If two of five items are selected, both are removed and re-added as unselected copies.
     * putAll then overwrites just those two ids.
     */
    fun clearSelection() {
        val selected = arrayListOf<TagClusterItem>()
        tagMarkers.values.forEach {
            if (it.isSelected == true) {
                selected.add(it)
            }
        }
        removeItems(selected)

        val toAdd = arrayListOf<TagClusterItem>().apply {
            for (marker in selected) {
                add(TagClusterItem(context, marker.contents, marker.location, false))
            }
        }
        addItems(toAdd)
        tagMarkers.putAll(toAdd.associateBy { it.contents.id })
        cluster()
    }

    /**
     * The new item is always marked selected, while other items keep their flags. clearGeofences
     * first means only this tag's geofence stays drawn.
     */
    fun addOrUpdateTag(tag: IMapItem) {
        tagMarkers[tag.id]?.let {
            removeItem(it)
        }
        markerManager.clearGeofences()
        markerManager.drawGeofence(tag, GeofenceOverlayManager.CircleStyle(), true)

        val latLng = tag.location
        latLng?.let {
            TagClusterItem(context, tag, latLng, true).also {
                addItem(it)
                tagMarkers[tag.id] = it
            }
        }

        cluster()
    }

    fun setTags(tags: Iterable<IMapItem>) {
        // This runs before tagMarkers is rebuilt, so drawGeofences receives the previous items.
        markerManager.drawGeofences(tags, GeofenceOverlayManager.CircleStyle(), tagMarkers)
        clearItems()

        arrayListOf<TagClusterItem>().apply {
            tags.forEach { tag ->
                val isSelected = tagMarkers[tag.id]?.isSelected == true
                // Tags without a location get no item and drop out of tagMarkers after the rebuild
                // below.
                tag.location?.let {
                    add(TagClusterItem(context, tag, it, isSelected))
                }
            }
        }.also {
            addItems(it)
            // Clearing before putAll makes tagMarkers match the new list exactly. For a duplicate
            // id, the last item wins.
            tagMarkers.clear()
            tagMarkers.putAll(it.associateBy { item -> item.contents.id })
        }
        cluster()
    }

    /**
     * This only stores the zoom in the renderer, and it takes effect on the next cluster() call.
     */
    fun setZoom(zoom: Float) {
        renderer.setZoom(zoom)
    }
}
