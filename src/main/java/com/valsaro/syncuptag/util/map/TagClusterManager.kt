package com.valsaro.syncuptag.util.map

import android.content.Context
import androidx.fragment.app.Fragment
import com.valsaro.syncuptag.model.IMapItem
import j9.c_2

class TagClusterManager(
    fragment: Fragment?,
    private val context: Context,
    private val map: c6.c_2,
) : c_2<TagClusterItem>(context, map) {

    /**
     * Kotlin runs initializers in textual order, so this block runs before the renderer property
     * below reads m() and casts it; moving it lower would break that cast.
     */
    init {
        r(TagClusterRenderer(fragment, context, map, this))
    }

    private val markerManager = GeofenceOverlayManager(context, map)
    private val renderer = m() as TagClusterRenderer
    private val tagMarkers = HashMap<String, TagClusterItem>()

    /**
     * Only items whose isSelected is exactly true are collected, and null counts as unselected.
     * Each is rebuilt with the same contents and location but false, and putAll overwrites the old
     * entries because keys are contents.id.
     */
    fun clearSelection() {
        val selected = arrayListOf<TagClusterItem>()
        tagMarkers.values.forEach {
            if (it.isSelected == true) {
                selected.add(it)
            }
        }
        o(selected)

        val toAdd = arrayListOf<TagClusterItem>().apply {
            for (marker in selected) {
                add(TagClusterItem(context, marker.contents, marker.location, false))
            }
        }
        d(toAdd)
        tagMarkers.putAll(toAdd.associateBy { it.contents.id })
        h()
    }

    /**
     * The new item is always built with isSelected true. Geofences are cleared first, so only this
     * tag's geofence stays drawn. A tag with a null location gets no new item.
     */
    fun addOrUpdateTag(tag: IMapItem) {
        tagMarkers[tag.id]?.let {
            n(it)
        }
        markerManager.clearGeofences()
        markerManager.drawGeofence(tag, GeofenceOverlayManager.GeofenceStyle(), true)

        val latLng = tag.location
        latLng?.let {
            TagClusterItem(context, tag, latLng, true).also {
                c(it)
                tagMarkers[tag.id] = it
            }
        }

        h()
    }

    fun setTags(tags: Iterable<IMapItem>) {
        // This runs before tagMarkers is rebuilt, so it receives the previous items.
        markerManager.drawGeofences(tags, GeofenceOverlayManager.GeofenceStyle(), tagMarkers)
        e()

        arrayListOf<TagClusterItem>().apply {
            tags.forEach { tag ->
                val isSelected = tagMarkers[tag.id]?.isSelected == true
                // Tags without a location are skipped, and the clear below drops any earlier entry
                // for them. With duplicate ids, associateBy keeps the last item.
                tag.location?.let {
                    add(TagClusterItem(context, tag, it, isSelected))
                }
            }
        }.also {
            d(it)
            tagMarkers.clear()
            tagMarkers.putAll(it.associateBy { item -> item.contents.id })
        }
        h()
    }

    fun setZoom(zoom: Float) {
        renderer.setZoom(zoom)
    }
}
