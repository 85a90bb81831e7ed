package com.valsaro.syncuptag.util.map

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.MarkerOptions
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.loadAvatarIcon
import android.util.TypedValue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Renders tag items and clusters on the map. Items are grouped only when the zoom set from outside
 * is below 13, and clusters use one brand colour. Selected items are drawn at z-index 200, above
 * clusters and unselected items at 100. Each rendered or updated item marker is bound by
 * bindMarker: it gets its id and name, a pulse overlay when the item is a favourite, and an avatar
 * loaded through Glide into a MarkerIconTarget. A ripple overlay and a position animation are also
 * applied, depending on selection.
 */
class TagClusterRenderer(
    private val fragment: Fragment?,
    private val context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<TagClusterItem>,
) : DefaultClusterRenderer<TagClusterItem>(context, googleMap, clusterManager) {

    /**
     * 60 dp in pixels, rounded to set the target size of the icon.
     */
    private val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, context.resources.displayMetrics)

    private val tagIconGenerator = RippleMarkerManager(context, googleMap)
    private val tagLabelRenderer = PulseMarkerManager(context, googleMap)
    private val positionAnimator = AnimateMarkerToNewPosition()
    /**
     * Starts at 0, so until setZoom is called, zoom < 13 holds and clustering is allowed.
     */
    private var zoom: Float = 0F

    init {
        // With a minimum of 2, two nearby items can already merge into one cluster.
        minClusterSize = CLUSTER_ICON_AT_MIN_CLUSTER_SIZE
    }

    /**
     * The cluster colour does not depend on size.
     */
    override fun getColor(clusterSize: Int): Int {
        return context.getColor(R.color.brandMagenta)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<TagClusterItem>, markerOptions: MarkerOptions) {
        // Below zoom 13, all pulse markers are cleared before a cluster marker is drawn.
        if (zoom < 13) {
            tagLabelRenderer.clearAll()
        }
        markerOptions.zIndex(100f)
        super.onBeforeClusterRendered(cluster, markerOptions)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<TagClusterItem>): Boolean {
        // At zoom 14, for example, every item is drawn on its own even when the base rule would
        // cluster it.
        return zoom < 13 && super.shouldRenderAsCluster(cluster)
    }

    override fun onBeforeClusterItemRendered(item: TagClusterItem, markerOptions: MarkerOptions) {
        markerOptions.zIndex(if (item.isSelected == true) 200f else 100f)
        markerOptions.anchor(0.5f, 0.5f)
        super.onBeforeClusterItemRendered(item, markerOptions)
    }

    /**
     * Called when a marker is first created. Updates to existing markers go through
     * onClusterItemUpdated, which also calls bindMarker.
     */
    override fun onClusterItemRendered(clusterItem: TagClusterItem, marker: Marker) {
        bindMarker(clusterItem, marker)
        marker.tag = clusterItem.contents.id
    }

    override fun onClusterItemUpdated(item: TagClusterItem, marker: Marker) {
        bindMarker(item, marker)
    }

    fun setZoom(zoom: Float) {
        this.zoom = zoom
    }

    private fun bindMarker(item: TagClusterItem, marker: Marker) {
        // Any exception is caught and logged, so one failing marker does not reach
        // the caller.
        try {
            marker.tag = item.contents.id
            marker.title = item.contents.name
            if (item.contents.isFavorite == true) {
                tagLabelRenderer.updatePulseMarker(marker, item.isSelected)
            } else {
                tagLabelRenderer.removeMarker(marker)
            }

            // The Glide request is tied to the fragment's lifecycle when a fragment was given,
            // otherwise to the context.
            val requester = fragment?.let { Glide.with(it) } ?: Glide.with(context)
            val target = MarkerIconTarget(iconSize.roundToInt(), marker, context, item)

            // Glide applies the item's transformations in array order, so the icon steps run
            // before any badge step.
            requester.asBitmap()
                .loadAvatarIcon(item.contents, context, item.isSelected)
                .transform(*item.transformations)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target)

            // The ripple follows the model's own isSelected flag, while the animation below and
            // the z-index follow the item's flag.
            if (item.contents.isSelected == true) {
                tagIconGenerator.updateRippleMarker(item.contents.id, marker, item.isSelected)
            } else {
                tagIconGenerator.removeMarker(item)
            }

            if (item.isSelected == true) {
                positionAnimator.animate(marker, marker.position)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        private const val CLUSTER_ICON_AT_MIN_CLUSTER_SIZE = 2
    }
}
