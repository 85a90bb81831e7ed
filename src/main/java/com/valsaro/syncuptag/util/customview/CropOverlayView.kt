/*
 * Draws a dimmed overlay with a rounded-rectangle window for cropping. Styled attributes set the
 * margin, corner radius and overlay color once, at construction. A layout-change listener then
 * recomputes the window bounds whenever the view's size changes. onDraw tints everything outside
 * that window and strokes its border, and draws nothing until the first layout has produced
 * cropBounds.
 */
package com.valsaro.syncuptag.util.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import com.valsaro.syncuptag.util.customview.edge.Edge
import drawing.OverlayPaints
import com.valsaro.syncuptag.R
import kotlin.math.min

class CropOverlayView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    companion object {
        /**
         * Alpha 199 of 255 gives a mostly opaque black.
         */
        private val defaultOverlayColor: Int = Color.argb(199, 0, 0, 0)
    }

    /**
     * densityDpi / DENSITY_DEFAULT is integer division before the scaling by 40, so 480 dpi gives
     * 3 * 40 = 120 px, while 400 dpi truncates to 2 * 40 = 80 px.
     */
    private val defaultMinPadding: Int
        get() {
            val density =
                (resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT * 40f).toInt()
            return density
        }

    /**
     * Instance variables for customizable attributes
     */
    private var padding: Int = 0

    private var cornerRadius: Int = 0

    private var overlayColor: Int = 0

    /**
     * Crop window edges in view pixels, recomputed by updateCropRect on each layout.
     */
    var cropTop: Int = 0
    var cropBottom: Int = 0
    var cropLeft: Int = 0
    var cropRight: Int = 0

    var cropDiameter: Int = 0

    private var cropMargin = 0
    private var framePaint: Paint? = null
    private var borderPaint: Paint? = null
    private var guidelinePaint: Paint? = null
    private var cropBounds: RectF? = null

    private var cropPath: Path? = null


    val cropRect: Rect
        get() = Rect(cropLeft, cropTop, cropRight, cropBottom)

    /**
     * Built from the current coordinates of the four Edge constants, truncated to whole pixels,
     * and independent of the crop fields above.
     */
    val imageBounds: Rect
        get() {
            return Rect(
                Edge.LEFT.coordinate.toInt(),
                Edge.TOP.coordinate.toInt(),
                Edge.RIGHT.coordinate.toInt(),
                Edge.BOTTOM.coordinate.toInt()
            )
        }


    init {
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.CropOverlayView, 0, 0)
        try {
            // Attributes are read by styleable index. The defaults are density-based padding, a
            // 120 px margin, a 200 dp corner radius converted to pixels, and the semi-transparent
            // black.
            padding = styledAttrs.getDimensionPixelSize(
                4,
                defaultMinPadding
            )

            cropMargin = styledAttrs.getDimensionPixelSize(
                1,
                120
            )

            cornerRadius = styledAttrs.getDimensionPixelSize(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    200f,
                    context.resources.displayMetrics
                ).toInt()
            )

            overlayColor = styledAttrs.getColor(
                6,
                defaultOverlayColor
            )
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            styledAttrs.recycle()
        }

        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateCropRect() }
    }

    // Recomputes the crop bounds and paints from the current view size
    private fun updateCropRect() {
        val horizontalPadding = width - (2 * cropMargin)
        val verticalPadding = height - (2 * cropMargin)
        // The window is as tall as the smaller free dimension but spans the full free width. For a
        // 1080 x 1920 view with margin 120, this gives diameter 840, top 540, bottom 1380, left
        // 120 and right 960.
        cropDiameter = min(verticalPadding, horizontalPadding)
        val midY = height / 2
        val midX = width / 2

        cropTop = midY - cropDiameter / 2
        cropBottom = midY + cropDiameter / 2

        cropLeft = cropMargin
        cropRight = cropLeft + horizontalPadding

        framePaint = OverlayPaints.framePaint()
        borderPaint = OverlayPaints.borderPaint(context)
        guidelinePaint = OverlayPaints.guidelinePaint()

        cropBounds =
            RectF(cropLeft.toFloat(), cropTop.toFloat(), cropRight.toFloat(), cropBottom.toFloat())

        cropPath = Path()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cropBounds ?: return

        this.setLayerType(LAYER_TYPE_SOFTWARE, null)

        canvas.save()
        cropPath?.run {
            addRoundRect(
                cropBounds!!,
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                Path.Direction.CW
            )
        }

        // DIFFERENCE clips away the rounded window, so drawColor below only tints the area outside
        // it.
        canvas.clipPath(
            cropPath!!,
            Region.Op.DIFFERENCE
        )
        canvas.drawColor(overlayColor)
        // addRoundRect appends to the path, so resetting it stops each frame from stacking another
        // shape onto it.
        cropPath!!.reset()
        canvas.drawRoundRect(cropLeft.toFloat(),cropTop.toFloat(),cropRight.toFloat(),cropBottom.toFloat(),
            cornerRadius.toFloat(),cornerRadius.toFloat(),borderPaint!!)
    }


}
