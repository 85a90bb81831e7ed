/*
 * A map cluster item that wraps one IMapItem at a fixed location and carries a nullable selection
 * flag. It builds the Glide bitmap transformation chain for its icon once, at construction, from
 * the item's SOS and online flags. To change the selection or the icon chain, a new item has to be
 * built, which is how TagClusterManager handles selection. Title and snippet are empty, so nothing
 * from the cluster library's info text is used.
 */
package com.valsaro.syncuptag.util.map

import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.maps.model.LatLng
import com.valsaro.syncuptag.model.IMapItem
import com.google.maps.android.clustering.ClusterItem
import image.transform.CircleBorderTransform
import image.transform.RoundedRectBorderTransform
import image.transform.WhiteBackdropTransform

class TagClusterItem(
    context: Context,
    val contents: IMapItem,
    val location: LatLng,
    val isSelected: Boolean?,
) : ClusterItem {

    /**
     * 5 dp converted to pixels for this display, e.g. 15 px at density 3. It is passed as the
     * border padding to both border transforms.
     */
    private val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics)

    /**
     * SOS-enabled tags get a three-step icon chain (FitCenter, RoundedCorners(15), rounded-rect border) and other tags a
     * two-step one. Both use the same padding.
     */
    private val iconTransformations: Array<BitmapTransformation> = if (contents.isSosEnabled) {
        arrayOf(
            FitCenter(),
            RoundedCorners(15),
            RoundedRectBorderTransform(0f, padding, 10f)
        )
    } else {
        arrayOf(
            CircleCrop(),
            CircleBorderTransform(0f, padding),
        )
    }
    /**
     * Online tags get one extra WhiteBackdropTransform. For example, an online tag without SOS
     * ends up with CircleCrop, CircleBorderTransform and then WhiteBackdropTransform.
     */
    private val badgeTransformations: Array<WhiteBackdropTransform> = if (contents.isOnline) {
        arrayOf(WhiteBackdropTransform())
    } else {
        arrayOf()
    }
    // icon transformations first, then the optional badge
    val transformations: Array<Transformation<Bitmap>> = arrayOf(*iconTransformations, *badgeTransformations)

    override fun getPosition(): LatLng {
        return location
    }

    /**
     * Title and snippet are always empty. The marker title is set later from the item name by the
     * renderer.
     */
    override fun getTitle(): String {
        return ""
    }

    override fun getSnippet(): String {
        return ""
    }

    override fun getZIndex(): Float? = null

    companion object
}
