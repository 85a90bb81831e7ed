package com.valsaro.syncuptag.util.map

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.MarkerOptions
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.loadAvatarIcon
import l9.b_2

class TagClusterRenderer(
    private val fragment: Fragment?,
    private val context: Context,
    googleMap: c6.c_2,
    clusterManager: j9.c_2<TagClusterItem>,
) : b_2<TagClusterItem>(context, googleMap, clusterManager) {

    private val iconSize = wn.a_2.a(context, 60)

    private val tagIconGenerator = RippleMarkerManager(context, googleMap)
    private val tagLabelRenderer = PulseMarkerManager(context, googleMap)
    private val positionAnimator = AnimateMarkerToNewPosition()
    private var zoom: Float = 0F

    init {
        R(CLUSTER_ICON_AT_MIN_CLUSTER_SIZE)
    }

    /**
     * Every cluster gets the same brandMagenta color whatever its size.
     */
    override fun H(clusterSize: Int): Int {
        return context.getColor(R.color.brandMagenta)
    }

    override fun M(cluster: j9.a_2<TagClusterItem>, markerOptions: MarkerOptions) {
        // Below zoom 13, all pulse markers are cleared before a cluster marker is drawn.
        if (zoom < 13) {
            tagLabelRenderer.clearAll()
        }
        // Clusters get 100, the same value as unselected items; selected items get 200.
        markerOptions.C1(100f)
        super.M(cluster, markerOptions)
    }

    override fun S(cluster: j9.a_2<TagClusterItem>): Boolean {
        // At zoom 13 or above this is always false, whatever super returns. zoom starts at 0 until
        // setZoom is called, so until then the result depends on super alone.
        return zoom < 13 && super.S(cluster)
    }

    override fun L(item: TagClusterItem, markerOptions: MarkerOptions) {
        markerOptions.C1(if (item.isSelected == true) 200f else 100f)
        markerOptions.K(0.5f, 0.5f)
        super.L(item, markerOptions)
    }

    override fun N(clusterItem: TagClusterItem, marker: e6.d_2) {
        bindMarker(clusterItem, marker)
        marker.k(clusterItem.contents.id)
    }

    override fun O(item: TagClusterItem, marker: e6.d_2) {
        bindMarker(item, marker)
    }

    fun setZoom(zoom: Float) {
        this.zoom = zoom
    }

    private fun bindMarker(item: TagClusterItem, marker: e6.d_2) {
        // Any exception is caught and passed to wr.a_2.a.r, so one failing marker does not reach
        // the caller.
        try {
            marker.k(item.contents.id)
            marker.l(item.contents.name)
            if (item.contents.isFavorite == true) {
                tagLabelRenderer.updatePulseMarker(marker, item.isSelected)
            } else {
                // clearAll takes no marker, so one non-favorite item clears pulse markers for
                // every item.
                tagLabelRenderer.clearAll()
            }

            // Uses the fragment-scoped requester when a fragment exists, otherwise the context
            // one.
            val requester = fragment?.let { com.bumptech.glide.b_2.v(it) } ?: com.bumptech.glide.b_2.t(context)
            val target = MarkerIconTarget(zp.a_2.c(iconSize), marker, context, item)

            requester.m()
                .loadAvatarIcon(item.contents, context, item.isSelected)
                .r0(*item.transformations)
                .j(com.bumptech.glide.load.engine.h_2.a)
                .B0(target)

            // This checks the model's isSelected, while the animation below checks the cluster
            // item's flag; the two can differ.
            if (item.contents.isSelected == true) {
                tagIconGenerator.updateRippleMarker(marker, item.isSelected)
            } else {
                tagIconGenerator.removeMarker(item)
            }

            if (item.isSelected == true) {
                positionAnimator.animate(marker, marker.a())
            }
        } catch (e: Exception) {
            wr.a_2.a.r(e)
        }
    }

    companion object {
        private const val CLUSTER_ICON_AT_MIN_CLUSTER_SIZE = 2
    }
}
