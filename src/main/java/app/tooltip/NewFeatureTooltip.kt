/*
 * Shows a small image popup centered horizontally on an anchor view, with its bottom edge level
 * with the anchor's vertical center. The popup does not take focus and ignores touches outside it,
 * so it stays on screen until dismiss is called. When feature is 2, show first resizes the image
 * to a centered 25 dp square, then measures the layout and places the popup from that measured
 * size.
 */
package app.tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.valsaro.syncuptag.R

class NewFeatureTooltip(private val context: Context, private var position: Int) {
    private val popupWindow = PopupWindow(context)
    private val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private var rootView: View =
        layoutInflater.inflate(R.layout.tooltip_top_layout, null)

    /**
     * The image is resized only when feature is 2; for any other value it keeps its XML size, or
     * the size set by an earlier call on this instance.
     */
    private var newFeatureImage: ImageView =
        rootView.findViewById(R.id.new_feature_tooltip_imageView)!!
        fun dismiss() {
            popupWindow.dismiss()
    }

    fun isShowing(): Boolean {
        return popupWindow.isShowing
    }

    fun show(
        anchorView: View,
        feature: Int
    ) {
        val desiredDpValue = 25f
        val desiredIconSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, desiredDpValue, context.resources.displayMetrics
        ).toInt()

        if (feature == 2) {
            val params = LinearLayout.LayoutParams(desiredIconSize, desiredIconSize)
            params.gravity = Gravity.CENTER
            params.setMargins(0, 0, 0, 0)
            newFeatureImage.layoutParams = params
        }

        popupWindow.height = LayoutParams.WRAP_CONTENT
        popupWindow.width = LayoutParams.WRAP_CONTENT
        // Outside touches do not dismiss the popup and it does not take focus, so input keeps
        // reaching the screen beneath it.
        popupWindow.isOutsideTouchable = false
        popupWindow.isTouchable = true
        popupWindow.isFocusable = false
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.contentView = rootView

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val rect = Rect(
            location[0],
            location[1],
            location[0] + anchorView.width,
            location[1] + anchorView.height
        )

        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth: Int = rootView.measuredWidth
        val popupHeight: Int = rootView.measuredHeight
        // Example: anchor spans x 100–140 and y 800–840, giving a center of (120, 820). A popup 60
        // wide and 50 tall gives x = 120 - 30 = 90 and y = 820 - 50 = 770, so the popup's bottom
        // edge lines up with the anchor's middle.
        val x = rect.centerX() - (popupWidth / 2)
        val y = rect.centerY() - popupHeight
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
    }


    companion object {
    }


}
