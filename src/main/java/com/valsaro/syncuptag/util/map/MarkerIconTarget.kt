/*
 * A Glide target that sets a Google Maps marker's icon from an image request. While the image
 * loads, fails or is cleared, the placeholder or error drawable is turned into a bitmap and set on
 * the marker directly. When the bitmap arrives, it is placed into custom_marker_layout with a pin
 * background and a motion indicator, then drawn offscreen into a new bitmap, which becomes the
 * icon. The item's selection and SOS flag choose the pin's colour and shape. The size argument
 * only sets the requested load size; the final icon takes the measured size of the inflated
 * layout.
 */
package com.valsaro.syncuptag.util.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import app.geo.hideView
import app.geo.showView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.IMapItem
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import timber.log.Timber

class MarkerIconTarget(
    private val size: Int,
    private val marker: Marker,
    private val context: Context,
    private val item: TagClusterItem
) : CustomTarget<Bitmap>(size, size) {

    /**
     * Failures are logged and not rethrown, so the marker keeps its previous icon. A
     * null bitmap passes a null icon to setIcon.
     */
    private fun applyBitmap(bitmap: Bitmap?) {
        try {
            val icon = bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
            marker.setIcon(icon)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun applyDrawable(drawable: Drawable?) {
        // toBitmap with no arguments uses the drawable's intrinsic width and height. A null
        // drawable gives a null icon.
        applyBitmap(drawable?.toBitmap())
    }

    private fun renderMarkerIcon(
        resId: Bitmap,
        isSelected: Boolean,
        isSharedTracker: Boolean,
        mapItem: IMapItem
    ): Bitmap {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with no parent, so it is never attached. It gets its size only from
        // the measure and layout calls below.
        val view = inflater.inflate(R.layout.custom_marker_layout, null)
        val profileImage = view.findViewById<View>(R.id.profile_image) as ImageView
        val background = view.findViewById<View>(R.id.background) as FrameLayout
        val motionIndicator = view.findViewById<View>(R.id.motionIcon) as ImageView
        profileImage.setImageBitmap(resId)
        // This follows mapItem.isSelected and isMoving, not the isSelected parameter, which comes
        // from item.isSelected.
        if (mapItem.isMoving || mapItem.isSelected) motionIndicator.showView() else motionIndicator.hideView()
        background.setBackgroundResource(
            when {
                // Selected gives magenta and unselected gives white; isSharedTracker then picks
                // square or round. For example, a selected SOS-enabled item gets
                // ic_pin_square_magenta, and an unselected non-SOS item gets ic_pin_round_white.
                isSelected -> {
                    // onResourceReady passes contents.isSosEnabled as isSharedTracker, so SOS-enabled items get
                    // square pins.
                    if (isSharedTracker) R.drawable.ic_pin_square_magenta else R.drawable.ic_pin_round_magenta
                }
                else -> {
                    if (isSharedTracker) R.drawable.ic_pin_square_white else R.drawable.ic_pin_round_white
                }
            }
        )
        // With UNSPECIFIED the layout takes its natural content size. layout() must run before
        // draw, or the detached view would have no bounds to draw into.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The bitmap matches the measured view exactly, not the size passed to the constructor.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        val drawable = view.background
        if (drawable != null) {
            drawable.draw(canvas)
        }
        // This renders the whole inflated tree, with the profile image, pin and indicator, into
        // the bitmap.
        view.draw(canvas)
        return bitmap
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        applyDrawable(errorDrawable)
    }

    /**
     * Glide may recycle the loaded bitmap after clearing. Swapping in the placeholder stops the
     * marker from depending on the earlier resource.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        applyDrawable(placeholder)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        applyDrawable(placeholder)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // item.isSelected == true turns a null selection into false.
        val icon = renderMarkerIcon(resource, item.isSelected == true, item.contents.isSosEnabled, item.contents)
        applyBitmap(icon)
    }
}
